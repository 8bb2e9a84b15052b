package com.syrabex.apphome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.syrabex.StartDriver;
import com.syrabex.apphome.databinding.HomeActivityHomeBinding;
import com.syrabex.appuser.UserDriver;
import com.syrabex.applive.ui.dialog.GameBetDialog;
import com.syrabex.applive.ui.fragments.LiveGameFragment;
import com.syrabex.applive.ui.fragments.LiveHomeFragment;
import com.syrabex.applive.ui.fragments.LiveHomeMatchFragment;
import com.syrabex.applive.ui.fragments.LiveRoomListFragment;
import com.syrabex.applive.ui.fragments.ShortVideoFragment;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.ui.dialog.CallWaitingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import app.user.UserManager;

/**
 * The tabs of the main screen: a man's "Match" on the home page opens the match tab and his second
 * tab lists the live rooms, and a game of the home page's list opens when tapped (a web game, the bet game); a woman (Omar) is reminded to wait for calls, waits for them until she
 * leaves, and her second tab holds the videos; a reminder due while she is on the Messages tab shows when she comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Before
    public void pointAtServerStandIn() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.forgetLogin();
        // Every media source that a screen plays is reported with a 10000 ms duration and no
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    @Test
    public void homeMatchButtonOpensTheMatchTabAndTheLiveTabListsTheRooms() throws Exception {
        StartDriver.storeLogin(StartDriver.login("5550001", "lina1234"));
        HomeActivity home = (HomeActivity) StartDriver.launch(15000).screen;
        HomeActivityHomeBinding binding = bind(home);
        // The first tab shown after launch must be the live home.
        Fragment liveHome = shownTab(home);
        assertTrue(liveHome instanceof LiveHomeFragment);

        // no match navigation type is set: "Match" goes to the match tab
        liveHome.requireView().findViewById(com.syrabex.applive.R.id.llFunction).performClick();
        assertTrue(waitFor(() -> shownTab(home) instanceof LiveHomeMatchFragment));
        // Opening the match tab leaves the party tab hidden.
        assertEquals(View.GONE, binding.tabPartyLayout.getVisibility());

        binding.tabLiveLayout.performClick();
        assertTrue(waitFor(() -> shownTab(home) instanceof LiveRoomListFragment));
        // Once the room list is shown, the default tab stored in HawkManager must equal its
        // live-tab value.
        assertEquals(HawkManager.getInstance().liveTab, HawkManager.getInstance().defaultTab);

        // the home page's game list: a tapped game (the seed's, a web game) opens
        Fragment games = null;
        // The last LiveGameFragment among the live home's child fragments is kept; if there is
        // none, games stays null.
        for (Fragment page : liveHome.getChildFragmentManager().getFragments()) {
            games = page instanceof LiveGameFragment ? page : games;
        }
        RecyclerView list = games.requireView().findViewById(com.syrabex.applive.R.id.recyclerView);
        // The seed's game list holds three games.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3));
        // a native game's row opens its game in place: the bet game (the seed's third)
        layout(list, 2).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("GameBetDialog") instanceof GameBetDialog));
        // getChildAt(0) is the first attached row, not adapter position 0, so the list is scrolled
        // back and laid out again before that row is clicked.
        layout(list, 0);
        // follow clicks the first game and reports the route and screen that open; a web game
        // opens the web route with its address in the "url" extra.
        StartDriver.Arrival game = StartDriver.follow(home, () -> list.getChildAt(0).performClick(), 10000);
        assertEquals("/service/web", game.route);
        assertEquals("https://games.example/wheel", game.screen.getIntent().getStringExtra("url"));
    }

    @Test
    public void aWomanIsRemindedToWaitForCallsAndWaitsHerSecondTabHoldsTheVideos() throws Exception {
        // The permissions are granted before launch, so the call flow started below sees them as
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        StartDriver.storeLogin(StartDriver.login("5550002", "omar1234"));
        HomeActivity home = (HomeActivity) StartDriver.launch(15000).screen;
        // The reminder shows by itself after launch, with no click needed.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof CallWaitingDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog reminder = ShadowDialog.getLatestDialog();

        bind(home).tabLiveLayout.performClick();
        assertTrue(waitFor(() -> shownTab(home) instanceof ShortVideoFragment));
        // For her account, the default tab equals the video-tab value.
        assertEquals(HawkManager.getInstance().videoTab, HawkManager.getInstance().defaultTab);

        // "Answer calls": the waiting starts on the server and its page shows
        View confirm = reminder.findViewById(com.syrabex.libservice.R.id.tvConfirm);
        // The confirm button may appear after the dialog does, so the test waits for it to be
        // visible before clicking it.
        assertTrue(waitFor(() -> confirm.getVisibility() == View.VISIBLE));
        StartDriver.Arrival arrival = StartDriver.follow(home, confirm::performClick, 10000);
        assertEquals("/live/callWork", arrival.route);
        FragmentActivity work = (FragmentActivity) arrival.screen;
        // The waiting page is a fragment tagged with its own route.
        assertTrue(waitFor(() -> work.getSupportFragmentManager().findFragmentByTag("/live/call/waiting") != null));
        JsonObject omar = StartDriver.server().getStore().user(10002);
        assertTrue(omar.has("waitingDetailId"));

        work.findViewById(com.syrabex.applive.R.id.imgBack).performClick();
        // Going back must both remove that record on the server and finish the page.
        assertTrue(waitFor(() -> !omar.has("waitingDetailId") && work.isFinishing()));
        // the page's call, which the app ends while no caller has come, was answered
        assertNotEquals("Unknown call", UserDriver.latestToastText());
    }

    /**
     * The list is scrolled, then measured and laid out at an exact 1080 by 1920, so its rows exist
     * at the scrolled position before one is clicked.
     */
    private static RecyclerView layout(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void aReminderDueOnTheMessagesTabShowsWhenSheComesBack() throws Exception {
        StartDriver.storeLogin(StartDriver.login("5550002", "omar1234"));
        UserManager.getInstance().login();
        // The config is fetched right away, and the test waits until a positive notice time has
        // arrived before overriding it.
        RxUtil.runNotObservable(HawkManager.getInstance().fetchConfig());
        assertTrue(waitFor(() -> HawkManager.getInstance().getConfig().getWaitingNoticeTime() > 0));
        // due every second, so that no real minutes pass
        HawkManager.getInstance().getConfig().setWaitingNoticeTime(1);
        // Built with Robolectric directly instead of through launch, so the controller can take
        // the activity down in the finally block.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        try {
            HomeActivity home = controller.get();
            assertTrue(waitFor(() -> reminder() != null));
            assertEquals("Earn up to 50$ today", ((android.widget.TextView) reminder().findViewById(
                    com.syrabex.libservice.R.id.tvTitle2)).getText().toString());
            reminder().dismiss();
            bind(home).tabMessageLayout.performClick();
            // Idling 30 times for 50 ms is about 1.5 s, longer than the one-second interval, so a
            // reminder falls due at least once and must still not show on this tab.
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertTrue(reminder() == null);

            bind(home).tabHomeLayout.performClick();
            assertTrue(waitFor(() -> reminder() != null));
        } finally {
            // Pausing, stopping and destroying the home ends it even if an assertion fails.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Only a showing CallWaitingDialog counts; a dismissed reminder or any other latest dialog
     * gives null.
     */
    private static Dialog reminder() {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest instanceof CallWaitingDialog && latest.isShowing() ? latest : null;
    }

    private static HomeActivityHomeBinding bind(HomeActivity home) {
        return HomeActivityHomeBinding.bind(((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static Fragment shownTab(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // Switching tabs hides fragments instead of removing them, so the shown tab is the
            // first one in fl_home that is not hidden.
            if (fragment.getId() == com.syrabex.apphome.R.id.fl_home && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Up to 200 polls with 25 ms sleeps, about 5 s; it returns false instead of throwing, so
     * callers wrap it in assertTrue.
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
