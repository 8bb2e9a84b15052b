package com.syrabex.applive.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syrabex.StartDriver;
import com.syrabex.libservice.ui.dialog.FakeCallDialog2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The call prompter of a man's live home tab: a man who has not recharged is offered a call with
 * a woman the server picks once the server's wait has passed (2 s in the seed), at most the
 * server's number of times a day (3 in the seed). The app's sex codes: 2 a man, 1 a woman (the
 * seed's Lina is 2, Omar 1).
 */
@RunWith(RobolectricTestRunner.class)
public class AIVideoFragmentTest {

    @Before
    public void pointAtServerStandIn() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.forgetLogin();
    }

    @Test
    public void manOnHomeIsOfferedCallsWithAWomanUpToTheServersNumberForTheDay() throws Exception {
        StartDriver.storeLogin(StartDriver.login("5550001", "lina1234"));
        StartDriver.Arrival arrival = StartDriver.launch(15000);
        assertEquals("/home/home", arrival.route);
        assertNotNull(waitForPrompter((FragmentActivity) arrival.screen));

        List<FakeCallDialog2> offers = new ArrayList<>();
        for (int second = 0; second < 200; second++) {
            runFor(Duration.ofSeconds(1));
            FakeCallDialog2 prompt = shownPrompt();
            if (prompt != null && !offers.contains(prompt)) {
                offers.add(prompt);
            }
        }
        assertEquals(3, offers.size());
        assertEquals("Omar", offers.get(0).mBinding.tvName.getText().toString());
    }

    /**
     * Runs the app's timers on; the prompter measures its wait on the wall clock, so real time
     * passes too, and the server's answers arrive on the way.
     */
    private static void runFor(Duration time) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        Thread.sleep(time.toMillis() / 10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FakeCallDialog2 shownPrompt() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof FakeCallDialog2 && dialog.isShowing()) {
                return (FakeCallDialog2) dialog;
            }
        }
        return null;
    }

    private static AIVideoFragment waitForPrompter(FragmentActivity home) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            AIVideoFragment found = find(home.getSupportFragmentManager().getFragments());
            if (found != null) {
                return found;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static AIVideoFragment find(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof AIVideoFragment) {
                return (AIVideoFragment) fragment;
            }
            if (fragment.isAdded()) {
                AIVideoFragment found = find(fragment.getChildFragmentManager().getFragments());
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
