/*
 * Creates the process's one messaging client and fans its events out to the listeners that open
 * chat screens register in clientListeners. The private SessionListener is the client's only
 * listener and forwards connection changes and peer messages. When no screen is listening, it
 * keeps peer messages in messagePool, keyed by sender, so a chat opened later can pick them up.
 * login must be called after construction, as MainActivity does with the stored user id.
 */
package rtm;

import android.content.Context;

import com.lannorio.chatbuddy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

/**
 * The app's one chat session: the messaging client and the listeners of the open chat screens.
 */
public class ChatManager {

    public RtmClient rtmClient;
    /**
     * Copy-on-write, so a screen can register or unregister while an event is being forwarded
     * without disturbing the loop, which iterates over a snapshot.
     */
    public final List<RtmClientListener> clientListeners = new CopyOnWriteArrayList<>();
    public final MessagePool messagePool = new MessagePool();

    public ChatManager(Context context) {
        try {
            // The app id comes from the messaging_app_id string resource. Any failure is rethrown
            // as IllegalStateException, so construction either yields a client or stops the
            // caller.
            rtmClient = RtmClient.createInstance(context, context.getString(R.string.messaging_app_id), new SessionListener());
        } catch (Exception e) {
            throw new IllegalStateException("The messaging client could not be created.", e);
        }
    }

    public void login(String userId) {
        rtmClient.login(null, userId, null);
    }

    /** Peer id → the messages that came while that peer's chat was closed. */
    public static final class MessagePool {
        /**
         * Each list keeps its messages in arrival order; computeIfAbsent creates the list on a
         * sender's first message.
         */
        public final Map<String, List<RtmMessage>> messages = new HashMap<>();

        public void add(String peerId, RtmMessage message) {
            messages.computeIfAbsent(peerId, k -> new ArrayList<>()).add(message);
        }
    }

    private final class SessionListener implements RtmClientListener {

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            for (RtmClientListener listener : clientListeners) {
                listener.onConnectionStateChanged(state, reason);
            }
        }

        @Override
        public void onMessageReceived(RtmMessage message, String peerId) {
            // Messages are pooled here only while no listener is registered. With a screen open,
            // the screen decides whether to show or pool, as PeerMessageTask does.
            if (clientListeners.isEmpty()) {
                messagePool.add(peerId, message);
            }
            for (RtmClientListener listener : clientListeners) {
                listener.onMessageReceived(message, peerId);
            }
        }

        /**
         * Token and online-status events are not handled.
         */
        @Override
        public void onTokenPrivilegeWillExpire() {
        }

        @Override
        public void onPeersOnlineStatusChanged(Map<String, Integer> map) {
        }

        @Override
        public void onTokenExpired() {
        }
    }
}
