package com.syrabex.applive.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.applive.ui.adapter.ShortVideoAdapter;
import com.syrabex.applive.ui.fragments.ShortVideoFragment;
import com.syrabex.libservice.databinding.ViewTiktokControllerBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * A user's short videos: a man opens a woman's videos, the newest plays, he follows her from the
 * video, swipes on to her next one and closes the videos; the server keeps the follow and how
 * long he watched the first. The seed's Omar (10002) has two passed videos and one in review; Lina (10001) views.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPlayVideoActivityTest {

    private static final long OMAR = 10002L;

    @Before
    public void pointAtServerStandIn() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.forgetLogin();
        // The device's player plays any address it is given (there is no decoder here).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    @Test
    public void usersVideosPlayOneAfterAnotherAndTheViewerFollowsTheAuthor() throws Exception {
        StartDriver.storeLogin(StartDriver.login("5550001", "lina1234"));
        StartDriver.Arrival home = StartDriver.launch(15000);
        assertEquals("/home/home", home.route);

        StartDriver.Arrival arrival = StartDriver.follow(home.screen, () -> ARouter.getInstance()
                .build("/live/user/playVideo")
                .withLong("otherUserId", OMAR)
                .navigation(), 10000);
        assertEquals("/live/user/playVideo", arrival.route);
        UserPlayVideoActivity screen = (UserPlayVideoActivity) arrival.screen;
        ShortVideoFragment fragment = videoFragment(screen);
        RecyclerView list = fragment.requireView().findViewById(com.syrabex.applive.R.id.recyclerView);
        ShortVideoAdapter adapter = (ShortVideoAdapter) list.getAdapter();

        // Her two passed videos, newest first; the one in review is not shown to others.
        assertTrue(waitFor(() -> adapter.getData().size() == 2 && playerIn(list, 0)));
        ViewTiktokControllerBinding first = overlay(list, 0);
        assertEquals("Omar", first.tvUserName.getText().toString());
        assertEquals("Coffee with @Mia before work", first.tvExpandContent.getText().toString());
        assertEquals(View.VISIBLE, first.imgFollow.getVisibility());

        first.imgFollow.performClick();
        assertTrue(waitFor(() -> first.imgFollow.getVisibility() == View.GONE));
        assertTrue(ids(viewer(), "follows").contains(String.valueOf(OMAR)));

        list.smoothScrollToPosition(1);
        assertTrue(waitFor(() -> playerIn(list, 1)));
        assertEquals("Morning walk by the sea", overlay(list, 1).tvExpandContent.getText().toString());
        // Her other video shows her as followed too.
        assertEquals(View.GONE, overlay(list, 1).imgFollow.getVisibility());
        assertTrue(waitFor(() -> {
            try {
                return ids(viewer(), "watchRecords").contains("502");
            } catch (Exception e) {
                return false;
            }
        }));

        // The close button leaves the videos.
        overlay(list, 1).imgClose.performClick();
        assertTrue(waitFor(screen::isFinishing));
    }

    private static JsonObject viewer() throws Exception {
        return StartDriver.server().getStore().user(10001L);
    }

    /** The user ids of a list field, or the video ids of watch records, as text. */
    private static String ids(JsonObject user, String key) {
        StringBuilder out = new StringBuilder();
        if (user.has(key)) {
            for (JsonElement e : user.getAsJsonArray(key)) {
                out.append(e.isJsonObject() ? e.getAsJsonObject().get("videoId").getAsString() : e.getAsString()).append(',');
            }
        }
        return out.toString();
    }

    private static ShortVideoFragment videoFragment(UserPlayVideoActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShortVideoFragment) {
                return (ShortVideoFragment) f;
            }
        }
        throw new AssertionError("no ShortVideoFragment");
    }

    private static ViewTiktokControllerBinding overlay(RecyclerView list, int position) {
        ShortVideoAdapter.ViewHolder holder = (ShortVideoAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.getTikTokView().getBinding();
    }

    /** Whether the one player sits in the page at position (and is not idle). */
    private static boolean playerIn(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (!(holder instanceof ShortVideoAdapter.ViewHolder)) {
            return false;
        }
        ViewGroup container = ((ShortVideoAdapter.ViewHolder) holder).getContainer();
        if (container.getChildCount() == 0 || !(container.getChildAt(0) instanceof VideoView)) {
            return false;
        }
        VideoView player = (VideoView) container.getChildAt(0);
        assertSame(container, player.getParent());
        return player.getCurrentPlayState() != VideoView.STATE_IDLE;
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
