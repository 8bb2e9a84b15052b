package com.syrabex.applive.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrabex.StartDriver;
import com.syrabex.applive.R;
import com.syrabex.applive.ui.activity.CallWorkActivity;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.server.impl.ServerClock;
import com.syrabex.libservice.ui.dialog.RandomMatchDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The match button of the discover feed opens the random match dialog over the users the server
 * offers for a match; its start button starts matching (the call page opens), which calls a woman
 * who can take a call and takes one of the caller's match cards.
 */
@RunWith(RobolectricTestRunner.class)
public class RandomMatchDialogTest {

    /**
     * The edited seed is written under target and its path is set in the start.seed property
     * before useServerStandIn runs. The login, token and config fetch all come after that start.
     */
    @Before
    public void signIn() throws Exception {
        // The server's config has match navigation on: a match starts at once (else the home
        // screen is sent to its match tab).
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).getAsJsonObject();
        // Only this config key changes; every other part of the seed is written back as it was
        // read.
        seed.getAsJsonObject("config").addProperty("callMatchNavigationType", 1);
        Path file = Path.of("target/seed-match-navigation.json");
        Files.writeString(file, seed.toString());
        System.setProperty("start.seed", file.toString());
        StartDriver.useServerStandIn();
        JsonObject lina = StartDriver.login("5550001", "lina1234");
        StartDriver.storeLogin(lina);
        ServerClock.getInstance().put("token", lina.get("token").getAsString());
        // A one-element array lets the subscribe lambda set a flag that the test thread reads,
        // since a plain local boolean cannot be assigned inside a lambda.
        boolean[] loaded = new boolean[1];
        HawkManager.getInstance().fetchConfig().subscribe(config -> loaded[0] = true, Throwable::printStackTrace);
        // Allows at most 10 s, idling the paused main looper each 20 ms pass so the fetch's
        // main-thread callbacks can run. On timeout the assertion below fails instead of the test
        // hanging.
        long end = System.currentTimeMillis() + 10000;
        while (!loaded[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Confirms the edited value reached the app's cached config, so the tests below run on the
        // navigation path they expect.
        assertEquals(1, HawkManager.getInstance().getConfig().getCallMatchNavigationType());
    }

    @Test
    public void matchButtonShowsTheMatchUsersAndStartOpensTheCallPage() throws Exception {
        // Counts the users the match ring may show: non-visitor users whose sex field is 1, where
        // a missing visitor field counts as not a visitor. With 5 such users the ring must hold
        // min(5, 12) = 5 children; with 20 it caps at 12.
        int offered = 0;
        for (JsonObject user : StartDriver.server().getStore().users()) {
            boolean visitor = user.has("visitor") && user.get("visitor").getAsBoolean();
            if (!visitor && user.has("sex") && user.get("sex").getAsInt() == 1) {
                offered++;
            }
        }
        // The router's fragment is added to a bare activity's content root with commitNow, so its
        // view exists before the click.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment page = (Fragment) ARouter.getInstance().build("/live/discover").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        page.requireView().findViewById(R.id.imgCallMatch).performClick();
        long end = System.currentTimeMillis() + 20000;
        // getLatestDialog is null or some other dialog until the click's work finishes. Since
        // instanceof is false for null, the loop keeps idling for up to 20 s.
        while (!(ShadowDialog.getLatestDialog() instanceof RandomMatchDialog) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RandomMatchDialog);
        assertTrue(dialog.isShowing());
        ViewGroup ring = dialog.findViewById(com.syrabex.libservice.R.id.sphereLayout);
        assertEquals(Math.min(offered, 12), ring.getChildCount());

        ARouter.openLog();
        // follow performs the start tap and waits up to 20 s for the next screen. The route must
        // be the call page and the dialog must have closed.
        StartDriver.Arrival arrival = StartDriver.follow(activity,
                () -> dialog.findViewById(com.syrabex.libservice.R.id.tvStartMatch).performClick(), 20000);
        assertEquals("/live/callWork", arrival.route);
        assertFalse(dialog.isShowing());
    }

    /**
     * Seeds user 10001 with 3 match cards and 600 coins, creates an online user, and grants camera
     * and microphone up front. After the start tap, the prepare fragment must appear within 11 s
     * with a positive call id, and the new user must be the other side. Exactly one card must be
     * taken, and a hang-up tap must finish the call activity within 15 s.
     */
    @Test
    public void aStartedMatchCallsTheMatchedWomanWithinElevenSeconds() throws Exception {
        // Lina holds match cards, so the match page matches at once, and the coins for a call
        StartDriver.server().getStore().user(10001).addProperty("callCardCount", 3);
        StartDriver.server().getStore().user(10001).addProperty("rechargeCoin", 600);
        // Omar is offline; Zara is online and can take a call
        JsonObject zara = new JsonObject();
        zara.addProperty("nickname", "Zara");
        zara.addProperty("sex", 1);
        zara.addProperty("birthday", 946684800000L);
        zara.addProperty("state", 2);
        StartDriver.server().getStore().createUser(zara);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment page = (Fragment) ARouter.getInstance().build("/live/discover").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.requireView().findViewById(R.id.imgCallMatch).performClick();
        long end = System.currentTimeMillis() + 20000;
        while (!(ShadowDialog.getLatestDialog() instanceof RandomMatchDialog) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        StartDriver.Arrival arrival = StartDriver.follow(activity,
                () -> dialog.findViewById(com.syrabex.libservice.R.id.tvStartMatch).performClick(), 20000);
        // The arrival's screen is cast to CallWorkActivity, so landing on any other screen fails
        // here with a ClassCastException.
        CallWorkActivity call = (CallWorkActivity) arrival.screen;

        // The 11 s bound is the deadline the test name sets; end is reused from the dialog wait
        // and reset here.
        end = System.currentTimeMillis() + 11000;
        while (call.getCallFragmentHelper().getPrepareFragment() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(call.getCallFragmentHelper().getPrepareFragment());
        assertTrue(CallManager.getInstance().getCallBean().getCallId() > 0);
        assertEquals("Zara", CallManager.getInstance().getCallBean().getOtherUser().getNickname());
        // Three cards were seeded and one is taken by the match, so the server's store must now
        // hold 2.
        assertEquals(2, StartDriver.server().getStore().user(10001).get("callCardCount").getAsInt());

        // he hangs up while it rings: the call is over
        call.getCallFragmentHelper().getPrepareFragment().requireView().findViewById(R.id.imgHangUp).performClick();
        // isFinishing turns true once finish has been called, so the loop stops without waiting
        // for the activity to be destroyed.
        end = System.currentTimeMillis() + 15000;
        while (!call.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(call.isFinishing());
    }
}
