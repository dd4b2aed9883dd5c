/*
 * Shows a short toast with the given text on the activity. As a Runnable it can be posted to the
 * UI thread from any thread.
 */
package listener;

import android.widget.Toast;

import com.lannorio.chatbuddy.Views.ChatActivity;

public final class ToastTask implements Runnable {

    public final ChatActivity activity;
    public final String text;

    public ToastTask(ChatActivity activity, String text, int flag) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
