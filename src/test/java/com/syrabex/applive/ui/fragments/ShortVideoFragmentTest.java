package com.syrabex.applive.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrabex.StartDriver;
import com.syrabex.applive.ui.activity.UserPlayVideoActivity;
import com.syrabex.applive.ui.adapter.ShortVideoAdapter;
import com.syrabex.libservice.databinding.ViewTiktokControllerBinding;
import com.syrabex.libservice.server.entity.ShortVideoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The rules of a user's own short videos: the author sees hers in review too, with the delete
 * menu only on those the review has passed and no call button on her own; deleting one takes it
 * off the server. The seed's Omar (10002) has videos 501, 502 (passed) and 503 (in review).
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoFragmentTest {

    /**
     * Passed as otherUserId while signed in as this same user, so the page lists the viewer's own
     * videos.
     */
    private static final long OMAR = 10002L;

    @Before
    public void pointAtServerStandIn() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.forgetLogin();
        // MediaInfo takes a duration of 10000 ms and a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    @Test
    public void authorSeesHerVideosInReviewAndDeletesAPassedOne() throws Exception {
        JsonObject omar = StartDriver.login("5550002", "omar1234");
        StartDriver.storeLogin(omar);
        // launch waits up to 15 s for the first screen, and the route below is followed from that
        // screen.
        StartDriver.Arrival home = StartDriver.launch(15000);
        StartDriver.Arrival arrival = StartDriver.follow(home.screen, () -> ARouter.getInstance()
                .build("/live/user/playVideo")
                .withLong("otherUserId", OMAR)
                .navigation(), 10000);
        UserPlayVideoActivity screen = (UserPlayVideoActivity) arrival.screen;
        RecyclerView list = videoFragment(screen).requireView().findViewById(com.syrabex.applive.R.id.recyclerView);
        ShortVideoAdapter adapter = (ShortVideoAdapter) list.getAdapter();

        // Three rows means the in-review video is listed to its author beside the two passed ones.
        // It comes first, with status 0.
        assertTrue(waitFor(() -> adapter.getData().size() == 3));
        List<ShortVideoBean> videos = adapter.getData();
        assertEquals(503L, videos.get(0).getId());
        assertEquals(0, videos.get(0).getStatus());

        // Row 0 is the in-review video: its more menu is gone and its close button is shown.
        ViewTiktokControllerBinding inReview = overlay(list, 0);
        assertEquals(View.GONE, inReview.imgMoreMenu.getVisibility());
        assertEquals(View.VISIBLE, inReview.imgClose.getVisibility());

        // A holder only exists once the row is laid out, so after scrolling the test waits for
        // position 1 to bind.
        list.scrollToPosition(1);
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(1) != null));
        ViewTiktokControllerBinding passed = overlay(list, 1);
        assertEquals(502L, videos.get(1).getId());
        assertEquals(View.VISIBLE, passed.imgMoreMenu.getVisibility());
        // != VISIBLE accepts both GONE and INVISIBLE; the only rule is that no call button shows
        // on one's own video.
        assertTrue(passed.imgCall.getVisibility() != View.VISIBLE);

        passed.imgMoreMenu.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The more-menu tap posts its confirm dialog, so the looper is idled once before the
        // latest dialog is read.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.findViewById(com.syrabex.libbase.R.id.positive).performClick();

        // Rows drop from 3 to 2 once the delete reply lands. The server's list must then read 503
        // then 501, each id followed by the comma that ownVideoIds appends.
        assertTrue(waitFor(() -> adapter.getData().size() == 2));
        assertEquals("503,501,", ownVideoIds(StartDriver.server().getStore().user(OMAR).get("token").getAsString()));
    }

    /** The author's videos as the server now lists them. */
    private static String ownVideoIds(String token) throws Exception {
        // The token is sent as a JSON object, URL-encoded into the params query of a GET. For two
        // listed ids 503 and 501 the result is "503,501,".
        JsonObject params = new JsonObject();
        params.addProperty("token", token);
        URL url = new URL(StartDriver.server().getUrl() + "v1/user/shortVideo/my/list?params="
                + URLEncoder.encode(params.toString(), StandardCharsets.UTF_8));
        // HttpURLConnection.getInputStream throws on an error status, which fails the test here.
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        StringBuilder ids = new StringBuilder();
        try (InputStream in = c.getInputStream()) {
            JsonObject envelope = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            envelope.getAsJsonObject("data").getAsJsonArray("list")
                    .forEach(v -> ids.append(v.getAsJsonObject().get("id").getAsLong()).append(','));
        }
        return ids.toString();
    }

    /**
     * Returns the first ShortVideoFragment among the page's top-level fragments, and throws
     * AssertionError if there is none.
     */
    private static ShortVideoFragment videoFragment(UserPlayVideoActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShortVideoFragment) {
                return (ShortVideoFragment) f;
            }
        }
        throw new AssertionError("no ShortVideoFragment");
    }

    /**
     * Asserts the row is bound before casting, so a row that is not laid out fails clearly instead
     * of with a NullPointerException.
     */
    private static ViewTiktokControllerBinding overlay(RecyclerView list, int position) {
        ShortVideoAdapter.ViewHolder holder = (ShortVideoAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.getTikTokView().getBinding();
    }

    /**
     * Runs up to 300 rounds: idle, check, sleep 50 ms of real time for background threads, then
     * advance the paused looper by 100 ms so delayed posts fire. That is about 15 s of wall time
     * and 30 s of looper time.
     */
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
