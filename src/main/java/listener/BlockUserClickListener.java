/*
 * Handles the confirm button of the block dialog: writes true under the current user's blocked
 * entries for the chat's target, then closes the dialog and the chat.
 */
package listener;

import android.app.AlertDialog;
import android.view.View;

import com.google.firebase.database.FirebaseDatabase;
import com.lannorio.chatbuddy.Views.ChatActivity;

/** Records Users/<user id>/blocked/<blocked id> and ends the chat. */
public final class BlockUserClickListener implements View.OnClickListener {

    public final ChatActivity activity;
    public final AlertDialog dialog;

    public BlockUserClickListener(ChatActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        FirebaseDatabase.getInstance().getReference("Users").child(activity.userId).child("blocked")
                .child(activity.targetName).setValue(true);
        // The write is not awaited. The dialog is dismissed before the activity finishes, so its
        // window closes with it.
        dialog.dismiss();
        activity.finish();
    }
}
