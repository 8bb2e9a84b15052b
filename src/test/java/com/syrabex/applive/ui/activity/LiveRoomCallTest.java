/*
 * Runs a viewer's call to a live anchor under Robolectric against the app's server. Before each
 * test, the setup signs Omar in, marks Lina live in the server's store and blocks until the IM
 * client connects. The test opens Lina's room from the list, taps its call button and follows the
 * navigation to the call page, then hangs up while it rings. It then starts a second call from
 * their private chat. After each test, Omar leaves the IM room.
 */
package com.syrabex.applive.ui.activity;

import static com.syrabex.applive.ui.activity.LiveRoomActivityTest.end;
import static com.syrabex.applive.ui.activity.LiveRoomActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.applive.R;
import com.syrabex.libservice.manager.message.im.ImManager;
import com.syrabex.libservice.server.impl.ServerClock;
import com.syrabex.libservice.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A paid call from a live room: Omar (10002), a viewer in Lina's (10001, live) room, calls her
 * from the room; the room closes and the call goes out, and a later call goes out too.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomCallTest {

    private static final long LINA = 10001L;

    @Before
    public void signIn() throws Exception {
        StartDriver.useServerStandIn();
        JsonObject omar = StartDriver.login("5550002", "omar1234");
        StartDriver.storeLogin(omar);
        ServerClock.getInstance().put("token", omar.get("token").getAsString());
        // The server's store decides whether Lina counts as live, so setting it here keeps the
        // test independent of whatever earlier tests left in the shared store.
        StartDriver.server().getStore().user(LINA).addProperty("liveState", 1);
        ImManager.getInstance().connect(UserUtil.getUserId(), UserUtil.getToken());
        // waitFor keeps polling while its supplier returns null, so the ternary turns the boolean
        // into "done" (true) or "keep waiting" (null).
        waitFor(() -> ImManager.getInstance().isConnected() ? true : null);
    }

    @After
    public void tearDown() {
        // The IM client is a singleton, so without this the next test would start still inside
        // Lina's IM room.
        ImManager.getInstance().leaveRoom();
    }

    @Test
    public void aViewerCallsTheAnchorFromTheRoomTheRoomClosesAndTheCallGoesThrough() throws Exception {
        // Camera and microphone are granted up front because the call page needs both.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        LiveRoomActivity room = LiveRoomActivityTest.openFromList(LINA);
        // Waiting for her name ensures the room's data has loaded before the call button is
        // tapped.
        waitFor(() -> {
            TextView anchor = room.findViewById(R.id.tvAnchorName);
            return anchor != null && "Lina".contentEquals(anchor.getText()) ? true : null;
        });
        // follow runs the click and waits up to 20000 ms for the next screen, giving back its
        // route and activity.
        StartDriver.Arrival call = StartDriver.follow(room, () -> room.findViewById(R.id.clCall).performClick(), 20000);
        assertEquals("/live/callWork", call.route);
        assertTrue(room.isFinishing());
        CallWorkActivity page = (CallWorkActivity) call.screen;
        assertEquals(LINA, page.getCurrentCallBean().getOtherUser().getUserId());
        // he hangs up while it rings; the room is gone
        waitFor(() -> page.getCallFragmentHelper().getPrepareFragment() != null
                && page.getCallFragmentHelper().getPrepareFragment().isResumed() ? true : null);
        // The hang-up button is reached only after the prepare fragment is resumed; before that
        // its view may not exist yet.
        page.getCallFragmentHelper().getPrepareFragment().requireView().findViewById(R.id.imgHangUp).performClick();
        waitFor(() -> page.isFinishing() ? true : null);
        end(room);

        // a later call, from their chat, goes through too
        com.syrabex.libservice.router.RouteNavigator.navigateToChat(LINA);
        // Robolectric does not launch started activities by itself, so the chat intent is taken
        // from the application's started list and built by hand on the next line.
        android.content.Intent chatIntent = waitFor(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        com.syrabex.appmessage.ui.activity.PrivateChatActivity chat = org.robolectric.Robolectric
                .buildActivity(com.syrabex.appmessage.ui.activity.PrivateChatActivity.class, chatIntent).setup().get();
        Fragment chatPage = chat.getSupportFragmentManager().findFragmentById(com.syrabex.appmessage.R.id.flContainer);
        // The video call button belongs to the chat fragment's view, not the activity's.
        StartDriver.Arrival again = StartDriver.follow(chat, () -> chatPage.requireView()
                .findViewById(com.syrabex.libservice.R.id.tvVideoCall).performClick(), 20000);
        // Both calls, one from the room and one from the chat, reach the same call route.
        assertEquals("/live/callWork", again.route);
    }

}
