package com.syrabex.applive.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.applive.R;
import com.syrabex.libservice.server.impl.ServerClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home match page (/live/home/match) of a signed-in man: its ring shows the women the server
 * offers for a random match, and the start button opens the call page to match.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHomeMatchFragmentTest {

    @Before
    public void signIn() throws Exception {
        StartDriver.useServerStandIn();
        JsonObject lina = StartDriver.login("5550001", "lina1234");
        StartDriver.storeLogin(lina);
        // what the app keeps for its requests after a login
        ServerClock.getInstance().put("token", lina.get("token").getAsString());
    }

    @Test
    public void ringShowsTheServersMatchUsersAndStartOpensTheCallPage() throws Exception {
        int offered = 0;
        for (JsonObject user : StartDriver.server().getStore().users()) {
            boolean visitor = user.has("visitor") && user.get("visitor").getAsBoolean();
            if (!visitor && user.has("sex") && user.get("sex").getAsInt() == 1) {
                offered++;
            }
        }
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LiveHomeMatchFragment page = (LiveHomeMatchFragment) ARouter.getInstance().build("/live/home/match").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        ViewGroup ring = page.requireView().findViewById(R.id.sphereLayout);
        long end = System.currentTimeMillis() + 20000;
        while (ring.getChildCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Math.min(offered, 12), ring.getChildCount());

        // the route is told even while its screen is not in the build (ARouter logs it as lost)
        ARouter.openLog();
        StartDriver.Arrival arrival = StartDriver.follow(activity,
                () -> page.requireView().findViewById(R.id.tvStartMatch).performClick(), 20000);
        assertEquals("/live/callWork", arrival.route);
    }
}
