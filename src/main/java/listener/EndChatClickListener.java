/*
 * Finishes the chat screen when tapped; any teardown happens in the activity's own lifecycle.
 */
package listener;

import android.view.View;

import com.lannorio.chatbuddy.Views.ChatActivity;

/** Ends the chat; onDestroy saves the history or leaves the channel. */
public final class EndChatClickListener implements View.OnClickListener {

    public final ChatActivity activity;

    public EndChatClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
