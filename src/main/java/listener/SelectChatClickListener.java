/*
 * Handles the send button and offers two static helpers that other listeners reuse. onClick reads
 * the input, drops text that is only whitespace and hands the rest to send. send builds a
 * messaging message, routes it to the peer in chat mode or to the channel otherwise, and passes it
 * to show. show appends the row to the activity's list and scrolls to it.
 */
package listener;

import android.view.View;

import com.lannorio.chatbuddy.Agora.model.MessageBean;
import com.lannorio.chatbuddy.Views.ChatActivity;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmMessage;

public final class SelectChatClickListener implements View.OnClickListener {

    public final ChatActivity activity;

    public SelectChatClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String text = activity.messageEditText.getText().toString();
        // Input such as two spaces is ignored and stays in the field; any other input is cleared
        // once send returns.
        if (text.trim().isEmpty()) {
            return;
        }
        send(activity, text);
        activity.messageEditText.setText("");
    }

    /** Sends a text or image message to the peer or the channel and shows it as the user's own. */
    public static void send(ChatActivity activity, String text) {
        RtmMessage message = activity.rtmClient.createMessage();
        message.setText(text);
        // Only failures are reported, as a toast through runOnUi; success needs no action.
        ResultCallback<Void> callback = new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                ChatActivity.runOnUi(activity, "Message not sent: " + errorInfo.getErrorDescription());
            }
        };
        if (activity.isChatMode) {
            activity.rtmClient.sendMessageToPeer(activity.targetName, message, callback);
        } else {
            activity.rtmChannel.sendMessage(message, callback);
        }
        // The message is shown as the user's own at once, without waiting for the callback, so a
        // failed send still stays in the list. Its background of 0 is never read for own messages.
        show(activity, new MessageBean(activity.userId, message, true, 0));
    }

    /** Adds a message to the list, shows it and scrolls to it. */
    public static void show(ChatActivity activity, MessageBean bean) {
        activity.messages.add(bean);
        // Notifying only the inserted index avoids rebinding the whole list. With two entries
        // before the add, size is 3 and the new row is index 3 - 1 = 2.
        activity.messageAdapter.notifyItemInserted(activity.messages.size() - 1);
        activity.messageList.scrollToPosition(activity.messages.size() - 1);
    }
}
