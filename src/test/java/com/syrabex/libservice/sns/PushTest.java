package com.syrabex.libservice.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.apphome.ui.activity.HomeActivity;
import com.syrabex.appmessage.MessageDriver;
import com.syrabex.libservice.R;
import com.syrabex.libservice.manager.message.im.ImMessageManager;
import com.syrabex.libservice.manager.message.im.MessageManager;
import com.syrabex.libservice.ui.dialog.MsgPushDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Push messages: the main screen registers the device's push token with the server; a private
 * message that comes while no chat with its sender is open shows in the push dialog, whose tap
 * opens that chat (a notice of the system account opens none); while the app is not connected to
 * IM, the server pushes a chat message and a notice of the official account, and they show as
 * notifications, a tap on one opening the sender's chat, which shows the message once the app is on
 * IM again.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static final long OFFICIAL = 99999L;
    private static final long MIA = 10003L;

    private HomeActivity home;

    @Before
    public void omarOnHome() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.forgetLogin();
        JsonObject omar = StartDriver.login("5550002", "omar1234");
        StartDriver.storeLogin(omar);
        StartDriver.Arrival arrival = StartDriver.launch(15000);
        home = (HomeActivity) arrival.screen;
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        JsonObject kept = StartDriver.server().getStore().user(MessageDriver.OMAR);
        MessageDriver.waitFor(() -> kept.has("snsToken"));
        assertEquals(token, kept.get("snsToken").getAsString());
    }

    @Test
    public void privateMessageShowsInThePushDialogWhoseTapOpensTheChat() throws Exception {
        MessageDriver.sendToOmar(MessageDriver.LINA, 1L, "Dinner tonight?", MessageDriver.profile(MessageDriver.LINA, "Lina"));
        MessageDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MsgPushDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Lina", ((TextView) dialog.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Dinner tonight?", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());

        StartDriver.Arrival chat = StartDriver.follow(home, () -> dialog.findViewById(R.id.clContent).performClick(), 10_000);
        assertEquals("/message/chat", chat.route);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void offlineChatMessageAndNoticeArriveAsPushNotifications() throws Exception {
        ImMessageManager.getInstance().disconnect();
        MessageDriver.idle();

        MessageDriver.sendToOmar(MessageDriver.LINA, 1L, "Are you there?", MessageDriver.profile(MessageDriver.LINA, "Lina"));
        MessageDriver.waitFor(() -> texts().contains("Are you there?"));
        Thread.sleep(5);
        MessageDriver.sendToOmar(OFFICIAL, 1L, "Your weekly reward is ready", null);
        MessageDriver.waitFor(() -> texts().contains("Your weekly reward is ready"));

        assertEquals(2, texts().size());
    }

    @Test
    public void noticeOfTheSystemAccountOpensNoPushDialog() throws Exception {
        MessageDriver.sendToOmar(OFFICIAL, 1L, "Your photo was approved", null);
        MessageDriver.waitFor(() -> MessageManager.getSessionManager().getSessions().stream()
                .anyMatch(s -> s.getRecipient() == OFFICIAL));
        MessageDriver.idle();

        assertFalse(ShadowDialog.getLatestDialog() instanceof MsgPushDialog);
    }

    @Test
    public void tapOnAPushNotificationOpensTheSendersChat() throws Exception {
        ImMessageManager.getInstance().disconnect();
        MessageDriver.idle();
        // Mia, whose chat no other test opens
        MessageDriver.sendToOmar(MIA, 1L, "Call me later", MessageDriver.profile(MIA, "Mia"));
        MessageDriver.waitFor(() -> texts().contains("Call me later"));
        PendingIntent tap = shadowOf(notificationManager()).getAllNotifications().get(0).contentIntent;

        StartDriver.Arrival welcome = StartDriver.follow(home, () -> send(tap), 10_000);
        assertEquals("/service/welcome", welcome.route);
        // the launcher opens home (again once its config is in), which opens the chat
        StartDriver.Arrival chat = welcome;
        for (int i = 0; i < 3 && !"/message/chat".equals(chat.route); i++) {
            chat = StartDriver.follow(chat.shown(), () -> { }, 15_000);
        }
        assertEquals("/message/chat", chat.route);
        assertEquals(MIA, chat.screen.getIntent().getLongExtra("userId", 0));
        // the message the server kept comes once the app is on IM again, into the open chat
        Fragment fragment = ((FragmentActivity) chat.screen).getSupportFragmentManager()
                .findFragmentById(com.syrabex.appmessage.R.id.flContainer);
        MessageDriver.waitFor(() -> MessageDriver.findText(fragment.requireView(), "Call me later") != null);
    }

    private static void send(PendingIntent intent) {
        try {
            intent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (Notification n : shadowOf(notificationManager()).getAllNotifications()) {
            texts.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        return texts;
    }
}
