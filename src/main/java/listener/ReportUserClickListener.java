/*
 * Handles the confirm button of the report dialog: writes the current time in milliseconds at
 * reports/<target>/<user>, closes the dialog and shows a toast. The chat stays open.
 */
package listener;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.database.FirebaseDatabase;
import com.lannorio.chatbuddy.R;
import com.lannorio.chatbuddy.Views.ChatActivity;

/** Records the report under reports/<reported id>/<reporter id> with the time. */
public final class ReportUserClickListener implements View.OnClickListener {

    public final ChatActivity activity;
    public final AlertDialog dialog;

    public ReportUserClickListener(ChatActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The key is the reporter, so reporting the same user again overwrites the earlier time
        // instead of adding a second record. The write is not awaited.
        FirebaseDatabase.getInstance().getReference("reports").child(activity.targetName).child(activity.userId)
                .setValue(System.currentTimeMillis());
        dialog.dismiss();
        Toast.makeText(activity, R.string.user_reported, Toast.LENGTH_SHORT).show();
    }
}
