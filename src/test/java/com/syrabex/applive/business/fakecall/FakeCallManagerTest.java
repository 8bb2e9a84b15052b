package com.syrabex.applive.business.fakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.syrabex.StartDriver;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonObject;
import com.syrabex.applive.ui.activity.CallWorkActivity;
import com.syrabex.applive.ui.activity.CallingFakeActivity;
import com.syrabex.applive.ui.fragments.LiveHomeFragment;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.component.dialog.RechargeDialog;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.router.RouterHelper;
import com.syrabex.libservice.server.impl.ServerClock;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

/**
 * The sweet call a man gets (the app's "sweet call V2"): the server names an online woman, her
 * ringing page shows her name and age, and picking up calls her for real when his coins pay a minute. Picking up without the price of a
 * minute opens the recharge sheet instead, and the caller hears when it is over; with nobody
 * online nothing rings. A man staying on his Hot list gets a fake call too, from a woman without a
 * birthday as well, and picking up calls her. The app's sex codes: 2 a man (the seed's Lina and
 * Mia; Mia holds 300 coins), 1 a woman (Omar, 60 coins a minute).
 */
@RunWith(RobolectricTestRunner.class)
// Screens of earlier tests in this JVM stay open, and the call flow starts from the top one: the
// call test (first by name) runs first
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FakeCallManagerTest {

    private final AtomicInteger entered = new AtomicInteger();
    private final AtomicInteger completed = new AtomicInteger();

    @Before
    public void pointAtServerStandIn() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.forgetLogin();
        // Lina has signed in today: home's daily sign-in would give her a minute's tokens
        StartDriver.server().getStore().user(10001).addProperty("signDay", LocalDate.now(ZoneOffset.UTC).toEpochDay());
    }

    @Test
    public void anOnlineWomanRingsAndPickingUpCallsHer() throws Exception {
        StartDriver.server().getStore().user(10002).addProperty("state", 1);
        // Lina's coins pay the call (the page reads them as tokenBalance)
        StartDriver.server().getStore().user(10001).addProperty("rechargeCoin", 1000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppCompatActivity home = startHome("5550001", "lina1234");

        StartDriver.Arrival ringing = followTo("/live/callingFake",
                () -> RouterHelper.getCallService().openSweetCallV2(), home);
        CallingFakeActivity page = (CallingFakeActivity) ringing.screen;
        assertEquals("Omar", page.binding.tvName.getText().toString());
        // her age, from her birthday (1999-01-01)
        int age = java.time.Period.between(java.time.LocalDate.of(1999, 1, 1), java.time.LocalDate.now()).getYears();
        assertEquals("\u2640 " + age, page.binding.genderSexView.getText().toString());
        // her picture and age lie over the page's background, not under it
        ViewGroup content = (ViewGroup) page.binding.imgBg.getParent();
        assertTrue(content.indexOfChild(page.binding.imgBg) < content.indexOfChild(page.binding.imgAvatar));
        assertTrue(content.indexOfChild(page.binding.imgBg) < content.indexOfChild(page.binding.genderSexView));

        StartDriver.Arrival call = followTo("/live/callWork", () -> page.binding.imgPickUp.performClick(), page);
        assertTrue(call.screen instanceof CallWorkActivity);
        assertEquals(10002, CallManager.getInstance().getCallBean().getOtherUser().getUserId());
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutThePriceOfAMinutePickingUpOffersRechargeAndClosingEndsTheCall() throws Exception {
        StartDriver.server().getStore().user(10002).addProperty("state", 1);
        StartDriver.server().getStore().user(10001).addProperty("rechargeCoin", 0);
        AppCompatActivity home = startHome("5550001", "lina1234");

        StartDriver.Arrival ringing = followTo("/live/callingFake", () -> startSweetCall(home), home);
        assertEquals("/live/callingFake", ringing.route);
        CallingFakeActivity page = (CallingFakeActivity) ringing.screen;
        assertEquals("Omar", page.binding.tvName.getText().toString());
        assertEquals(0, completed.get());

        page.binding.imgPickUp.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof RechargeDialog && d.isShowing()));
        assertFalse(page.isFinishing());

        page.binding.imgClose.performClick();
        assertTrue(waitFor(() -> completed.get() == 1));
        assertTrue(page.isFinishing());
        assertEquals(0, entered.get());
    }

    @Test
    public void withNoBirthdayAWomanRingsAManStayingOnHisHotListAndPickingUpCallsHer() throws Exception {
        // the one woman online was added at the server without a birthday
        StartDriver.server().getStore().user(10002).addProperty("state", 0);
        JsonObject fields = new JsonObject();
        fields.addProperty("nickname", "Nora");
        fields.addProperty("sex", 1);
        fields.addProperty("state", 1);
        long nora = StartDriver.server().getStore().createUser(fields).get("userId").getAsLong();
        try {
            AppCompatActivity home = startHome("5550001", "lina1234");
            Fragment liveHome = null;
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                liveHome = fragment instanceof LiveHomeFragment ? fragment : liveHome;
            }
            ViewPager pages = liveHome.requireView().findViewById(com.syrabex.applive.R.id.viewPager);
            pages.setCurrentItem(HawkManager.getInstance().tabList.indexOf("recommend"));

            // he stays on the list a while
            StartDriver.Arrival ringing = followTo("/live/callFake",
                    () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16)), home);
            assertEquals("Nora", ((TextView) ringing.screen.findViewById(com.syrabex.applive.R.id.tvName)).getText().toString());

            // picking up calls her: the call page shows her
            StartDriver.server().getStore().user(10001).addProperty("rechargeCoin", 1000);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
            StartDriver.Arrival call = followTo("/live/callWork",
                    () -> ringing.screen.findViewById(com.syrabex.applive.R.id.imgPickUp).performClick(), ringing.screen);
            assertEquals(nora, CallManager.getInstance().getCallBean().getOtherUser().getUserId());
            TextView name = call.screen.findViewById(com.syrabex.applive.R.id.tvName);
            assertTrue(waitFor(() -> "Nora".contentEquals(name.getText())));
        } finally {
            StartDriver.server().getStore().removeUser(nora);
        }
    }

    @Test
    public void withNobodyOnlineNothingRings() throws Exception {
        StartDriver.server().getStore().user(10002).addProperty("state", 0);
        AppCompatActivity home = startHome("5550001", "lina1234");

        assertNull(followTo("/live/callingFake", () -> startSweetCall(home), home));
        assertTrue(waitFor(() -> completed.get() == 1));
        assertEquals(0, entered.get());
    }

    private static AppCompatActivity startHome(String phone, String password) throws Exception {
        JsonObject user = StartDriver.login(phone, password);
        StartDriver.storeLogin(user);
        ServerClock.getInstance().put("token", user.get("token").getAsString());
        StartDriver.Arrival home = StartDriver.launch(15000);
        assertEquals("/home/home", home.route);
        return (AppCompatActivity) home.screen;
    }

    /**
     * Does the action on the screen and follows the app until it opens the route, from whichever
     * open screen it starts it (the call flow starts from the top one; other screens opened on the
     * way are passed over); null when it does not.
     */
    private static StartDriver.Arrival followTo(String route, Runnable action, Activity from) throws InterruptedException {
        StartDriver.Arrival arrival = StartDriver.follow(from, action, 3000);
        long end = System.currentTimeMillis() + 12000;
        while (!route.equals(arrival.route) && System.currentTimeMillis() < end) {
            for (Activity open : ActivityUtils.getActivityList()) {
                arrival = StartDriver.follow(open, () -> {
                }, 200);
                if (route.equals(arrival.route)) {
                    break;
                }
            }
        }
        return route.equals(arrival.route) ? arrival : null;
    }

    private void startSweetCall(AppCompatActivity home) {
        FakeCallManager.startInActivity(2, home, () -> {
            entered.incrementAndGet();
            return Unit.INSTANCE;
        }, () -> {
            completed.incrementAndGet();
            return Unit.INSTANCE;
        });
    }

    private static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
