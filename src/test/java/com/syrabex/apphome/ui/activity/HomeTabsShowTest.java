package com.syrabex.apphome.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.apphome.databinding.HomeActivityHomeBinding;
import com.syrabex.appmessage.ui.fragment.MessageFragment;
import com.syrabex.appuser.ui.fragment.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.function.Supplier;

/**
 * What a signed-in user sees of the home screen's tabs: the views the tabs bind show on the
 * screen, each with a size and none over another (the "me" tab's header with the user's name and
 * ID; the message tab's title and its first row). Screenshots of
 * the tabs go to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTabsShowTest {

    @Before
    public void pointAtServerStandIn() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.forgetLogin();
    }

    @Test
    public void theMeAndMessageTabsShowTheirViewsApart() throws Exception {
        JsonObject omar = StartDriver.login("5550002", "omar1234");
        StartDriver.storeLogin(omar);
        HomeActivity home = (HomeActivity) StartDriver.launch(15000).screen;
        assertNotNull(home);
        HomeActivityHomeBinding binding = HomeActivityHomeBinding.bind(
                ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
        // The decor view's width and height bound the window rectangle that every checked view
        // must fit inside.
        View root = home.getWindow().getDecorView();
        StartDriver.screenshot(home, new File("target/screens/home-first-tab.png"));

        binding.tabMyLayout.performClick();
        // Polling ends only when the "me" tab is shown and its name view holds the signed-in
        // user's name, so the wait covers the server answer and not just the tab switch; a null
        // result keeps it polling.
        TextView name = waitFor(() -> {
            View me = shownTab(home, MyFragment.class);
            TextView v = me == null ? null : me.findViewById(com.syrabex.appuser.R.id.tvName);
            return v != null && "Omar".contentEquals(v.getText()) ? v : null;
        });
        // Fetched again because the view found inside the lambda is not visible here.
        View me = shownTab(home, MyFragment.class);
        TextView id = me.findViewById(com.syrabex.appuser.R.id.tvId);
        assertFalse(id.getText().toString().isEmpty());
        StartDriver.screenshot(home, new File("target/screens/home-me-tab.png"));
        // The header picture, name, ID, follow and fan counters and wallet item must each be on
        // screen and apart from one another.
        assertShownApart(root, me.findViewById(com.syrabex.appuser.R.id.ivHead), name, id,
                me.findViewById(com.syrabex.appuser.R.id.rlFollow),
                me.findViewById(com.syrabex.appuser.R.id.rlFans),
                me.findViewById(com.syrabex.appuser.R.id.itemWallet));

        binding.tabMessageLayout.performClick();
        // getChildCount counts only rows attached to the list, so a value above zero means at
        // least one row has been laid out.
        RecyclerView rows = waitFor(() -> {
            View messages = shownTab(home, MessageFragment.class);
            RecyclerView list = messages == null ? null : messages.findViewById(com.syrabex.appmessage.R.id.recycler);
            return list != null && list.isShown() && list.getChildCount() > 0 ? list : null;
        });
        StartDriver.screenshot(home, new File("target/screens/home-message-tab.png"));
        // The title and the first row must not overlap.
        assertShownApart(root, shownTab(home, MessageFragment.class).findViewById(com.syrabex.appmessage.R.id.title),
                rows.getChildAt(0));
    }

    /** The view of the home tab of that class, once it is shown. */
    private static View shownTab(HomeActivity home, Class<? extends Fragment> tab) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // isShown is true only when the view and all of its ancestors are visible and
            // attached, so a tab that is added but hidden is skipped; the first match in the
            // manager's order wins.
            if (tab.isInstance(f) && f.getView() != null && f.getView().isShown()) {
                return f.getView();
            }
        }
        return null;
    }

    /** Each view is shown inside the window with a size, and no two of them cover each other. */
    private static void assertShownApart(View root, View... views) {
        // Both this rectangle and the view rectangles below use window coordinates, so containment
        // is compared in one space.
        Rect window = new Rect(0, 0, root.getWidth(), root.getHeight());
        Rect[] rects = new Rect[views.length];
        for (int i = 0; i < views.length; i++) {
            View v = views[i];
            assertNotNull(v);
            assertTrue(v + " is not shown", v.isShown());
            int[] at = new int[2];
            v.getLocationInWindow(at);
            // A view at (16, 100) of 200 by 50 pixels gives Rect(16, 100, 216, 150).
            rects[i] = new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
            assertFalse(v + " has no size", rects[i].isEmpty());
            assertTrue(v + " lies outside the window at " + rects[i], window.contains(rects[i]));
            // Each new rectangle is compared with every earlier one, so n views give n(n-1)/2 pair
            // checks; Rect.intersects needs a positive-area overlap, so two views whose edges meet
            // at x = 216 still pass.
            for (int j = 0; j < i; j++) {
                assertFalse(views[j] + " and " + v + " cover each other", Rect.intersects(rects[j], rects[i]));
            }
        }
    }

    /**
     * Up to 300 polls with 25 ms sleeps, so about 7.5 s plus idle time; it throws rather than
     * returning null, so callers can use the value directly.
     */
    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = found.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("not shown in time");
    }
}
