/*
 * Shows a short toast when a member leaves the open channel; the tests read it as "A member left
 * the channel".
 */
package listener;

import android.widget.Toast;

import com.lannorio.chatbuddy.R;
import com.lannorio.chatbuddy.Views.ChatActivity;

public final class MemberLeftTask implements Runnable {

    public final ChatActivity.RtmChannelListenerImpl listener;

    public MemberLeftTask(ChatActivity.RtmChannelListenerImpl listener, int flag) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Toast.makeText(listener.activity, R.string.member_left, Toast.LENGTH_SHORT).show();
    }
}
