package com.syrabex.appmessage.ui.fragment;

import static com.syrabex.appmessage.MessageDriver.LINA;
import static com.syrabex.appmessage.MessageDriver.OMAR;
import static com.syrabex.appmessage.MessageDriver.findText;
import static com.syrabex.appmessage.MessageDriver.profile;
import static com.syrabex.appmessage.MessageDriver.waitFor;
import static com.syrabex.appmessage.ui.fragment.PrivateChatFragmentTest.openChat;
import static com.syrabex.appmessage.ui.fragment.PrivateChatFragmentTest.rowView;
import static com.syrabex.appmessage.ui.fragment.PrivateChatFragmentTest.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.appmessage.MessageDriver;
import com.syrabex.appmessage.R;
import com.syrabex.appmessage.databinding.MessageFragmentPrivateChatBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Private chat of a man: Lina, signed in, opens a chat with Omar (a woman, as the app
 * reads her sex); once both have written the first-recharge offer shows in it, her invitation to
 * recharge shows in his words, his messages past
 * the free ones are paid (and refused when he cannot pay), and her call-show video plays in the
 * chat's floating box.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatWithOmarTest {

    private MessageDriver.OtherUser omar;

    @Before
    public void signIn() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        MessageDriver.signIn("5550001", "lina1234");
        omar = MessageDriver.OtherUser.connect(OMAR);
    }

    @After
    public void signOut() {
        omar.disconnect();
    }

    @Test
    public void offRechargeNoticeShowsOnceBothHaveWritten() throws Exception {
        // the home screen, as the start opens it, loads the offer
        StartDriver.launch(15000);
        MessageFragmentPrivateChatBinding page = openChat(OMAR);
        RecyclerView rows = page.chatView.getRecyclerView();
        omar.send(LINA, 1, "Hi Lina", profile(OMAR, "Omar"));
        waitFor(() -> findText(rows, "Hi Lina") != null);
        send(page, "Hello Omar");

        String notice = RuntimeEnvironment.getApplication().getString(R.string.message_invite_recharge_notify_msg, "+50%");
        waitFor(() -> findText(rows, notice) != null);
    }

    @Test
    public void herInvitationToRechargeShowsInHisWords() throws Exception {
        // the home screen, as the start opens it, loads the invitation's words
        StartDriver.launch(15000);
        MessageFragmentPrivateChatBinding page = openChat(OMAR);
        omar.send(LINA, 32768, "InviteRecharge", profile(OMAR, "Omar"));
        waitFor(() -> findText(page.chatView.getRecyclerView(), "She invites you to recharge") != null);
    }

    @Test
    public void aMessagePastTheFreeOnesIsPaidAndOneHeCannotPayIsRefused() throws Exception {
        JsonObject lina = StartDriver.server().getStore().user(LINA);
        JsonObject omarUser = StartDriver.server().getStore().user(OMAR);
        long earned = omarUser.has("gainCoin") ? omarUser.get("gainCoin").getAsLong() : 0L;
        // the price (10) and 3 coins over
        lina.addProperty("rechargeCoin", 13);
        MessageFragmentPrivateChatBinding page = openChat(OMAR);
        RecyclerView rows = page.chatView.getRecyclerView();

        // free ones (3) until one is paid
        for (int i = 1; lina.get("rechargeCoin").getAsLong() == 13; i++) {
            assertTrue(i <= 4);
            send(page, "Message " + i);
            String text = "Message " + i;
            waitFor(() -> omar.received(text) != null);
        }
        assertEquals(3, lina.get("rechargeCoin").getAsLong());
        // her share (50%)
        assertEquals(earned + 5, omarUser.get("gainCoin").getAsLong());

        send(page, "One more");
        waitFor(() -> rowView(rows, "One more", R.id.ivStatusFail).getVisibility() == View.VISIBLE);
        assertEquals("Not enough tokens to send a message", StartDriver.latestToastText());
        assertNull(omar.received("One more"));
        assertEquals(3, lina.get("rechargeCoin").getAsLong());
    }

    @Test
    public void omarsCallShowVideoPlaysInTheFloatingBox() throws Exception {
        MessageFragmentPrivateChatBinding page = openChat(OMAR);
        waitFor(() -> page.dragSingleLayout.getVisibility() == View.VISIBLE);

        StyledPlayerView player = (StyledPlayerView) page.liveView.getChildAt(0);
        waitFor(() -> player.getPlayer() != null && player.getPlayer().isPlaying());
    }
}
