package com.syrabex.apphome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.syrabex.StartDriver;
import com.syrabex.apphome.databinding.HomeActivityHomeBinding;
import com.syrabex.applive.ui.fragments.LiveHomeFragment;
import com.syrabex.applive.ui.fragments.LiveHomeMatchFragment;
import com.syrabex.applive.ui.fragments.LiveRoomListFragment;
import com.syrabex.applive.ui.fragments.ShortVideoFragment;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.ui.dialog.CallWaitingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

/**
 * The tabs of the main screen: a man's "Match" on the home page opens the match tab and his second
 * tab lists the live rooms; a woman (Omar) is reminded to wait for calls and her second tab holds
 * the videos.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Before
    public void pointAtServerStandIn() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.forgetLogin();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    @Test
    public void homeMatchButtonOpensTheMatchTabAndTheLiveTabListsTheRooms() throws Exception {
        StartDriver.storeLogin(StartDriver.login("5550001", "lina1234"));
        HomeActivity home = (HomeActivity) StartDriver.launch(15000).screen;
        HomeActivityHomeBinding binding = bind(home);
        Fragment liveHome = shownTab(home);
        assertTrue(liveHome instanceof LiveHomeFragment);

        // no match navigation type is set: "Match" goes to the match tab
        liveHome.requireView().findViewById(com.syrabex.applive.R.id.llFunction).performClick();
        assertTrue(waitFor(() -> shownTab(home) instanceof LiveHomeMatchFragment));
        assertEquals(View.GONE, binding.tabPartyLayout.getVisibility());

        binding.tabLiveLayout.performClick();
        assertTrue(waitFor(() -> shownTab(home) instanceof LiveRoomListFragment));
        assertEquals(HawkManager.getInstance().liveTab, HawkManager.getInstance().defaultTab);
    }

    @Test
    public void aWomanIsRemindedToWaitForCallsAndHerSecondTabHoldsTheVideos() throws Exception {
        StartDriver.storeLogin(StartDriver.login("5550002", "omar1234"));
        HomeActivity home = (HomeActivity) StartDriver.launch(15000).screen;
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof CallWaitingDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().dismiss();

        bind(home).tabLiveLayout.performClick();
        assertTrue(waitFor(() -> shownTab(home) instanceof ShortVideoFragment));
        assertEquals(HawkManager.getInstance().videoTab, HawkManager.getInstance().defaultTab);
    }

    private static HomeActivityHomeBinding bind(HomeActivity home) {
        return HomeActivityHomeBinding.bind(((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static Fragment shownTab(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == com.syrabex.apphome.R.id.fl_home && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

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
