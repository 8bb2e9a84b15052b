package com.syrabex.apphome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.apphome.databinding.HomeActivityHomeBinding;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libservice.manager.app.HawkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * The main screen: a signed-in user's start opens /home/home with its tabs; the badge of tokens to
 * receive, which the server stand-in holds for the user, is cleared on the server when the user
 * opens the "me" tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void pointAtServerStandIn() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.forgetLogin();
    }

    @Test
    public void signedInStartOpensHomeAndTheMeTabClearsTheTokenBadge() throws Exception {
        JsonObject user = StartDriver.login("5550001", "lina1234");
        StartDriver.storeLogin(user);

        StartDriver.Arrival arrival = StartDriver.launch(15000);
        assertEquals("/home/home", arrival.route);
        assertTrue(arrival.screen instanceof HomeActivity);
        HomeActivity home = (HomeActivity) arrival.screen;
        HomeActivityHomeBinding binding = HomeActivityHomeBinding.bind(
                ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));

        // the badge list the server holds for the user arrives
        assertTrue(waitFor(() -> KVUtil.get("tag_receive_token", false)));
        assertEquals(20, (int) KVUtil.get("tag_receive_token_num", 0));

        binding.tabMyLayout.performClick();

        assertEquals(HawkManager.getInstance().myTab, HawkManager.getInstance().defaultTab);
        assertTrue(waitFor(() -> !KVUtil.get("tag_receive_token", true)));
        JsonObject badge = StartDriver.server().getStore().user(10001)
                .getAsJsonArray("badges").get(0).getAsJsonObject();
        assertEquals(0, badge.get("code").getAsInt());
        assertFalse(home.isFinishing());
    }

    /**
     * Polls up to 200 times: each pass idles the main looper, checks the condition, then sleeps 25
     * ms, so about 5 seconds plus run time. Returns false on timeout, and the calling assertTrue
     * then fails.
     */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(25);
        }
        return false;
    }
}
