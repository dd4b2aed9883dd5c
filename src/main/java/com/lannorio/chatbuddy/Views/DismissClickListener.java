/*
 * Click listener that only dismisses the AlertDialog it was built with; ChatActivity uses it for
 * its dialogs' no buttons.
 */
package com.lannorio.chatbuddy.Views;

import android.app.AlertDialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
