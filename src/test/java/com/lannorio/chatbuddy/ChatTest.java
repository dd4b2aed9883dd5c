/*
 * Puts each Robolectric chat test in a known start state and gives it probes. Before every test
 * the static message list is emptied, "alice" is committed as userId and MainActivity is set up;
 * open then launches ChatActivity as that user. Peer is a second RTM client that logs what reaches
 * it as lines of text.
 */
package com.lannorio.chatbuddy;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.firebase.database.*;
import com.lannorio.chatbuddy.Agora.model.MessageBean;
import com.lannorio.chatbuddy.Views.*;

import java.io.*;
import java.util.*;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import io.agora.rtm.*;
import message.MessageUtil;

import static org.robolectric.Shadows.shadowOf;

/** Shared set-up: "alice" signed in by the launcher, a chat screen, the database, and a peer's own client. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class ChatTest {

    /**
     * Set by open so a test can drive later lifecycle steps; null until open runs.
     */
    public ActivityController<ChatActivity> controller;

    @Before
    public void signIn() {
        // The list is static, so clearing it keeps an earlier test's entries out of this one.
        MessageUtil.messageListBeans.clear();
        pref("userId", "alice");
        // The preference is committed first, so it exists when MainActivity is created.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    public ChatActivity open(boolean chatMode, String target) {
        // The userId extra matches the one signIn stores.
        controller = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra("chatMode", chatMode).putExtra("userId", "alice").putExtra("targetName", target)).setup();
        return controller.get();
    }

    public static void pref(String key, String value) {
        // commit writes synchronously, so the value is stored before the caller's next step.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, value).commit();
    }

    public static void idle() {
        // Runs the tasks queued on the main looper, so posted work finishes before assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static AlertDialog dialog() {
        // Null if no dialog was shown; the cast throws if the newest dialog is not an AlertDialog.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    public static List<String> texts(ChatActivity activity) {
        List<String> texts = new ArrayList<>();
        // Any entry that is not a MessageBean makes the cast throw.
        for (Object bean : activity.messages) {
            texts.add(((MessageBean) bean).getMessage().getText());
        }
        return texts;
    }

    public static Object read(String path) {
        // The one-element array carries the value out of the listener; it is read at once, which
        // works because this database calls listeners before addListenerForSingleValueEvent
        // returns.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        return value[0];
    }

    public static Uri image() throws Exception {
        // The fixed name means each call overwrites the previous 4 by 4 PNG.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** The other side: a client of its own that records what reaches it. */
    public static class Peer implements RtmClientListener, RtmChannelListener {
        public final RtmClient client;
        public final List<String> received = new ArrayList<>();
        public RtmChannel channel;

        public Peer(String id) throws Exception {
            // This object is the listener, so its messages, joins and leaves reach received.
            client = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "test", this);
            client.login(null, id, null);
        }

        public void send(String to, String text) {
            RtmMessage message = client.createMessage();
            message.setText(text);
            client.sendMessageToPeer(to, message, null);
        }

        public void join(String channelId) {
            channel = client.createChannel(channelId, this);
            channel.join(null);
        }

        public void onMessageReceived(RtmMessage message, String peerId) {
            received.add(peerId + ": " + message.getText());
        }

        public void onMessageReceived(RtmMessage message, RtmChannelMember member) {
            received.add(member.getUserId() + ": " + message.getText());
        }

        public void onMemberJoined(RtmChannelMember member) {
            received.add("joined " + member.getUserId());
        }

        public void onMemberLeft(RtmChannelMember member) {
            received.add("left " + member.getUserId());
        }

        public void onConnectionStateChanged(int state, int reason) {
        }

        public void onTokenPrivilegeWillExpire() {
        }

        public void onPeersOnlineStatusChanged(Map<String, Integer> map) {
        }

        public void onTokenExpired() {
        }

        public void onMemberCountUpdated(int i) {
        }

        public void onAttributesUpdated(List<RtmChannelAttribute> list) {
        }
    }
}
