package com.syrabex.appmessage.ui.fragment;

import static com.syrabex.appmessage.MessageDriver.LINA;
import static com.syrabex.appmessage.MessageDriver.OMAR;
import static com.syrabex.appmessage.MessageDriver.findText;
import static com.syrabex.appmessage.MessageDriver.idle;
import static com.syrabex.appmessage.MessageDriver.profile;
import static com.syrabex.appmessage.MessageDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrabex.StartDriver;
import com.syrabex.appmessage.MessageDriver;
import com.syrabex.appmessage.R;
import com.syrabex.appmessage.databinding.MessageFragmentPrivateChatBinding;
import com.syrabex.appmessage.ui.activity.PrivateChatActivity;
import com.syrabex.appmessage.ui.adapter.ChatMessageAdapter;
import com.syrabex.appuser.ui.activity.UserPhotoPremiumActivity;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.manager.message.core.MessageCoreManager;
import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatUserMessage;
import com.syrabex.libservice.manager.message.im.MessageManager;
import com.syrabex.libservice.manager.message.im.ImManager;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.utils.UrlUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Private chat: Omar, signed in, opens a chat with Lina; what he types reaches Lina's IM client
 * (and stays in the chat when the kept messages come in after it),
 * what she answers shows in the open chat, other users' messages stay out of it, a text that could
 * not be sent is marked and sent again by a tap on its mark, a new chat offers his greetings, a
 * received text is translated for the configured fee (refused when his coins are too few), and
 * once both have written Omar may invite Lina to recharge, when her app is of his build or newer, and
 * the invitation shows in her words; a premium photo sent from Omar's album reaches Lina locked, and
 * the ack of her payment shows on Omar's row what it earned.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatFragmentTest {

    private static final long MIA = 10003L;

    private MessageDriver.OtherUser lina;

    @Before
    public void signIn() throws Exception {
        MessageDriver.signInOmar();
        // the app's config, as the start loads it (it says whether translation is paid)
        HawkManager.getInstance().fetchConfig().subscribe();
        waitFor(() -> HawkManager.getInstance().getConfig().getTranslateSwitch() != null);
        // Lina can pay for her messages past the free ones
        StartDriver.server().getStore().user(LINA).addProperty("rechargeCoin", 1000);
        lina = MessageDriver.OtherUser.connect(LINA);
    }

    @After
    public void signOut() {
        lina.disconnect();
    }

    @Test
    public void textsGoBothWaysInAnOpenChat() throws Exception {
        MessageFragmentPrivateChatBinding page = openChatWithLina();
        RecyclerView rows = page.chatView.getRecyclerView();

        send(page, "Hello Lina");
        waitFor(() -> lina.received("Hello Lina") != null);
        assertEquals(OMAR, lina.received("Hello Lina").getSender());

        lina.send(OMAR, 1, "How are you?", profile(LINA, "Lina"));
        waitFor(() -> findText(rows, "How are you?") != null);
        // the sent text shows what it cost once sent; neither text carries the failed mark
        waitFor(() -> rowView(rows, "Hello Lina", R.id.tvStatusSendCost).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failMark(rows, "Hello Lina").getVisibility());
        assertEquals(View.GONE, failMark(rows, "How are you?").getVisibility());
    }

    @Test
    public void aTextSentBeforeTheKeptMessagesHaveLoadedStays() throws Exception {
        // the io work runs as the test lets it: until Lina's data has come and the kept messages are
        // asked for, then they are read, and come to the page after a text is sent (a busy machine)
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        MessageFragmentPrivateChatBinding page;
        try {
            page = openChatWithLina();
            for (int i = 0; i < 100 && page.chatEditView.getVisibility() != View.VISIBLE; i++) {
                io.triggerActions();
                idle();
                Thread.sleep(20);
            }
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        io.triggerActions();
        send(page, "Sent while loading");
    }

    @Test
    public void anotherUsersMessageStaysOutOfTheOpenChat() throws Exception {
        MessageFragmentPrivateChatBinding page = openChatWithLina();
        RecyclerView rows = page.chatView.getRecyclerView();
        MessageDriver.OtherUser mia = MessageDriver.OtherUser.connect(MIA);
        try {
            mia.send(OMAR, 1, "Hi, it's Mia", profile(MIA, "Mia"));
            lina.send(OMAR, 1, "Lina here", profile(LINA, "Lina"));
            waitFor(() -> findText(rows, "Lina here") != null);
            assertNull(findText(rows, "Hi, it's Mia"));
        } finally {
            mia.disconnect();
        }
    }

    @Test
    public void textSentWithoutConnectionIsMarkedAndSentAgainByTappingTheMark() throws Exception {
        MessageFragmentPrivateChatBinding page = openChatWithLina();
        RecyclerView rows = page.chatView.getRecyclerView();
        ImManager.getInstance().disconnect();

        send(page, "Still there?");
        waitFor(() -> failMark(rows, "Still there?").getVisibility() == View.VISIBLE);
        assertNull(lina.received("Still there?"));

        MessageCoreManager.getInstance().onLogin();
        idle();
        failMark(rows, "Still there?").performClick();
        waitFor(() -> lina.received("Still there?") != null);
        waitFor(() -> failMark(rows, "Still there?").getVisibility() == View.GONE);
    }

    @Test
    public void newChatOffersTheUsersGreetingsUntilTheFirstTextIsSent() throws Exception {
        // Mia, whom Omar has not written to in any test
        MessageDriver.OtherUser mia = MessageDriver.OtherUser.connect(MIA);
        try {
            MessageFragmentPrivateChatBinding page = openChat(MIA);
            RecyclerView replies = page.rvSimpleMsg;
            waitFor(() -> replies.getVisibility() == View.VISIBLE && findText(replies, "Hi, nice to meet you!") != null);

            findText(replies, "Hi, nice to meet you!").performClick();
            assertEquals("Hi, nice to meet you!", page.chatEditView.getEtText().getText().toString());
            page.chatEditView.findViewById(com.syrabex.libservice.R.id.ivSend).performClick();
            waitFor(() -> mia.received("Hi, nice to meet you!") != null);
            assertEquals(View.GONE, replies.getVisibility());
        } finally {
            mia.disconnect();
        }
    }

    @Test
    public void translationOfAReceivedTextIsPaidAndShowsUnderIt() throws Exception {
        long coins = StartDriver.server().getStore().user(OMAR).get("rechargeCoin").getAsLong();
        MessageFragmentPrivateChatBinding page = openChatWithLina();
        RecyclerView rows = page.chatView.getRecyclerView();
        lina.send(OMAR, 1, "Hola amigo", profile(LINA, "Lina"));
        waitFor(() -> findText(rows, "Hola amigo") != null);

        rowView(rows, "Hola amigo", R.id.imgTranslate).performClick();

        waitFor(() -> findText(rows, "hello friend") != null);
        assertEquals(View.VISIBLE, rowView(rows, "Hola amigo", R.id.tvTranslateContent).getVisibility());
        // the config's fee (5) came off Omar's coins
        assertEquals(coins - 5, StartDriver.server().getStore().user(OMAR).get("rechargeCoin").getAsLong());
    }

    @Test
    public void translationIsRefusedWithTooFewCoins() throws Exception {
        com.google.gson.JsonObject omar = StartDriver.server().getStore().user(OMAR);
        long coins = omar.get("rechargeCoin").getAsLong();
        omar.addProperty("rechargeCoin", 3);
        try {
            MessageFragmentPrivateChatBinding page = openChatWithLina();
            RecyclerView rows = page.chatView.getRecyclerView();
            lina.send(OMAR, 1, "Buenas noches amigo", profile(LINA, "Lina"));
            waitFor(() -> findText(rows, "Buenas noches amigo") != null);

            rowView(rows, "Buenas noches amigo", R.id.imgTranslate).performClick();

            waitFor(() -> "Your diamonds are not enough".equals(StartDriver.latestToastText()));
            assertEquals(View.GONE, rowView(rows, "Buenas noches amigo", R.id.tvTranslateContent).getVisibility());
            assertEquals(3, omar.get("rechargeCoin").getAsLong());
        } finally {
            omar.addProperty("rechargeCoin", coins);
        }
    }

    @Test
    public void inviteToRechargeBarShowsOnceBothHaveWrittenAndInvitesAnAppOfOmarsBuild() throws Exception {
        // the home screen, as the start opens it, loads the invitation's offer
        StartDriver.launch(15000);
        // Lina's app is of a build older than Omar's
        StartDriver.server().getStore().user(LINA).addProperty("buildVersion", 0);
        MessageFragmentPrivateChatBinding page = openChatWithLina();
        send(page, "Shall we talk?");
        lina.send(OMAR, 1, "Sure", profile(LINA, "Lina"));

        waitFor(() -> page.llInviteRecharge.getVisibility() == View.VISIBLE);
        assertEquals("Invite him to recharge and earn a bonus", page.tvInviteRechargeDes.getText().toString());
        page.tvInviteRechargeAction.performClick();
        waitFor(() -> "The other user's app version is too old".equals(StartDriver.latestToastText()));
        assertNull(lina.received("InviteRecharge"));

        // once her app is of his build, the invitation goes
        StartDriver.server().getStore().user(LINA).addProperty("buildVersion", 1);
        MessageFragmentPrivateChatBinding again = openChatWithLina();
        waitFor(() -> again.llInviteRecharge.getVisibility() == View.VISIBLE);
        again.tvInviteRechargeAction.performClick();
        waitFor(() -> lina.received("InviteRecharge") != null);
        // her chat shows it in her words
        waitFor(() -> findText(again.chatView.getRecyclerView(), "You invited him to recharge") != null);
    }

    @Test
    public void aPremiumPhotoFromTheAlbumArrivesLockedAndThePaymentShowsWhatItEarned() throws Exception {
        String url = "user/photoPremium/omar_1.jpg";
        JsonArray photos = new JsonArray();
        photos.add(JsonParser.parseString("{\"photoId\": 9001, \"photoUrl\": \"" + url + "\", \"premium\": true}"));
        StartDriver.server().getStore().user(OMAR).add("photos", photos);
        MessageFragmentPrivateChatBinding page = openChatWithLina();

        // Omar's album, opened from the chat, picks the photo to send
        page.chatEditView.findViewById(com.syrabex.libservice.R.id.imgPhotoPremium).performClick();
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && opened[0].getLongExtra("otherId", 0) == LINA);
        UserPhotoPremiumActivity album = Robolectric.buildActivity(UserPhotoPremiumActivity.class, opened[0]).setup().get();
        RecyclerView albumPhotos = album.findViewById(com.syrabex.appuser.R.id.rvPhotos);
        waitFor(() -> findText(albumPhotos, "Premium") != null);
        albumPhotos.getChildAt(0).performClick();
        album.findViewById(com.syrabex.appuser.R.id.tvSend).performClick();

        // sent as the photo's address on the file storage, which her row draws
        String address = UrlUtils.formatUploadPath(url);
        waitFor(() -> lina.received(address) != null);
        JsonObject sent = JsonParser.parseString(lina.received(address).getExt()).getAsJsonObject();
        assertFalse(sent.get("pay").getAsBoolean());
        assertEquals(address, sent.get("photoUrl").getAsString());
        // Lina's app, having paid for it, tells what it earned (of the row this chat sent: the chats
        // the class's other tests opened are open still)
        ChatUserMessage row = ((ChatMessageAdapter) page.chatView.getRecyclerView().getAdapter()).getData().get(0);
        lina.ack(MessageManager.getAckHandler().findMessage(row.getMsgId()), "500");
        waitFor(() -> findText(page.chatView.getRecyclerView(), "+500Bonus") != null);
    }

    private static MessageFragmentPrivateChatBinding openChatWithLina() throws Exception {
        return openChat(LINA);
    }

    /** The chat as the chat button of a user in the live list opens it: by its route. */
    static MessageFragmentPrivateChatBinding openChat(long userId) throws Exception {
        RouteNavigator.navigateToChat(userId);
        Intent[] opened = new Intent[1];
        // the chat's, past what the screens opened before started
        waitFor(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && opened[0].getLongExtra("userId", 0) == userId);
        PrivateChatActivity chat = Robolectric.buildActivity(PrivateChatActivity.class, opened[0]).setup().get();
        Fragment fragment = chat.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        return MessageFragmentPrivateChatBinding.bind(fragment.requireView());
    }

    static void send(MessageFragmentPrivateChatBinding page, String text) throws Exception {
        page.chatEditView.getEtText().setText(text);
        page.chatEditView.findViewById(com.syrabex.libservice.R.id.ivSend).performClick();
        waitFor(() -> findText(page.chatView.getRecyclerView(), text) != null);
    }

    /** The failed mark of the row showing text. */
    private static View failMark(RecyclerView rows, String text) {
        return rowView(rows, text, R.id.ivStatusFail);
    }

    /** The view id of the row showing text. */
    static View rowView(RecyclerView rows, String text, int id) {
        View view = findText(rows, text);
        while (view.getParent() != rows) {
            view = (View) view.getParent();
        }
        return ((ViewGroup) view).findViewById(id);
    }
}
