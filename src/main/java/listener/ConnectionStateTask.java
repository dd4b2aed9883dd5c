/*
 * Checks a connection state forwarded from the session listener. Only for the aborted state does
 * it show a long toast and finish the chat screen; every other state is ignored.
 */
package listener;

import android.widget.Toast;

import com.lannorio.chatbuddy.R;
import com.lannorio.chatbuddy.Views.ChatActivity;

import io.agora.rtm.RtmStatusCode;

/** The same user signing in elsewhere aborts this session: tell it and close the chat. */
public final class ConnectionStateTask implements Runnable {

    public final ChatActivity.RtmClientListenerImpl listener;
    public final int state;

    public ConnectionStateTask(ChatActivity.RtmClientListenerImpl listener, int state) {
        this.listener = listener;
        this.state = state;
    }

    @Override
    public void run() {
        // The tests reach this by signing a second client in as the same user.
        if (state == RtmStatusCode.ConnectionState.CONNECTION_STATE_ABORTED) {
            Toast.makeText(listener.activity, R.string.signed_in_elsewhere, Toast.LENGTH_LONG).show();
            listener.activity.finish();
        }
    }
}
