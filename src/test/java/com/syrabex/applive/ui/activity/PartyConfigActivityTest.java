/*
 * Signs Omar in and connects the IM client, then drives his party start from the party tab through
 * to the room. The tab fragment is hosted in a bare activity, and each screen it opens is read
 * back from the application's started-activity queue. That intent is used to build the next
 * screen, so its extras reach it. Both waits, for the IM link and for each started screen, turn
 * the main looper in short steps. Afterwards the shared PartyManager is emptied for the next test.
 */
package com.syrabex.applive.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.applive.R;
import com.syrabex.libservice.manager.message.im.ImManager;
import com.syrabex.libservice.manager.party.PartyManager;
import com.syrabex.libservice.server.impl.ServerClock;
import com.syrabex.libservice.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Omar starts his own party from the party tab: the setup page offers the cover only (no game or
 * background list, as the start takes neither); Start opens the party on the IM server and its room
 * with him as host.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PartyConfigActivityTest {

    @Before
    public void signIn() throws Exception {
        StartDriver.useServerStandIn();
        JsonObject omar = StartDriver.login("5550002", "omar1234");
        // The login is stored before connect, which is given the user id and token through
        // UserUtil.
        StartDriver.storeLogin(omar);
        ServerClock.getInstance().put("token", omar.get("token").getAsString());
        ImManager.getInstance().connect(UserUtil.getUserId(), UserUtil.getToken());
        // The connection completes asynchronously, so the test waits here; the test would
        // otherwise start with no IM link.
        waitFor(() -> ImManager.getInstance().isConnected());
    }

    @After
    public void tearDown() {
        // PartyManager is a single shared instance, so its listeners and party state would
        // otherwise leak into the next test.
        PartyManager.getInstance().removeListeners();
        PartyManager.getInstance().clear();
    }

    @Test
    public void startingFromThePartyTabOpensTheRoomAsHost() throws Exception {
        PartyConfigActivity page = openFromPartyTab();
        // no choice that the start would drop
        ViewGroup content = page.findViewById(android.R.id.content);
        // The content frame's first child is the page's root layout; exactly three children means
        // no extra choice rows were added.
        assertEquals(3, ((ViewGroup) content.getChildAt(0)).getChildCount());
        StartDriver.screenshot(page, new File("target/party-config.png"));

        page.binding.tvStart.performClick();
        Intent room = nextStarted();
        assertEquals(PartyRoomActivity.class.getName(), room.getComponent().getClassName());
        assertTrue(room.getBooleanExtra("isPartyHost", false));
        // The config page finishes itself once it has started the room.
        assertTrue(page.isFinishing());
        PartyManager party = PartyManager.getInstance();
        // The party takes id 10002, and the channel is named from it as party_10002.
        assertEquals(10002, party.getPartyId());
        assertEquals("party_10002", party.getChannelId());
    }

    private PartyConfigActivity openFromPartyTab() throws Exception {
        // A bare AppCompatActivity is enough to host the tab fragment, without the app's home
        // screen.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = (Fragment) ARouter.getInstance().build("/live/home/party").navigation();
        // commitNow creates the fragment's view at once, so requireView below does not throw.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.requireView().findViewById(R.id.tvPartyStart).performClick();
        Intent opened = nextStarted();
        assertEquals(PartyConfigActivity.class.getName(), opened.getComponent().getClassName());
        // Building from the captured intent passes its extras to the config page.
        return Robolectric.buildActivity(PartyConfigActivity.class, opened).setup().get();
    }

    private static Intent nextStarted() throws Exception {
        // A one-element array lets the lambda keep the intent, since a lambda cannot assign a
        // local variable.
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return opened[0];
    }

    private static void waitFor(BooleanSupplier condition) throws Exception {
        // Polls for up to 15 seconds of real time.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Each round advances the main looper's clock by 20 ms, running what is due, then
            // sleeps so background threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        // One last check after the deadline; it fails with this message if the condition still
        // does not hold.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
