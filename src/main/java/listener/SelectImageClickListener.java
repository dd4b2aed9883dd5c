/*
 * Handles the image button: opens the picker when READ_IMAGES is already granted, and otherwise
 * asks for that permission.
 */
package listener;

import android.content.pm.PackageManager;
import android.view.View;

import com.lannorio.chatbuddy.Views.ChatActivity;

import util.PermissionHelper;

/** The image button: picks an image once reading images is allowed. */
public final class SelectImageClickListener implements View.OnClickListener {

    public final ChatActivity activity;

    public SelectImageClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.checkSelfPermission(PermissionHelper.READ_IMAGES) == PackageManager.PERMISSION_GRANTED) {
            activity.openImagePicker();
        } else {
            // Request code 1 matches the code PermissionHelper.showRationale uses, so the
            // activity's result handler treats both requests alike.
            activity.requestPermissions(new String[]{PermissionHelper.READ_IMAGES}, 1);
        }
    }
}
