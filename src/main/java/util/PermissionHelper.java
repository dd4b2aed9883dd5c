/*
 * Names the permission for reading the user's images and shows the dialog that explains why it is
 * needed.
 */
package util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;

import com.lannorio.chatbuddy.R;

public class PermissionHelper {

    /** The permission that reading the user's images takes. */
    public static final String READ_IMAGES = Manifest.permission.READ_MEDIA_IMAGES;

    /** Says why reading images is needed; OK asks for it again with request code 1. */
    public static void showRationale(Activity activity) {
        // OK requests the permission with code 1, the same code SelectImageClickListener uses;
        // closing the dialog any other way requests nothing.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_rationale)
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> activity.requestPermissions(new String[]{READ_IMAGES}, 1))
                .show();
    }
}
