/*
 * Robolectric tests that drive the chat and coin screens end to end, signed in as "alice". They
 * use inherited helpers that open a peer chat or a channel, run Peer clients that send, join and
 * record what they receive, list the shown texts, return the latest dialog and read database
 * paths. Each test sets up its own peers and checks both what the screen shows and what was
 * written or delivered.
 */
package com.lannorio.chatbuddy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import com.lannorio.chatbuddy.Agora.model.*;
import com.lannorio.chatbuddy.Views.*;
import com.limerse.iap.IapConnector;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

import io.agora.rtm.RtmMessage;
import message.MessageUtil;

import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AppTest extends ChatTest {

    @Test
    public void openingAChatShowsHistoryThenPooledMessagesOnceAndClosingSavesIt() throws Exception {
        RtmMessage old = new RtmMessage();
        old.setText("old");
        List<MessageBean> history = new ArrayList<>(List.of(new MessageBean("bob", old, false, 0)));
        MessageUtil.messageListBeans.add(new MessageListBean("bob", history));
        // bob sends before any chat screen is open, so the session pools the message; the saved
        // history already holds "old".
        new Peer("bob").send("alice", "while closed");

        ChatActivity chat = open(true, "bob");
        assertEquals(List.of("old", "while closed"), texts(chat));
        // The adapter holds exactly two rows, so no message was added twice.
        assertEquals(2, ((ListView) chat.messageList).getAdapter().getCount());
        controller.destroy();
        // After destroy, the reopened chat shows the same two messages: closing saved the history,
        // and the pool was not replayed on top of it.
        assertEquals(List.of("old", "while closed"), texts(open(true, "bob")));
    }

    @Test
    public void sendingTextReachesThePeerAndShowsAsOwnButBlankSendsNothing() throws Exception {
        Peer bob = new Peer("bob");
        ChatActivity chat = open(true, "bob");
        chat.messageEditText.setText("  ");
        // Two spaces trim to empty, so this click sends nothing; only "hi" reaches bob, prefixed
        // with its sender as "alice: ".
        chat.selectionChatButton.performClick();
        chat.messageEditText.setText("hi");
        chat.selectionChatButton.performClick();

        assertEquals(List.of("alice: hi"), bob.received);
        assertEquals(List.of("hi"), texts(chat));
        assertTrue(((MessageBean) chat.messages.get(0)).isBeSelf());
        assertEquals("", chat.messageEditText.getText().toString());
    }

    @Test
    public void aMessageFromThePeerShowsAndOneFromAnotherIsPooled() throws Exception {
        ChatActivity chat = open(true, "bob");
        new Peer("bob").send("alice", "yo");
        // With the chat open to bob, carol's message is not shown but is pooled under "carol".
        new Peer("carol").send("alice", "psst");

        assertEquals(List.of("yo"), texts(chat));
        int background = ((MessageBean) chat.messages.get(0)).getBackground();
        // A peer's row gets one of the table's colours, never the 0 that own messages use.
        assertTrue(Arrays.stream(MessageUtil.backgrounds).anyMatch(b -> b == background));
        assertEquals("psst", chat.session.messagePool.messages.get("carol").get(0).getText());
    }

    @Test
    public void aChannelCarriesMessagesAndMembersBothWays() throws Exception {
        Peer bob = new Peer("bob");
        bob.join("room");
        ChatActivity chat = open(false, "room");
        chat.messageEditText.setText("hello room");
        chat.selectionChatButton.performClick();
        RtmMessage reply = bob.client.createMessage();
        reply.setText("hi alice");
        bob.channel.sendMessage(reply, null);
        bob.channel.leave(null);
        // The toasts report bob leaving and then joining again; these events never enter the
        // message list.
        assertEquals("A member left the channel", ShadowToast.getTextOfLatestToast());
        bob.join("room");
        assertEquals("A member joined the channel", ShadowToast.getTextOfLatestToast());
        controller.destroy();

        // bob sees alice join, then her message, then her leaving once the screen is destroyed, so
        // destroying a channel screen leaves the channel.
        assertEquals(List.of("joined alice", "alice: hello room", "left alice"), bob.received);
        assertEquals(List.of("hello room", "hi alice"), texts(chat));
        // An empty channel name fails to join, and the failure callback finishes the screen.
        assertTrue(open(false, "").isFinishing());
    }

    @Test
    public void aPickedAndCroppedImageIsUploadedAndReachesThePeer() throws Exception {
        Peer bob = new Peer("bob");
        ChatActivity chat = open(true, "bob");
        shadowOf(chat.getApplication()).grantPermissions(util.PermissionHelper.READ_IMAGES);
        chat.selectionImageButton.performClick();
        ShadowActivity shadow = shadowOf(chat);
        Uri picked = image();
        // The picker's result starts the crop screen with the picked Uri as its data.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(picked, crop.getData());
        // A cancelled crop adds nothing; the OK result that follows adds one message.
        shadow.receiveResult(crop, Activity.RESULT_CANCELED, null);
        assertEquals(0, chat.messages.size());
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().setData(picked));

        assertEquals(1, chat.messages.size());
        // The Uri bob receives after the marker points at a stored copy with the same bytes as the
        // picked file.
        Uri stored = Uri.parse(bob.received.get(0).substring(("alice: " + MessageUtil.IMAGE_PREFIX).length()));
        assertArrayEquals(Files.readAllBytes(new File(picked.getPath()).toPath()), Files.readAllBytes(new File(stored.getPath()).toPath()));
    }

    @Test
    public void aRefusedPermissionLeadsToTheSettingsOrExplainsWhyItIsNeeded() {
        ChatActivity chat = open(true, "bob");
        chat.selectionImageButton.performClick();
        String[] asked = shadowOf(chat).getLastRequestedPermission().requestedPermissions;
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // Activities started earlier are cleared, so the check below sees only the settings
        // intent.
        shadowOf(chat).clearNextStartedActivities();
        chat.onRequestPermissionsResult(1, asked, denied);
        // With no rationale to show, the dialog's positive button opens this app's details in
        // Settings; idle lets the click's work run.
        dialog().getButton(BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(chat).getNextStartedActivity().getAction());

        shadowOf(chat.getPackageManager()).setShouldShowRequestPermissionRationale(asked[0], true);
        chat.onRequestPermissionsResult(1, asked, denied);
        // When the platform asks for a rationale, the dialog shows the permission_rationale text
        // instead.
        assertEquals(chat.getString(R.string.permission_rationale), shadowOf(dialog()).getMessage());
    }

    @Test
    public void anImageInTheListOpensFullScreenAndCloses() throws Exception {
        ChatActivity chat = open(true, "bob");
        new Peer("bob").send("alice", MessageUtil.IMAGE_PREFIX + image());
        ListView list = chat.messageList;
        // The row's view is built directly from the adapter and its image tapped, which hands the
        // Uri to the activity.
        list.getAdapter().getView(0, null, list).findViewById(R.id.message_image).performClick();
        assertEquals(View.GONE, chat.chatView.getVisibility());
        assertNotNull(chat.bigImageView.getDrawable());

        chat.findViewById(R.id.close_btn).performClick();
        // The close button brings the chat view back.
        assertEquals(View.VISIBLE, chat.chatView.getVisibility());
    }

    /**
     * Taps a menu item, presses a button in the dialog it opens, and checks that the dialog closed
     * either way.
     */
    static void pick(ChatActivity chat, int item, int button) {
        shadowOf(chat).clickMenuItem(item);
        dialog().findViewById(button).performClick();
        assertFalse(dialog().isShowing());
    }

    @Test
    public void reportingRecordsTheReportAndNoOnlyCloses() {
        ChatActivity chat = open(true, "mallory");
        pick(chat, R.id.report, R.id.noBtn);
        // No writes nothing; Yes writes at reports/<reported>/<reporter>.
        assertNull(read("reports/mallory/alice"));
        pick(chat, R.id.report, R.id.yesBtn);
        assertNotNull(read("reports/mallory/alice"));
    }

    @Test
    public void blockingRecordsItAndEndsTheChatAndNoOnlyCloses() {
        ChatActivity chat = open(true, "eve");
        pick(chat, R.id.block, R.id.noBtn);
        // No keeps the chat open; Yes records the block as true and finishes the chat.
        assertFalse(chat.isFinishing());
        pick(chat, R.id.block, R.id.yesBtn);
        assertEquals(true, read("Users/alice/blocked/eve"));
        assertTrue(chat.isFinishing());
    }

    @Test
    public void endingTheChatShowsTheEndButtonAfterHalfASecondAndCloses() {
        ChatActivity chat = open(true, "bob");
        pick(chat, R.id.closechat, R.id.noBtn);
        // No in the menu's end dialog keeps the chat open; back then asks again, and Yes starts
        // the countdown.
        chat.onBackPressed();
        dialog().findViewById(R.id.yesBtn).performClick();
        View remaining = dialog().findViewById(R.id.remaining_layout);
        assertEquals(View.GONE, remaining.getVisibility());
        // Right after Yes, both the end-button layout and the ad template are hidden.
        assertEquals(View.GONE, dialog().findViewById(R.id.my_template).getVisibility());
        // Advancing the main looper by 500 ms runs the posted task that reveals the end button,
        // which then finishes the chat.
        shadowOf(chat.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, remaining.getVisibility());
        dialog().findViewById(R.id.btnendchat).performClick();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void aNativeAdShowsInTheEndDialogWhenItsIdIsSet() {
        // Setting NATIVE_ID in preferences is enough for the ad template to show in the end
        // dialog.
        pref("NATIVE_ID", "native-unit");
        ChatActivity chat = open(true, "bob");
        ChatActivity.showEndChatDialog(chat);
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.my_template).getVisibility());
    }

    @Test
    public void signingInElsewhereClosesTheChat() throws Exception {
        ChatActivity chat = open(true, "bob");
        // A second client signing in as alice aborts this session, which closes the chat with a
        // toast.
        new Peer("alice");
        assertTrue(chat.isFinishing());
        assertEquals("You signed in on another device", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Uses the same pattern and locale as MainActivity.updatecoins, so the test reads the same
     * day's path.
     */
    static final String DAY = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());

    static void buy(MainActivity main, int card) {
        main.findViewById(R.id.buy_coins).performClick();
        // Idling lets the billing fragment attach before its card is looked up.
        idle();
        main.getFragmentManager().findFragmentByTag("billing").getView().findViewById(card).performClick();
    }

    @Test
    public void theStartShowsTheBalanceAndAPackBoughtUnpaidChangesNothing() {
        pref("userId", "dave");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("0 coins", main.coins.getText().toString());
        // Purchases do not pay unless the test enables it, so buying card1 stores no balance for
        // dave.
        buy(main, R.id.card1);
        assertNull(read("Users/dave/" + DAY + "/coins"));
    }

    @Test
    public void aPaidPackAddsItsCoinsToTheDaysBalanceAndShowsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Makes test purchases pay until the reset below, so other tests start unpaid again.
        IapConnector.testPurchasesPay = true;
        buy(main, R.id.card2);
        // The positive button of the dialog that card2 opens confirms the purchase; afterwards the
        // screen shows 60.
        dialog().getButton(BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("60 coins", main.coins.getText().toString());
        long before = System.currentTimeMillis();
        buy(main, R.id.card1);
        IapConnector.testPurchasesPay = false;
        // card1 then raises the day's balance from 60 to 90, so its pack is worth 30 coins.
        assertEquals(90, read("Users/alice/" + DAY + "/coins"));
        Object recorded = null;
        // The purchase record is keyed by its time in milliseconds, which the test cannot know, so
        // it tries every millisecond from just before the buy to now. The record holds the balance
        // after the purchase, 90.
        for (long time = before; time <= System.currentTimeMillis(); time++) {
            recorded = recorded != null ? recorded : read("purchases/" + DAY + "/" + time + "/alice");
        }
        assertEquals(90, recorded);
    }
}
