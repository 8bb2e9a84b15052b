package com.syrabex.applive.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.syrabex.StartDriver;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.ui.dialog.FakeCallDialog2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Taking the call prompter's offer (see AIVideoFragmentTest): her name and the seconds left show,
 * and a man with the coins for her price calls her. In a class of its own, as the call it starts
 * would keep the prompter of the other tests away.
 */
@RunWith(RobolectricTestRunner.class)
public class AIVideoFragmentCallTest {

    @Before
    public void pointAtServerStandIn() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.forgetLogin();
    }

    @Test
    public void aManWithCoinsTakesTheOfferAndCallsHer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        StartDriver.server().getStore().user(10001).addProperty("rechargeCoin", 1000);
        StartDriver.storeLogin(StartDriver.login("5550001", "lina1234"));
        StartDriver.Arrival arrival = StartDriver.launch(15000);
        assertEquals("/home/home", arrival.route);
        FakeCallDialog2 prompt = null;
        for (int second = 0; second < 60 && prompt == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            prompt = shownPrompt();
        }
        assertNotNull(prompt);

        // her name and the seconds left show in the prompter
        assertEquals("Omar", prompt.mBinding.tvName.getText().toString());
        assertTrue(prompt.mBinding.tvDownTime.getText().toString().matches("\\(\\d+s\\)"));
        assertTrue(showsIn(prompt.mBinding.tvName, prompt) && showsIn(prompt.mBinding.tvDownTime, prompt));

        FakeCallDialog2 offer = prompt;
        StartDriver.Arrival call = StartDriver.follow(arrival.screen, () -> offer.mBinding.ivCall.performClick(), 10000);
        assertEquals("/live/callWork", call.route);
        assertEquals(10002, CallManager.getInstance().getCallBean().getOtherUser().getUserId());
        end(call.screen);
    }

    private static FakeCallDialog2 shownPrompt() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof FakeCallDialog2 && dialog.isShowing()) {
                return (FakeCallDialog2) dialog;
            }
        }
        return null;
    }

    /** The view shows within the dialog's window, with a size of its own. */
    private static boolean showsIn(View view, Dialog dialog) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && view.getHeight() > 0
                && at[1] + view.getHeight() <= dialog.getWindow().getDecorView().getHeight();
    }

    /** The system ends a call page. */
    private static void end(Activity page) {
        android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        system.runOnMainSync(() -> {
            system.callActivityOnPause(page);
            system.callActivityOnStop(page);
            system.callActivityOnDestroy(page);
        });
    }
}
