// Stand-in for the compat alert dialog and its builder.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class b_2 {
    public static class Params {
        public Context context;
        public CharSequence f;
        public CharSequence positive;
        public DialogInterface.OnClickListener positiveListener;
    }

    public static class a_2 {
        public final Params a = new Params();

        public a_2(Context context) {
            a.context = context;
        }

        public a_2 b(CharSequence label, DialogInterface.OnClickListener l) {
            a.positive = label;
            a.positiveListener = l;
            return this;
        }

        public AlertDialog c() {
            AlertDialog dialog = new AlertDialog.Builder(a.context)
                    .setMessage(a.f)
                    .setPositiveButton(a.positive, a.positiveListener)
                    .create();
            dialog.show();
            return dialog;
        }
    }
}
