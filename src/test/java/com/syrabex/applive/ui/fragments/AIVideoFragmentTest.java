package com.syrabex.applive.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.libservice.ui.dialog.FakeCallDialog2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The call prompter of a man's live home tab: a man who has not recharged is offered a call with
 * a woman the server picks once the server's wait has passed (2 s in the seed), at most the
 * server's number of times a day (3 in the seed), each woman in turn with her call-show photo as
 * the prompt's background. The app's sex codes: 2 a man, 1 a woman (the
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
    public void manOnHomeIsOfferedCallsWithEachWomanInTurnUpToTheServersNumberForTheDay() throws Exception {
        // Omar and Nora have uploaded a call-show photo, Zoe none
        StartDriver.server().getStore().user(10002).addProperty("callShowUrl", upload("omar.jpg"));
        addWoman("Nora").addProperty("callShowUrl", upload("nora.jpg"));
        addWoman("Zoe");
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
                if (offers.size() == 3) {
                    prompt.mBinding.ivClose.performClick();
                    assertFalse(prompt.isShowing());
                }
            }
        }
        assertEquals(3, offers.size());
        // each in turn, her call-show photo drawn as the prompt's background
        assertEquals("Omar", offers.get(0).mBinding.tvName.getText().toString());
        assertNotNull(offers.get(0).mBinding.ivBg.getDrawable());
        assertEquals("Nora", offers.get(1).mBinding.tvName.getText().toString());
        assertNotNull(offers.get(1).mBinding.ivBg.getDrawable());
        assertEquals("Zoe", offers.get(2).mBinding.tvName.getText().toString());
        assertNull(offers.get(2).mBinding.ivBg.getDrawable());
    }

    private static JsonObject addWoman(String name) throws IOException {
        JsonObject fields = new JsonObject();
        fields.addProperty("nickname", name);
        fields.addProperty("sex", 1);
        return StartDriver.server().getStore().createUser(fields);
    }

    /** Puts a picture on the server's file storage, as the app's upload does; answers its kept path. */
    private static String upload(String name) throws IOException {
        HttpURLConnection put = (HttpURLConnection) new URL(StartDriver.server().getUrl() + "files/cover/" + name).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        assertEquals(200, put.getResponseCode());
        return "/cover/" + name;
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
