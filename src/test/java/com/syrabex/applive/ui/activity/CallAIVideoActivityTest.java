package com.syrabex.applive.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.applive.helper.CallFragmentSwitcher;
import com.syrabex.applive.ui.fragments.CallAIWithFragment;
import com.syrabex.libservice.server.impl.ServerClock;
import com.syrabex.libservice.server.result.CallMatchBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The AI video call: a man who holds match cards opens it, the server matches him with a woman,
 * her call-show video plays as her side of the call, and hanging up shows the result page with
 * her and the time watched; with the coins for her price, its video call offers to call her. A
 * match whose user has no video goes back to matching. The app's sex
 * codes: 2 a man (the seed's Lina), 1 a woman (Omar).
 */
@RunWith(RobolectricTestRunner.class)
public class CallAIVideoActivityTest {

    @Before
    public void pointAtServerStandIn() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.forgetLogin();
        StartDriver.server().getStore().user(10001).addProperty("callCardCount", 3);
        // Omar is online, so a match can find her
        StartDriver.server().getStore().user(10002).addProperty("state", 2);
    }

    @Test
    public void manWatchesTheMatchedWomansVideoThenSeesTheResult() throws Exception {
        StartDriver.server().getStore().user(10002).addProperty("callShowUrl", "video/callShow/omar.mp4");
        StartDriver.server().getStore().user(10001).addProperty("rechargeCoin", 1000);
        StartDriver.Arrival ai = openAIVideo();
        CallAIVideoActivity activity = (CallAIVideoActivity) ai.screen;
        assertTrue(waitFor(() -> activity.binding.tvHangUp.getVisibility() == View.VISIBLE));
        CallAIWithFragment video = (CallAIWithFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("/live/call/CallAIWithFragment");
        CallMatchBean match = (CallMatchBean) video.requireArguments().getSerializable("callMatchBean");
        assertEquals(10002, match.getUserBasic().getUserId());
        Thread.sleep(1100);

        StartDriver.Arrival result = followTo("/live/CallAIResultActivity", activity,
                () -> activity.binding.tvHangUp.performClick());
        CallAIResultActivity resultPage = (CallAIResultActivity) result.screen;
        assertEquals("Omar", resultPage.binding.tvName.getText().toString());
        assertTrue(resultPage.binding.tvVideoTime.getText().toString().compareTo("00:01") >= 0);
        assertTrue(activity.isFinishing());

        resultPage.binding.tvCallVideo.performClick();
        assertTrue(waitFor(() -> shownReplay() != null));
        android.widget.TextView name = shownReplay().findViewById(com.syrabex.applive.R.id.tvName);
        assertEquals("Omar", name.getText().toString());
        // her age, from her birthday (1999-01-01)
        android.view.ViewGroup gender = shownReplay().findViewById(com.syrabex.applive.R.id.atGender);
        int age = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1999;
        assertTrue(((android.widget.TextView) gender.getChildAt(0)).getText().toString().endsWith(" " + age));
    }

    private static android.app.Dialog shownReplay() {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog instanceof com.syrabex.applive.ui.dialog.CallAIReplayDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void aMatchWithoutVideoGoesBackToMatching() throws Exception {
        JsonObject omar = StartDriver.server().getStore().user(10002);
        omar.remove("callShowUrl");
        StartDriver.Arrival ai = openAIVideo();
        CallAIVideoActivity activity = (CallAIVideoActivity) ai.screen;
        CallFragmentSwitcher stages = new CallFragmentSwitcher(activity.getSupportFragmentManager(), 0);
        assertTrue(waitFor(() -> stages.getMatchFragment() != null && stages.getAIWithFragment() == null
                && activity.binding.tvHangUp.getVisibility() != View.VISIBLE));
    }

    /** Lina logs in, the app starts on home, and the AI video call is opened. */
    private static StartDriver.Arrival openAIVideo() throws Exception {
        JsonObject user = StartDriver.login("5550001", "lina1234");
        StartDriver.storeLogin(user);
        ServerClock.getInstance().put("token", user.get("token").getAsString());
        StartDriver.Arrival home = StartDriver.launch(15000);
        assertEquals("/home/home", home.route);
        return followTo("/live/CallAIVideoActivity", home.screen,
                () -> ARouter.getInstance().build("/live/CallAIVideoActivity").navigation());
    }

    /**
     * Does the action and follows the app until it opens the route (other screens opened on the
     * way are passed over).
     */
    private static StartDriver.Arrival followTo(String route, android.app.Activity from, Runnable action) throws InterruptedException {
        StartDriver.Arrival arrival = StartDriver.follow(from, action, 10000);
        for (int i = 0; i < 10 && arrival.route != null && !route.equals(arrival.route); i++) {
            arrival = StartDriver.follow(from, () -> {
            }, 10000);
        }
        assertEquals(route, arrival.route);
        return arrival;
    }

    private static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
