package com.syrabex.applive.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalrivel.rxbus.RxBus;
import com.syrabex.StartDriver;
import com.syrabex.applive.ui.adapter.ShortVideoAdapter;
import com.syrabex.libservice.component.dialog.RechargeDialog;
import com.syrabex.libservice.databinding.ViewTiktokControllerBinding;
import com.syrabex.libservice.ui.dialog.CallWaitingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * The rules of the video tab (/live/home/video): it shows the other users' passed videos, a woman
 * may publish only once verified, and quick match without match chances offers a recharge. The
 * seed's Omar (10002, a woman) views; Mia (10003) has one passed video, 504.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTabTest {

    @Before
    public void pointAtServerStandIn() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.forgetLogin();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    @Test
    public void othersPassedVideosShowAWomanMustBeVerifiedToPublishAndQuickMatchOffersRecharge() throws Exception {
        StartDriver.storeLogin(StartDriver.login("5550002", "omar1234"));
        FragmentActivity home = (FragmentActivity) StartDriver.launch(15000).screen;
        // a woman is first reminded to wait for calls
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof CallWaitingDialog));
        ShadowDialog.getLatestDialog().dismiss();
        // Avatars for the quick-match button, posted before the tab opens (sticky).
        RxBus.get().postSticky(new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png", "d.png")), "tagQuickAvatar");
        Fragment tab = (Fragment) ARouter.getInstance().build("/live/home/video").navigation();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.requireView().findViewById(com.syrabex.applive.R.id.recyclerView);
        ShortVideoAdapter adapter = (ShortVideoAdapter) list.getAdapter();

        // Mia's one passed video; her own are not in her tab.
        assertTrue(waitFor(() -> adapter.getData().size() == 1 && list.findViewHolderForAdapterPosition(0) != null));
        assertEquals(504L, adapter.getData().get(0).getId());
        ViewTiktokControllerBinding video = overlay(list, 0);
        assertEquals(View.GONE, video.imgClose.getVisibility());
        assertEquals(View.VISIBLE, video.layoutPublishVideo.getVisibility());

        // The server lets women publish once verified; she is not yet.
        video.layoutPublishVideo.performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        TextView content = ShadowDialog.getLatestDialog().findViewById(com.syrabex.libbase.R.id.content);
        assertEquals(home.getString(com.syrabex.applive.R.string.live_verify_upload_video), content.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // Quick match: three of the avatars show; with no match chances left the recharge sheet opens.
        LinearLayout avatars = tab.requireView().findViewById(com.syrabex.applive.R.id.layoutQuickAvatar);
        assertEquals(3, avatars.getChildCount());
        tab.requireView().findViewById(com.syrabex.applive.R.id.layoutQuickMatch).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof RechargeDialog
                && ShadowDialog.getLatestDialog().isShowing()));
    }

    private static ViewTiktokControllerBinding overlay(RecyclerView list, int position) {
        ShortVideoAdapter.ViewHolder holder = (ShortVideoAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.getTikTokView().getBinding();
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        return false;
    }
}
