/*
 * Runs on the UI thread for one channel message. The sender's user id becomes the row's account,
 * ChatActivity.getAccountBackground supplies its colour, and SelectChatClickListener.show appends
 * the row. It has to run on the UI thread because show touches the adapter and the list view.
 */
package listener;

import com.lannorio.chatbuddy.Agora.model.MessageBean;
import com.lannorio.chatbuddy.Views.ChatActivity;

import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmMessage;

/** A channel message on the UI thread: shown with its sender's background. */
public final class ChannelMessageTask implements Runnable {

    public final ChatActivity.RtmChannelListenerImpl listener;
    public final RtmChannelMember member;
    public final RtmMessage message;

    public ChannelMessageTask(ChatActivity.RtmChannelListenerImpl listener, RtmChannelMember member, RtmMessage message, int flag) {
        this.listener = listener;
        this.member = member;
        this.message = message;
    }

    @Override
    public void run() {
        ChatActivity activity = listener.activity;
        // Channel messages are never pooled; each one is shown when it arrives.
        String account = member.getUserId();
        SelectChatClickListener.show(activity, new MessageBean(account, message, false, ChatActivity.getAccountBackground(activity, account)));
    }
}
