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
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrabex.StartDriver;
import com.syrabex.appmessage.MessageDriver;
import com.syrabex.appmessage.R;
import com.syrabex.appmessage.databinding.MessageFragmentPrivateChatBinding;
import com.syrabex.appmessage.ui.adapter.ChatMessageAdapter;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libservice.component.dialog.RechargeDialog;
import com.syrabex.libservice.component.gift.GiftPageDialog;
import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatUserMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatImagePremiumMessage;
import com.syrabex.libservice.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import app.user.UserManager;

/**
 * Private chat of a man: Lina, signed in, opens a chat with Omar (a woman, as the app
 * reads her sex); once both have written the first-recharge offer shows in it, her invitation to
 * recharge shows in his words, his messages past
 * the free ones are paid (and refused when he cannot pay), a gift he sends her spends none of his
 * free messages, her locked premium photo is bought with his coins at a touch (refused, with the
 * balance prompt, when they are too few) and her call-show video plays in the chat's floating box.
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
    public void hisGiftSpendsNoneOfHisFreeMessages() throws Exception {
        // a woman he has not written to yet
        JsonObject fields = new JsonObject();
        fields.addProperty("nickname", "Nora");
        fields.addProperty("sex", 1);
        long noraId = StartDriver.server().getStore().createUser(fields).get("userId").getAsLong();
        MessageDriver.OtherUser nora = MessageDriver.OtherUser.connect(noraId);
        JsonObject lina = StartDriver.server().getStore().user(LINA);
        // a Rose (10) and nothing over, as the app has it from the server
        lina.addProperty("rechargeCoin", 10);
        RxUtil.runNotObservable(UserManager.getInstance().fetchUserHome());
        waitFor(() -> UserUtil.getRechargeCoin() == 10);
        MessageFragmentPrivateChatBinding page = openChat(noraId);
        page.chatEditView.findViewById(com.syrabex.libservice.R.id.tvGift).performClick();
        GiftPageDialog panel = (GiftPageDialog) ShadowDialog.getLatestDialog();
        ViewPager pages = panel.findViewById(com.syrabex.libservice.R.id.viewPager);
        waitFor(() -> pages.getChildCount() > 0);
        RecyclerView gifts = (RecyclerView) pages.getChildAt(0);
        gifts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        gifts.layout(0, 0, 1080, 800);
        gifts.getChildAt(0).performClick();
        panel.findViewById(com.syrabex.libservice.R.id.tvSend).performClick();
        waitFor(() -> lina.get("rechargeCoin").getAsLong() == 0);

        // his three free messages are still his: none is refused for want of coins
        for (int i = 1; i <= 3; i++) {
            send(page, "Free " + i);
            String text = "Free " + i;
            waitFor(() -> nora.received(text) != null);
        }
        nora.disconnect();
        assertEquals(0, lina.get("rechargeCoin").getAsLong());
    }

    @Test
    public void herLockedPhotoIsBoughtWithHisCoinsAndRefusedWhenTheyAreTooFew() throws Exception {
        JsonObject lina = StartDriver.server().getStore().user(LINA);
        JsonObject omarUser = StartDriver.server().getStore().user(OMAR);
        JsonArray photos = new JsonArray();
        photos.add(JsonParser.parseString("{\"photoId\": 9101, \"photoUrl\": \"user/photoPremium/omar_2.jpg\", \"premium\": true}"));
        photos.add(JsonParser.parseString("{\"photoId\": 9102, \"photoUrl\": \"user/photoPremium/omar_3.jpg\", \"premium\": true}"));
        omarUser.add("photos", photos);
        long earned = omarUser.has("gainCoin") ? omarUser.get("gainCoin").getAsLong() : 0L;
        // the price (500) and 100 over
        lina.addProperty("rechargeCoin", 600);
        MessageFragmentPrivateChatBinding page = openChat(OMAR);
        RecyclerView rows = page.chatView.getRecyclerView();

        View first = receivePremiumPhoto(rows, 9101, "user/photoPremium/omar_2.jpg");
        String firstId = ((ChatMessageAdapter) rows.getAdapter()).getData().get(0).getMsgId();
        first.performClick();
        waitFor(() -> findText(rows, "-500Token") != null);
        assertEquals(100, lina.get("rechargeCoin").getAsLong());
        assertEquals(earned + 500, omarUser.get("gainCoin").getAsLong());
        // her row is told what it earned
        waitFor(() -> omar.received("500") != null);
        assertEquals("500", JsonParser.parseString(omar.received("500").getExt()).getAsJsonObject().get("value").getAsString());
        assertEquals(firstId, omar.received("500").getAckMsgId());
        // opened again, the chat shows the photo paid for, and no row of the ack
        RecyclerView again = openChat(OMAR).chatView.getRecyclerView();
        waitFor(() -> findText(again, "-500Token") != null);
        assertTrue(((ChatMessageAdapter) again.getAdapter()).getData().stream().noneMatch(row -> (row.getMsgType() & 134217728L) != 0));

        View second = receivePremiumPhoto(rows, 9102, "user/photoPremium/omar_3.jpg");
        second.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RechargeDialog);
        assertEquals("Not enough diamonds", StartDriver.latestToastText());
        assertEquals(100, lina.get("rechargeCoin").getAsLong());
        assertEquals(earned + 500, omarUser.get("gainCoin").getAsLong());
    }

    /** Omar sends one of her premium photos, locked; the photo of its row, once it shows. */
    private View receivePremiumPhoto(RecyclerView rows, long photoId, String url) throws Exception {
        omar.send(LINA, 33554944, url, "{\"photoId\":" + photoId + ",\"photoUrl\":\"" + url + "\",\"pay\":false,"
                + "\"senderId\":" + OMAR + ",\"senderNickname\":\"Omar\",\"senderSex\":1}");
        List<ChatUserMessage> data = ((ChatMessageAdapter) rows.getAdapter()).getData();
        // the newest row comes first
        waitFor(() -> !data.isEmpty() && data.get(0) instanceof ChatImagePremiumMessage
                && ((ChatImagePremiumMessage) data.get(0)).getPhotoId() == photoId);
        findText(rows, url);
        return rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_content);
    }

    @Test
    public void omarsCallShowVideoPlaysInTheFloatingBox() throws Exception {
        MessageFragmentPrivateChatBinding page = openChat(OMAR);
        waitFor(() -> page.dragSingleLayout.getVisibility() == View.VISIBLE);

        StyledPlayerView player = (StyledPlayerView) page.liveView.getChildAt(0);
        waitFor(() -> player.getPlayer() != null && player.getPlayer().isPlaying());
    }
}
