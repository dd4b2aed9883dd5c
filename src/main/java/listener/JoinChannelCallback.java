/*
 * Handles the result of joining a channel: success needs no action, while failure shows a toast
 * and finishes the chat screen.
 */
package listener;

import com.lannorio.chatbuddy.R;
import com.lannorio.chatbuddy.Views.ChatActivity;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

/** A channel that can't be joined is told and the screen closes. */
public final class JoinChannelCallback implements ResultCallback<Void> {

    public final ChatActivity activity;

    public JoinChannelCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void responseInfo) {
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        // The toast goes through runOnUi, the same route SelectChatClickListener uses for failed
        // sends. The tests reach this by opening a channel with an empty name.
        ChatActivity.runOnUi(activity, activity.getString(R.string.join_failed));
        activity.finish();
    }
}
