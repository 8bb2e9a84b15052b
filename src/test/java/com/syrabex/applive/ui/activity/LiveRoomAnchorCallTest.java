package com.syrabex.applive.ui.activity;

import static com.syrabex.applive.ui.activity.LiveRoomActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.applive.R;
import com.syrabex.applive.ui.dialog.LiveBalancePopup;
import com.syrabex.appuser.ui.activity.WalletTest;
import com.syrabex.libservice.manager.call.CallManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.internal.RtcEngineImpl;

/**
 * A call to a host live in her room: Omar's room takes Lina's call in its call panel (the call
 * page does not open); Lina, who pays, has coins for one minute, and when the next minute cannot
 * be paid the room shows its low-balance hint until Lina's side ends the call. The caller is
 * played through the servers (API calls, RTC channel).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomAnchorCallTest {

    private static final long LINA = 10001L;
    private static final long OMAR = 10002L;

    @Test
    public void herRoomTakesTheCallAndShowsTheLowBalanceHintWhenTheCallersCoinsRunOut() throws Exception {
        LiveRoomActivity room = LiveWaitingRoomTest.goLive();
        JsonObject lina = StartDriver.server().getStore().user(LINA);
        lina.addProperty("rechargeCoin", StartDriver.server().getStore().user(OMAR).get("callVideoPrice").getAsInt());
        String linaToken = StartDriver.login("5550001", "lina1234").get("token").getAsString();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();

        JsonObject params = new JsonObject();
        params.addProperty("answerId", OMAR);
        params.addProperty("callType", 2);
        JsonObject call = WalletTest.post("v2/chat/call/start", params, linaToken).getAsJsonObject("data");
        long callId = call.get("callId").getAsLong();
        params.addProperty("callId", callId);

        // her room answers it in its panel, and the call page stays shut
        waitFor(() -> CallManager.getInstance().getCallBean().getCallId() == callId ? true : null);
        assertEquals(View.VISIBLE, room.findViewById(R.id.flCallContent).getVisibility());
        for (Intent started = app.getNextStartedActivity(); started != null; started = app.getNextStartedActivity()) {
            assertNotEquals(CallWorkActivity.class.getName(), started.getComponent().getClassName());
        }

        // Lina comes into the call's channel: the first minute is charged, the second cannot be
        RtcEngineImpl linaRtc = new RtcEngineImpl();
        linaRtc.joinChannel(null, call.get("channelId").getAsString(), (int) LINA, new ChannelMediaOptions());
        waitFor(() -> lina.get("rechargeCoin").getAsInt() == 0 ? true : null);
        runUntil(() -> app.getLatestPopupWindow() instanceof LiveBalancePopup, 90000);
        // the hint stays while the call goes on, until Lina's side ends it
        PopupWindow hint = app.getLatestPopupWindow();
        assertTrue(hint.isShowing());
        WalletTest.post("v2/chat/call/end", params, linaToken);
        runUntil(room::isFinishing, 20000);
        assertFalse(hint.isShowing());
        linaRtc.destroy();
    }

    /**
     * Runs the main looper's tasks one at a time until the condition holds: while the hint shows,
     * its fade loops and each of its frames moves Robolectric's clock, so the looper never idles.
     */
    private static void runUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            if (looper.isIdle()) {
                Thread.sleep(10);
            } else {
                looper.runOneTask();
            }
        }
    }
}
