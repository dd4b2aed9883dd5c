// Stand-in: links the members of a channel id in this process.
package io.agora.rtm;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class RtmChannel {
    // Joined channels of this process, by channel id.
    private static final Map<String, CopyOnWriteArrayList<RtmChannel>> CHANNELS = new ConcurrentHashMap<>();

    private final RtmClient client;
    private final String channelId;
    private final RtmChannelListener listener;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    private CopyOnWriteArrayList<RtmChannel> members() {
        return CHANNELS.computeIfAbsent(channelId, k -> new CopyOnWriteArrayList<>());
    }

    public void join(ResultCallback<Void> cb) {
        String id = client.userId;
        if (id == null) {
            RtmClient.fail(cb, "not logged in");
            return;
        }
        if (members().addIfAbsent(this)) {
            RtmChannelMember member = new RtmChannelMember(id, channelId);
            toOthers(l -> l.onMemberJoined(member));
        }
        RtmClient.done(cb);
    }

    public void leave(ResultCallback<Void> cb) {
        if (members().remove(this)) {
            RtmChannelMember member = new RtmChannelMember(client.userId, channelId);
            toOthers(l -> l.onMemberLeft(member));
        }
        RtmClient.done(cb);
    }

    public void release() {
        leave(null);
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> cb) {
        if (!members().contains(this)) {
            RtmClient.fail(cb, "not joined");
            return;
        }
        RtmChannelMember member = new RtmChannelMember(client.userId, channelId);
        // Listeners run synchronously on the sender's thread and get a copy holding only the text,
        // whereas Agora's SDK delivers on its own thread.
        toOthers(l -> l.onMessageReceived(RtmClient.copy(message), member));
        RtmClient.done(cb);
    }

    private void toOthers(Consumer<RtmChannelListener> event) {
        for (RtmChannel other : members()) {
            if (other != this) {
                event.accept(other.listener);
            }
        }
    }

    static void leaveAll(RtmClient client) {
        for (CopyOnWriteArrayList<RtmChannel> members : CHANNELS.values()) {
            for (RtmChannel channel : members) {
                if (channel.client == client) {
                    channel.leave(null);
                }
            }
        }
    }
}
