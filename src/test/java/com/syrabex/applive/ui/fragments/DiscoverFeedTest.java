package com.syrabex.applive.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrabex.StartDriver;
import com.syrabex.applive.databinding.LiveFragmentDiscoverBinding;
import com.syrabex.libservice.server.entity.DiscoverBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * The discover page of a man's home: its first card is Omar, whose video the server serves, and
 * the preview plays it.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFeedTest {

    @Before
    public void signInLina() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.forgetLogin();
        // Every data source given to the shadow media player reports a 10000 ms duration and no
        // preparation delay, so the preview can prepare whatever URL the app sets.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        StartDriver.storeLogin(StartDriver.login("5550001", "lina1234"));
    }

    @Test
    public void theFirstCardsVideoPlays() throws Exception {
        FragmentActivity home = (FragmentActivity) StartDriver.launch(15000).screen;
        // A one-element array lets the lambda below store the fragment it finds, since a lambda
        // may only read effectively final locals.
        LiveDiscoverFragment[] discover = new LiveDiscoverFragment[1];
        assertTrue(waitFor(() -> (discover[0] = find(home)) != null && discover[0].getView() != null));
        LiveFragmentDiscoverBinding binding = LiveFragmentDiscoverBinding.bind(discover[0].requireView());
        assertTrue(waitFor(() -> binding.playerView.getPlayer() != null && binding.playerView.getPlayer().isPlaying()));
        assertEquals(View.VISIBLE, binding.holderLayout.getVisibility());

        // The adapter is cast unchecked; get(0) throws if it holds no data yet.
        DiscoverBean first = ((BaseQuickAdapter<DiscoverBean, ?>) binding.recyclerLoadRefreshView.getRecyclerView().getAdapter()).getData().get(0);
        assertEquals("Omar", first.getNickname());
        byte[] media = new URL(first.getPlayUrl()).openStream().readAllBytes();
        assertEquals("RIFF", new String(media, 0, 4, StandardCharsets.US_ASCII));
    }

    /**
     * Looks one level deep only, at the direct child pages of an added LiveHomeFragment; isAdded
     * is checked first because a fragment's child manager is unavailable before it is attached.
     */
    private static LiveDiscoverFragment find(FragmentActivity home) {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof LiveHomeFragment && tab.isAdded()) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof LiveDiscoverFragment) {
                        return (LiveDiscoverFragment) page;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Idles the main looper and tests the condition up to 400 times, 25 ms apart (about 10 s of
     * sleep), answering false on timeout so the caller's assertTrue reports it.
     */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(25);
        }
        return false;
    }
}
