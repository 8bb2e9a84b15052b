/*
 * Tests the live room viewer screen with the app signed in as OMAR and connected to IM, while
 * other people in the room are played by separate SmartFox clients. mia joins the party and the IM
 * room and records its public messages and enter and leave events; lina is created on first use,
 * sends anchor commands and waits for each one's answer with code 0. Rooms are opened from the
 * live room list fragment hosted in a bare activity, and end takes a finished screen through
 * pause, stop and destroy. openFromList, end and waitFor are package-visible statics, so other
 * tests in this package can use them.
 */
package com.syrabex.applive.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Instrumentation;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.syrabex.StartDriver;
import com.syrabex.applive.R;
import com.syrabex.applive.ui.widget.LiveRoomAnchorPhotoLayout;
import com.syrabex.applive.ui.widget.PartyBannerExtView;
import com.syrabex.libservice.manager.message.im.ImManager;
import com.syrabex.libservice.server.impl.ServerClock;
import com.syrabex.libservice.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import sfs2x.client.SmartFox;
import sfs2x.client.core.SFSEvent;
import sfs2x.client.entities.User;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.JoinRoomRequest;
import sfs2x.client.requests.LoginRequest;

/**
 * A viewer in a live room: Omar (10002) enters Lina's (10001, live) room from the live room list,
 * sees her as the room's anchor and the room's recharge package, writes in the room's chat, which Mia (10003, in the same room on
 * another phone) receives, and leaves, after which the server no longer has him in the room. The
 * anchor's media strip skips her videos that fail.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomActivityTest {

    private static final long LINA = 10001L;
    private static final long OMAR = 10002L;

    private SmartFox mia;
    private SmartFox lina;
    /**
     * The public-message listener adds to miaHears and miaTexts together, so the same index in
     * both belongs to one message; the chat test relies on this to find a text's params.
     */
    private final List<ISFSObject> miaHears = new CopyOnWriteArrayList<>();
    private final List<String> miaTexts = new CopyOnWriteArrayList<>();
    /**
     * User names here are ids as strings, since every client logs in with its id.
     */
    private final List<String> miaSeesEnter = new CopyOnWriteArrayList<>();
    private final List<String> miaSeesLeave = new CopyOnWriteArrayList<>();
    /**
     * msgIds of mia's extension answers whose code is 0.
     */
    private final List<String> miaAnswers = new CopyOnWriteArrayList<>();
    /**
     * Every answer lina gets, as "msgId:code", so linaSends can wait for its own id with code 0.
     */
    private final List<String> linaAnswers = new CopyOnWriteArrayList<>();

    @Before
    public void signIn() throws Exception {
        StartDriver.useServerStandIn();
        JsonObject omar = StartDriver.login("5550002", "omar1234");
        StartDriver.storeLogin(omar);
        // The token goes where the app's requests read it after a login.
        ServerClock.getInstance().put("token", omar.get("token").getAsString());
        // Lina lives (her room may have been ended by a test before)
        StartDriver.server().getStore().user(LINA).addProperty("liveState", 1);
        // Connects the app's IM with the stored user id and token and waits until it is connected,
        // so the room joins during a test have a connection.
        ImManager.getInstance().connect(UserUtil.getUserId(), UserUtil.getToken());
        waitFor(() -> ImManager.getInstance().isConnected() ? true : null);
    }

    @After
    public void tearDown() {
        // the IM connection outlives the test: Omar leaves the room's IM room
        ImManager.getInstance().leaveRoom();
        // The other clients exist only in the tests that created them.
        if (mia != null) {
            mia.disconnect();
        }
        if (lina != null) {
            lina.disconnect();
        }
    }

    @Test
    public void viewerEntersFromTheListChatsAndLeaves() throws Exception {
        miaJoinsLinasRoom();
        LiveRoomActivity room = openFromList(LINA);

        // mia sees OMAR enter under his id as a string.
        waitFor(() -> miaSeesEnter.contains(String.valueOf(OMAR)) ? true : null);
        TextView anchor = room.findViewById(R.id.tvAnchorName);
        waitFor(() -> "Lina".contentEquals(anchor.getText()) ? true : null);
        // The room id is the anchor's user id.
        assertEquals(LINA, room.liveRoomId);
        // the room's recharge package (the first-recharge offer, as he has not recharged) in its banner
        PartyBannerExtView banner = room.findViewById(R.id.bannerView);
        waitFor(() -> banner.getData().stream().anyMatch(b -> b.getRechargePackageBean() != null) ? true : null);
        // with the time it has left, counting down
        TextView left = waitFor(() -> banner.findViewById(R.id.recharge_timing));
        // The first non-empty countdown text must be digits followed by groups of two, such as
        // "12:05" or "1:02:03".
        String first = waitFor(() -> left.length() > 0 ? left.getText().toString() : null);
        assertTrue(first, first.matches("\\d+(:\\d\\d)+"));
        // Advancing the looper clock by 2 s lets the countdown tick, so its text must change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(first.contentEquals(left.getText()));

        room.findViewById(R.id.llEditChat).performClick();
        // The chat bar opens an input dialog, which is the latest dialog shown.
        Dialog input = waitFor(ShadowDialog::getLatestDialog);
        ((EditText) input.findViewById(R.id.etChat)).setText("Hello Lina");
        input.findViewById(R.id.tvChatSend).performClick();
        waitFor(() -> miaTexts.contains("Hello Lina") ? true : null);
        // The parallel lists give this text's params, which must carry type 1024 and an ext JSON
        // holding OMAR's userId.
        ISFSObject line = miaHears.get(miaTexts.indexOf("Hello Lina"));
        assertEquals(1024, (int) line.getInt("type"));
        assertTrue(line.getUtfString("ext").contains("\"userId\":" + OMAR));

        room.findViewById(R.id.ivClose).performClick();
        // Closing asks for confirmation; the confirm dialog is the latest showing one that is not
        // the input dialog.
        Dialog confirm = waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != input && d != null && d.isShowing() ? d : null;
        });
        confirm.findViewById(com.syrabex.libbase.R.id.positive).performClick();
        waitFor(() -> room.isFinishing() ? true : null);
        // the system ends the finished screen
        end(room);
        // After end, mia's client sees OMAR leave the room.
        waitFor(() -> miaSeesLeave.contains(String.valueOf(OMAR)) ? true : null);
    }

    @Test
    public void aMutedViewersLinesDoNotReachTheRoom() throws Exception {
        miaJoinsLinasRoom();
        LiveRoomActivity room = openFromList(LINA);
        waitFor(() -> miaSeesEnter.contains(String.valueOf(OMAR)) ? true : null);

        // muteType 1 mutes OMAR and 0 lifts the mute; linaSends returns only after the server has
        // answered with code 0, so each change is in force before the next say.
        linaSends("partyChatMute", "{\"partyId\":\"" + LINA + "\",\"userId\":" + OMAR + ",\"muteType\":1}");
        say(room, "Can you hear me?");
        linaSends("partyChatMute", "{\"partyId\":\"" + LINA + "\",\"userId\":" + OMAR + ",\"muteType\":0}");
        say(room, "Back again");

        // Once the later line has arrived, the line sent while muted must be absent.
        waitFor(() -> miaTexts.contains("Back again") ? true : null);
        assertFalse(miaTexts.contains("Can you hear me?"));
    }

    @Test
    public void whenTheAnchorEndsHerLiveTheViewersRoomCloses() throws Exception {
        LiveRoomActivity room = openFromList(LINA);
        waitFor(() -> {
            // Looked up inside the lambda because the view may not exist yet; null keeps polling.
            TextView anchor = room.findViewById(R.id.tvAnchorName);
            return anchor != null && "Lina".contentEquals(anchor.getText()) ? true : null;
        });

        // The anchor stops her live: the viewer's page must finish and the server sets liveState
        // to 0, which is why signIn sets it back to 1.
        linaSends("partyStop", "{\"closeType\":0}");

        waitFor(() -> room.isFinishing() ? true : null);
        assertEquals(0, StartDriver.server().getStore().user(LINA).get("liveState").getAsInt());
    }

    @Test
    public void theAnchorsVideosThatFailAreSkippedForHerPhotos() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The layout is tested alone, as the content view of a bare activity.
        LiveRoomAnchorPhotoLayout media = new LiveRoomAnchorPhotoLayout(activity);
        activity.setContentView(media);
        // neither video can be played
        media.setMediaData(new ArrayList<>(List.of("video/a.mp4", "video/b.mp4")), new ArrayList<>(List.of("photo/a.jpg")));
        media.play();
        shadowOf(Looper.getMainLooper()).idle();
        // With both videos failing to play, the photo view must be the one shown after play and an
        // idle.
        assertEquals(View.VISIBLE, media.findViewById(R.id.ivPhoto).getVisibility());
    }

    static void end(LiveRoomActivity room) {
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.runOnMainSync(() -> {
            system.callActivityOnPause(room);
            system.callActivityOnStop(room);
            system.callActivityOnDestroy(room);
        });
    }

    private static void say(LiveRoomActivity room, String text) throws InterruptedException {
        room.findViewById(R.id.llEditChat).performClick();
        // Only a showing dialog that has etChat is accepted, so an earlier input dialog is not
        // reused.
        Dialog input = waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.etChat) != null ? d : null;
        });
        ((EditText) input.findViewById(R.id.etChat)).setText(text);
        input.findViewById(R.id.tvChatSend).performClick();
        // One idle runs the send's main-thread work before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lina, the anchor, on her phone: a live room command, once the server has done it. */
    private void linaSends(String cmd, String content) throws Exception {
        // On the first call lina connects, logs in as LINA with an empty password and waits until
        // getMySelf is non-null.
        if (lina == null) {
            lina = new SmartFox();
            lina.addEventListener(SFSEvent.EXTENSION_RESPONSE, event -> {
                ISFSObject params = (ISFSObject) event.getArguments().get("params");
                if (params != null) {
                    linaAnswers.add(params.getUtfString("msgId") + ":" + params.getInt("code"));
                }
            });
            lina.connect("localhost", 9933);
            waitFor(() -> lina.isConnected() ? true : null);
            lina.send(new LoginRequest(String.valueOf(LINA), "", ImManager.ZONE));
            waitFor(() -> lina.getMySelf());
        }
        SFSObject params = new SFSObject();
        // The count of answers so far keeps ids apart: the first mute is "lina-0-partyChatMute",
        // and after one answer the next is "lina-1-partyChatMute".
        String msgId = "lina-" + linaAnswers.size() + "-" + cmd;
        params.putUtfString("msgId", msgId);
        params.putInt("requestType", 2);
        params.putUtfString("content", content);
        lina.send(new ExtensionRequest(cmd, params));
        // Waits for this msgId with code 0; any other code never matches and the wait fails after
        // 20 s.
        waitFor(() -> linaAnswers.contains(msgId + ":0") ? true : null);
    }

    /** Mia, on another phone, is in Lina's live room and keeps what its chat shows her. */
    private void miaJoinsLinasRoom() throws Exception {
        mia = new SmartFox();
        mia.addEventListener(SFSEvent.PUBLIC_MESSAGE, event -> {
            ISFSObject params = (ISFSObject) event.getArguments().get("params");
            if (params != null) {
                miaHears.add(params);
                miaTexts.add((String) event.getArguments().get("message"));
            }
        });
        mia.addEventListener(SFSEvent.USER_ENTER_ROOM, event ->
                miaSeesEnter.add(((User) event.getArguments().get("user")).getName()));
        mia.addEventListener(SFSEvent.USER_EXIT_ROOM, event ->
                miaSeesLeave.add(((User) event.getArguments().get("user")).getName()));
        mia.addEventListener(SFSEvent.EXTENSION_RESPONSE, event -> {
            ISFSObject params = (ISFSObject) event.getArguments().get("params");
            if (params != null && Integer.valueOf(0).equals(params.getInt("code"))) {
                miaAnswers.add(params.getUtfString("msgId"));
            }
        });
        mia.connect("localhost", 9933);
        waitFor(() -> mia.isConnected() ? true : null);
        // mia logs in with her id as a string and an empty password.
        mia.send(new LoginRequest("10003", "", ImManager.ZONE));
        waitFor(() -> mia.getMySelf());
        // The party join goes first and must be answered with code 0 before the IM room "live_"
        // plus LINA's id is joined; a non-null getLastJoinedRoom means the join is done.
        SFSObject join = new SFSObject();
        join.putUtfString("msgId", "mia-join");
        join.putInt("requestType", 2);
        join.putUtfString("content", "{\"partyId\":\"" + LINA + "\"}");
        mia.send(new ExtensionRequest("partyJoin", join));
        waitFor(() -> miaAnswers.contains("mia-join") ? true : null);
        mia.send(new JoinRoomRequest("live_" + LINA));
        waitFor(() -> mia.getLastJoinedRoom());
    }

    /** The live room list tab, and a tap on the room of the anchor. */
    static LiveRoomActivity openFromList(long anchorId) throws Exception {
        AppCompatActivity activity = org.robolectric.Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment list = (Fragment) ARouter.getInstance().build("/live/home/liveRoom").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // Waits until the first RecyclerView that findList finds in the list fragment has an
        // adapter with items.
        RecyclerView rooms = waitFor(() -> {
            RecyclerView rv = findList(list.requireView());
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 ? rv : null;
        });
        // Measured and laid out at 1080 by 1920 so that child cards exist to be clicked.
        rooms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rooms.layout(0, 0, 1080, 1920);
        StartDriver.Arrival arrival = StartDriver.follow(activity, () -> {
            // Clicks the first laid-out child that has clContent and stops there.
            for (int i = 0; i < rooms.getChildCount(); i++) {
                View card = rooms.getChildAt(i).findViewById(R.id.clContent);
                if (card != null) {
                    card.performClick();
                    return;
                }
            }
        }, 20000);
        // The tap must open the live room activity.
        assertEquals("/live/LiveRoomActivity", arrival.route);
        assertNotNull(arrival.screen);
        LiveRoomActivity room = (LiveRoomActivity) arrival.screen;
        // a frame: the room list lays out its first page
        RecyclerView pages = room.findViewById(R.id.rvRoom);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 1920);
        return room;
    }

    /**
     * Searches depth-first in child order, checking the view itself before its children, and
     * returns null when no RecyclerView is found.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T> T waitFor(Supplier<T> condition) throws InterruptedException {
        // Polls every 20 ms for up to 20 s, idling the main looper first, and returns the first
        // non-null value; past the deadline it throws.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }
}
