// Stand-in: routes messages between the clients of this process.
package io.agora.rtm;

import static io.agora.rtm.RtmStatusCode.ConnectionChangeReason.*;
import static io.agora.rtm.RtmStatusCode.ConnectionState.*;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RtmClient {
    // Logged-in clients of this process, by user id.
    private static final Map<String, RtmClient> CLIENTS = new ConcurrentHashMap<>();

    private final RtmClientListener listener;
    volatile String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    /**
     * Context and appId are ignored, so this never throws, unlike Agora's SDK, which rejects an
     * invalid appId.
     */
    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener)
            throws Exception {
        return new RtmClient(listener);
    }

    /**
     * The token is ignored and login always succeeds, reporting synchronously on the caller's
     * thread, whereas Agora's SDK checks the token and calls back on its own thread.
     */
    public void login(String token, String userId, ResultCallback<Void> cb) {
        RtmClient previous = CLIENTS.put(userId, this);
        this.userId = userId;
        if (previous != null && previous != this) {
            previous.drop();
            previous.listener.onConnectionStateChanged(CONNECTION_STATE_ABORTED,
                    CONNECTION_CHANGE_REASON_REMOTE_LOGIN);
        }
        listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
        done(cb);
    }

    // Leaves this client's channels, then unregisters it.
    private void drop() {
        RtmChannel.leaveAll(this);
        if (userId != null) {
            CLIENTS.remove(userId, this);
        }
        userId = null;
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, ResultCallback<Void> cb) {
        String from = userId;
        RtmClient peer = from == null || peerId == null ? null : CLIENTS.get(peerId);
        if (peer == null) {
            fail(cb, "peer offline or not logged in");
            return;
        }
        peer.listener.onMessageReceived(copy(message), from);
        done(cb);
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        if (channelId == null || channelId.isEmpty() || userId == null) {
            return null;
        }
        return new RtmChannel(this, channelId, listener);
    }

    static RtmMessage copy(RtmMessage message) {
        RtmMessage copy = new RtmMessage();
        copy.setText(message.getText());
        return copy;
    }

    static void done(ResultCallback<Void> cb) {
        if (cb != null) {
            cb.onSuccess(null);
        }
    }

    static void fail(ResultCallback<Void> cb, String description) {
        if (cb != null) {
            cb.onFailure(new ErrorInfo(description));
        }
    }
}
