package com.syrabex.appmessage;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.syrabex.StartDriver;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.message.im.ImManager;

import org.robolectric.Robolectric;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.user.UserManager;
import sfs2x.client.SmartFox;
import sfs2x.client.core.SFSEvent;
import sfs2x.client.requests.LoginRequest;
import sfs2x.client.requests.ExtensionRequest;

/**
 * What the message tests do as the user and as the other users: sign in, send through the IM
 * server, open the messages tab as the home screen opens it, and look at its rows.
 */
public final class MessageDriver {

    public static final long OMAR = 10002L;
    public static final long LINA = 10001L;

    private MessageDriver() {
    }

    /** Omar signs in. */
    public static void signInOmar() throws Exception {
        signIn("5550002", "omar1234");
    }

    /** A user signs in: the server's login kept as the app keeps it, and the app's login run. */
    public static void signIn(String phone, String password) throws Exception {
        StartDriver.useServerStandIn();
        JsonObject user = StartDriver.login(phone, password);
        StartDriver.storeLogin(user);
        UserManager.getInstance().login();
        idle();
    }

    /** Another user sends Omar a chat message through the IM server. */
    public static void sendToOmar(long from, long type, String content, String ext) throws Exception {
        OtherUser user = OtherUser.connect(from);
        user.send(OMAR, type, content, ext);
        user.disconnect();
    }

    /** Another user's IM client, kept connected: sends chat messages and keeps those it gets. */
    public static final class OtherUser {
        private final long userId;
        private final SmartFox client = new SmartFox();
        private final List<ChatMessage> received = new CopyOnWriteArrayList<>();

        private OtherUser(long userId) {
            this.userId = userId;
        }

        public static OtherUser connect(long userId) {
            OtherUser user = new OtherUser(userId);
            user.client.addEventListener(SFSEvent.EXTENSION_RESPONSE, event -> {
                ISFSObject params = (ISFSObject) event.getArguments().get("params");
                if (params != null && ImManager.CMD_CHAT.equals(event.getArguments().get("cmd"))) {
                    user.received.add(ImManager.fromParams(params));
                }
            });
            user.client.connect("localhost", 9933);
            user.client.send(new LoginRequest(String.valueOf(userId), "", ImManager.ZONE));
            idle();
            return user;
        }

        public void send(long to, long type, String content, String ext) {
            ChatMessage message = new ChatMessage();
            message.setAction("singleMessage");
            message.setMsgId(UUID.randomUUID().toString());
            message.setType(type);
            message.setSender(userId);
            message.setRecipient(to);
            message.setContent(content);
            message.setExt(ext);
            message.setTimestamp(System.currentTimeMillis());
            client.send(new ExtensionRequest(ImManager.CMD_CHAT, ImManager.toParams(message)));
            idle();
        }

        /** Acknowledges a received message as the app does once it paid for it: value, what the sender earned. */
        public void ack(ChatMessage acked, String value) {
            ChatMessage message = new ChatMessage();
            message.setAction("singleMessage");
            message.setMsgId(UUID.randomUUID().toString());
            message.setAckMsgId(acked.getMsgId());
            message.setType(acked.getType() | 134217728L);
            message.setSender(userId);
            message.setRecipient(acked.getSender());
            message.setContent(value);
            message.setExt("{\"value\":\"" + value + "\"}");
            client.send(new ExtensionRequest(ImManager.CMD_CHAT, ImManager.toParams(message)));
            idle();
        }

        /** The first message received with this content, or null. */
        public ChatMessage received(String content) {
            for (ChatMessage message : received) {
                if (content.equals(message.getContent())) {
                    return message;
                }
            }
            return null;
        }

        public void disconnect() {
            client.disconnect();
        }
    }

    /** The ext a user's client sends with a message: the sender's profile. */
    public static String profile(long userId, String nickname) {
        return "{\"senderId\":" + userId + ",\"senderNickname\":\"" + nickname + "\",\"senderSex\":2}";
    }

    /** The messages tab as the home screen opens it: the fragment of its route, in an activity. */
    public static FragmentActivity openMessageHome() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = (Fragment) ARouter.getInstance().build("/message/messageHome").navigation(host);
        assertNotNull(fragment);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return host;
    }

    public static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        assertNotNull(list);
        return list;
    }

    /** The row whose title (tvTitle) reads title, once it shows. */
    public static View waitForRow(RecyclerView list, String title) throws Exception {
        waitFor(() -> findRow(list, title) != null);
        return findRow(list, title);
    }

    public static View findRow(RecyclerView list, String title) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView tvTitle = child.findViewById(R.id.tvTitle);
            if (tvTitle != null && title.contentEquals(tvTitle.getText())) {
                return child;
            }
        }
        return null;
    }

    /** The first view under root that shows text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof RecyclerView) {
            layout((RecyclerView) root);
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
