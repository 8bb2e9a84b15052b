/*
 * Sends a paid gift from a live room and checks its effects in three places: the server store's
 * balances, a second SmartFox client's view of the room's chat, and the app's own screens. Setup
 * signs Omar in, marks Lina live and connects IM. The test waits for the gift catalogue and
 * records both balances. It then puts Mia in the room through a raw client and opens the room as
 * Omar. When Mia sees him enter, it opens the gift panel, picks the first gift and sends it.
 */
package com.syrabex.applive.ui.activity;

import static org.junit.Assert.assertEquals;
import static com.syrabex.applive.ui.activity.LiveRoomActivityTest.openFromList;
import static com.syrabex.applive.ui.activity.LiveRoomActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.syrabex.StartDriver;
import com.syrabex.applive.R;
import com.syrabex.appuser.UserDriver;
import com.syrabex.libservice.manager.app.GiftManager;
import com.syrabex.libservice.manager.message.im.ImManager;
import com.syrabex.libservice.server.impl.ServerClock;
import com.syrabex.libservice.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.user.UserManager;
import server.Store;
import sfs2x.client.SmartFox;
import sfs2x.client.core.SFSEvent;
import sfs2x.client.entities.User;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.JoinRoomRequest;
import sfs2x.client.requests.LoginRequest;

