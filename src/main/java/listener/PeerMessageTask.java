/*
 * Runs on the UI thread for one peer message. If the message comes from the peer whose chat is
 * open, it is shown with that peer's colour. Otherwise it goes into the session's pool under the
 * sender's id, where a later chat with that peer can find it.
 */
package listener;

import com.lannorio.chatbuddy.Agora.model.MessageBean;
import com.lannorio.chatbuddy.Views.ChatActivity;

import io.agora.rtm.RtmMessage;

/** A peer message on the UI thread: shown in the open chat, else pooled for that peer's chat. */
public final class PeerMessageTask implements Runnable {

    public final ChatActivity.RtmClientListenerImpl listener;
    public final String peerId;
    public final RtmMessage message;

    public PeerMessageTask(ChatActivity.RtmClientListenerImpl listener, String peerId, RtmMessage message, int flag) {
        this.listener = listener;
        this.peerId = peerId;
        this.message = message;
    }

    @Override
    public void run() {
        ChatActivity activity = listener.activity;
        // peerId is the receiver of equals, so a null targetName just pools the message. With a
        // chat open to bob, a message from carol lands in the pool under "carol".
        if (peerId.equals(activity.targetName)) {
            SelectChatClickListener.show(activity, new MessageBean(peerId, message, false, ChatActivity.getAccountBackground(activity, peerId)));
        } else {
            activity.session.messagePool.add(peerId, message);
        }
    }
}
