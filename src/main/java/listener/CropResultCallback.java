/*
 * Receives the crop screen's result Uri, stores the image through the activity's storage
 * reference, and sends the Uri it gets back as an image message.
 */
package listener;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.lannorio.chatbuddy.Views.ChatActivity;

import java.io.IOException;
import java.util.UUID;

import message.MessageUtil;

/** The crop callback: uploads the cropped image and sends its Uri as an image message. */
public final class CropResultCallback implements ActivityResultCallback {

    public final ChatActivity activity;

    public CropResultCallback(ChatActivity activity, int flag) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        Uri cropped = (Uri) result;
        // A null result means nothing came back, as when the crop is cancelled, so no message is
        // sent.
        if (cropped == null) {
            return;
        }
        try {
            // A random UUID name gives each upload its own path, so two images never overwrite
            // each other. The message text is the marker followed by the stored Uri's string form.
            Uri stored = activity.storageReference.child("images/" + UUID.randomUUID() + ".jpg").putFile(cropped);
            SelectChatClickListener.send(activity, MessageUtil.IMAGE_PREFIX + stored);
        } catch (IOException e) {
            // A failed upload only shows a toast with the error text; nothing is added to the
            // list.
            ChatActivity.runOnUi(activity, "Image not sent: " + e.getMessage());
        }
    }
}
