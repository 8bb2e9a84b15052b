package com.syrabex.applive.ui.activity;

import static com.syrabex.applive.ui.activity.LiveRoomActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.applive.R;
import com.syrabex.libservice.ui.dialog.CallWaitingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A woman (Omar) chooses to take calls in her live room from the reminder at the start: her room
 * opens with her as its anchor, open on the server, and its content-safety snapshots reach it; its
 * bottom bar lies in the window, without a viewer's Call and Gift, and opens the room's chat, which
 * its Close closes.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveWaitingRoomTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aHostGoesLiveToTakeCallsAndHerRoomsSnapshotsReachTheServer() throws Exception {
        LiveRoomActivity room = goLive();

        JsonObject omar = StartDriver.server().getStore().user(10002);
        assertEquals(1, omar.get("liveState").getAsInt());
        waitFor(() -> omar.has("callSnapshots") ? true : null);
        assertEquals(10002, omar.getAsJsonArray("callSnapshots").get(0).getAsJsonObject().get("callId").getAsLong());

        // her room's bottom bar lies in the phone's window and shows her no viewer's Call or Gift;
        // her finger on it opens the room's chat, whose Close (inside its window) closes it
        View window = room.getWindow().getDecorView();
        assertTrue(bounds(room.findViewById(R.id.llBottomMenu)).bottom <= window.getHeight());
        assertFalse(room.findViewById(R.id.clCall).isShown());
        assertFalse(room.findViewById(R.id.sendGift).isShown());
        tap(window, room.findViewById(R.id.llEditChat));
        Dialog input = waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.etChat) != null ? ShadowDialog.getLatestDialog() : null);
        TextView close = (TextView) ((ViewGroup) input.findViewById(R.id.inputDialogRootLayout)).getChildAt(0);
        assertEquals("Close", close.getText().toString());
        assertTrue(bounds(close).top >= 0);
        tap(input.getWindow().getDecorView(), close);
        waitFor(() -> input.isShowing() ? null : true);
    }

    private static Rect bounds(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** A finger on the middle of the view, where the window has it. */
    private static void tap(View window, View view) {
        Rect at = bounds(view);
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0));
    }

    /** Omar, from the app's start, goes live in her room to take calls; her room, as its anchor. */
    static LiveRoomActivity goLive() throws Exception {
        StartDriver.useServerStandIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        StartDriver.storeLogin(StartDriver.login("5550002", "omar1234"));
        StartDriver.Arrival start = StartDriver.launch(15000);
        Dialog reminder = waitFor(() -> ShadowDialog.getLatestDialog() instanceof CallWaitingDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);

        reminder.findViewById(com.syrabex.libservice.R.id.llLiveWaiting).performClick();
        View confirm = reminder.findViewById(com.syrabex.libservice.R.id.tvConfirm);
        waitFor(() -> confirm.getVisibility() == View.VISIBLE ? true : null);
        StartDriver.Arrival arrival = StartDriver.follow(start.screen, confirm::performClick, 20000);
        assertEquals("/live/LiveRoomActivity", arrival.route);
        RecyclerView pages = arrival.screen.findViewById(R.id.rvRoom);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 1920);
        waitFor(() -> {
            TextView anchor = arrival.screen.findViewById(R.id.tvAnchorName);
            return anchor != null && "Omar".contentEquals(anchor.getText()) ? true : null;
        });
        return (LiveRoomActivity) arrival.screen;
    }
}