/**
 * A gift in a live room: Omar (10002), a viewer in Lina's (10001) room, sends her a paid gift from
 * the room's gift panel; the server takes its price from his diamonds, gives it to Lina as charms
 * and as the room's income, which the room shows, and everyone in the room (Mia, 10003) sees it;
 * his me tab shows the diamonds he has left.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomGiftTest {

    private static final long LINA = 10001L;
    private static final long OMAR = 10002L;

    /**
     * Null until miaJoinsLinasRoom runs, which is why tearDown checks it.
     */
    private SmartFox mia;
    /**
     * Listener callbacks add to these lists while the test thread polls them through waitFor, so
     * copy-on-write lists keep those reads consistent.
     */
    private final List<ISFSObject> miaHears = new CopyOnWriteArrayList<>();
    /**
     * Kept parallel to miaHears: both get one entry per public message, so an index into one finds
     * the same message in the other.
     */
    private final List<String> miaTexts = new CopyOnWriteArrayList<>();
    /**
     * Holds user names. Mia logs in with her id as her name, so entries are id strings such as
     * "10002".
     */
    private final List<String> miaSeesEnter = new CopyOnWriteArrayList<>();
    private final List<String> miaSeesLeave = new CopyOnWriteArrayList<>();
    /**
     * msgIds of extension responses whose code is 0.
     */
    private final List<String> miaAnswers = new CopyOnWriteArrayList<>();

    @Before
    public void signIn() throws Exception {
        StartDriver.useServerStandIn();
        JsonObject omar = StartDriver.login("5550002", "omar1234");
        StartDriver.storeLogin(omar);
        ServerClock.getInstance().put("token", omar.get("token").getAsString());
        // Lina lives (her room may have been ended by a test before)
        StartDriver.server().getStore().user(LINA).addProperty("liveState", 1);
        ImManager.getInstance().connect(UserUtil.getUserId(), UserUtil.getToken());
        waitFor(() -> ImManager.getInstance().isConnected() ? true : null);
    }

    @After
    public void tearDown() {
        // the IM connection outlives the test: Omar leaves the room's IM room
        ImManager.getInstance().leaveRoom();
        if (mia != null) {
            mia.disconnect();
        }
    }

    @Test
    public void aViewersGiftIsPaidAndCountsAsTheRoomsIncome() throws Exception {
        // Gift 1 must be in the catalogue before the panel opens, or the panel would have no item
        // to pick.
        UserManager.getInstance().login();
        waitFor(() -> GiftManager.getInstance().findGiftById(1) != null ? true : null);
        Store store = StartDriver.server().getStore();
        long coins = store.user(OMAR).get("rechargeCoin").getAsLong();
        // Lina may have no charms field yet, so it counts as 0. After the gift, the assertion
        // below expects the field to exist.
        long charms = store.user(LINA).has("charms") ? store.user(LINA).get("charms").getAsLong() : 0;
        miaJoinsLinasRoom();
        LiveRoomActivity room = openFromList(LINA);
        // Omar must be in the room as Mia sees it before the gift is sent, or Mia could miss the
        // gift's chat message.
        waitFor(() -> miaSeesEnter.contains(String.valueOf(OMAR)) ? true : null);

        room.findViewById(R.id.sendGift).performClick();
        Dialog panel = waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(com.syrabex.libservice.R.id.viewPager) != null ? d : null;
        });
        ViewPager pager = panel.findViewById(com.syrabex.libservice.R.id.viewPager);
        RecyclerView page = waitFor(() -> (RecyclerView) pager.getChildAt(0));
        // The page is measured and laid out by hand at 1080x800 so the RecyclerView creates its
        // item views; otherwise getChildAt(0) would have nothing to click.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        page.layout(0, 0, 1080, 800);
        page.getChildAt(0).performClick();
        // Running the looper lets the selection click take effect before Send reads it.
        shadowOf(Looper.getMainLooper()).idle();
        panel.findViewById(com.syrabex.libservice.R.id.tvSend).performClick();

        waitFor(() -> miaTexts.contains("Rose") ? true : null);
        // Uses the parallel index: the params heard with the "Rose" text must carry type 16.
        assertEquals(16, (int) miaHears.get(miaTexts.indexOf("Rose")).getInt("type"));
        // For example, starting at 500 coins Omar must end with 490, and Lina's charms rise by the
        // same 10.
        assertEquals(coins - 10, store.user(OMAR).get("rechargeCoin").getAsLong());
        assertEquals(charms + 10, store.user(LINA).get("charms").getAsLong());
        TextView income = room.findViewById(R.id.tvGiftIncome);
        // Only the ending is checked, so any prefix the label puts before the amount does not
        // matter.
        waitFor(() -> income.getText().toString().endsWith("10") ? true : null);

        // the server tells his app its coins: his me tab shows what the server holds
        waitFor(() -> UserUtil.getRechargeCoin() == coins - 10 ? true : null);
        FragmentActivity me = UserDriver.openMe();
        assertEquals(String.valueOf(coins - 10), UserDriver.text(me.findViewById(android.R.id.content), com.syrabex.appuser.R.id.tvWallet));
    }

    /** Mia, on another phone, is in Lina's live room and keeps what its chat shows her. */
    private void miaJoinsLinasRoom() throws Exception {
        mia = new SmartFox();
        // Only messages with params are kept, and params and text are appended together, which
        // keeps the two lists aligned.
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
            // A failed response is not recorded, so the wait for "mia-join" would run until it
            // times out.
            if (params != null && Integer.valueOf(0).equals(params.getInt("code"))) {
                miaAnswers.add(params.getUtfString("msgId"));
            }
        });
        mia.connect("localhost", 9933);
        waitFor(() -> mia.isConnected() ? true : null);
        // Logs in as "10003" with an empty password in the app's own IM zone.
        mia.send(new LoginRequest("10003", "", ImManager.ZONE));
        waitFor(() -> mia.getMySelf());
        SFSObject join = new SFSObject();
        join.putUtfString("msgId", "mia-join");
        join.putInt("requestType", 2);
        // The content is a JSON string naming Lina's id as the party, e.g. {"partyId":"10001"}.
        join.putUtfString("content", "{\"partyId\":\"" + LINA + "\"}");
        mia.send(new ExtensionRequest("partyJoin", join));
        // The partyJoin answer must arrive before the SmartFox room join that follows.
        waitFor(() -> miaAnswers.contains("mia-join") ? true : null);
        // The room name is built from Lina's id, here "live_10001".
        mia.send(new JoinRoomRequest("live_" + LINA));
        waitFor(() -> mia.getLastJoinedRoom());
    }
}
