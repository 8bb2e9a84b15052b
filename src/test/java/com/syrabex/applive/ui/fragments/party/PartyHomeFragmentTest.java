package com.syrabex.applive.ui.fragments.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.applive.R;
import com.syrabex.applive.server.entiey.PartyHomeBean;
import com.syrabex.applive.ui.adapter.PartyCommonAdapter;
import com.syrabex.libservice.manager.message.im.ImManager;
import com.syrabex.libservice.manager.party.PartyManager;
import com.syrabex.libservice.server.impl.ServerClock;
import com.syrabex.libservice.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The home screen's party tab: Mia (10003) opens it, sees the open parties the server lists (Lina's,
 * 10001) and enters one by tapping it; the quick join button enters the first open party.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyHomeFragmentTest {

    /**
     * Each test expects to end inside the party whose id is this host's user id.
     */
    private static final long LINA = 10001;

    @Before
    public void signIn() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.forgetLogin();
        JsonObject mia = StartDriver.login("5550003", "mia12345");
        StartDriver.storeLogin(mia);
        // what the app keeps for its requests after a login
        ServerClock.getInstance().put("token", mia.get("token").getAsString());
    }

    @After
    public void tearDown() {
        // PartyManager is one shared instance reached through getInstance, so its listeners and
        // party state are reset after every test. This keeps a later test from starting already
        // inside a party.
        PartyManager.getInstance().removeListeners();
        PartyManager.getInstance().clear();
    }

    @Test
    public void thePartyTabListsTheOpenPartiesAndATapEntersOne() throws Exception {
        FragmentActivity home = openPartyTab();
        PartyHomeFragment tab = partyTab(home);
        // partyViewPager holds the list somewhere below it, so recycler searches its view tree
        // depth-first for the first RecyclerView.
        RecyclerView list = recycler(tab.requireView().findViewById(R.id.partyViewPager));
        assertNotNull(list);
        PartyCommonAdapter adapter = (PartyCommonAdapter) list.getAdapter();
        // Waits for data and for a bound row 0, since findViewHolderForAdapterPosition returns
        // null until layout has run.
        assertTrue(waitFor(() -> adapter.getData().size() > 0 && list.findViewHolderForAdapterPosition(0) != null));
        PartyHomeBean lina = adapter.getData().get(0);
        assertEquals(LINA, lina.getUserBasic().getUserId());

        // The tap goes to the poster image inside row 0, not to the row's root view.
        View poster = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgPoster);
        StartDriver.Arrival arrival = StartDriver.follow(home, poster::performClick, 10000);
        assertEquals("/live/PartyRoomActivity", arrival.route);
        assertNotNull(arrival.screen);
        // Reaching the route is not enough: PartyManager must also report being joined, and the
        // party id must equal the host's user id.
        assertTrue(waitFor(() -> PartyManager.getInstance().isInParty()));
        assertEquals(LINA, PartyManager.getInstance().getPartyId());
    }

    @Test
    public void quickJoinEntersTheFirstOpenParty() throws Exception {
        // IM is connected with the stored user id and token and confirmed before the fragment is
        // built. The app itself is never launched in this test.
        ImManager.getInstance().connect(UserUtil.getUserId(), UserUtil.getToken());
        assertTrue(waitFor(() -> ImManager.getInstance().isConnected()));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PartyHomeFragment tab = new PartyHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        TextView quickJoin = tab.requireView().findViewById(R.id.tvPartyFunction);
        // The function button's label must read as quick join before it is tapped.
        assertEquals(host.getString(R.string.live_party_quick_join), quickJoin.getText().toString());

        StartDriver.Arrival arrival = StartDriver.follow(host, quickJoin::performClick, 10000);
        assertEquals("/live/PartyRoomActivity", arrival.route);
        assertTrue(waitFor(() -> PartyManager.getInstance().isInParty()));
        assertEquals(LINA, PartyManager.getInstance().getPartyId());
    }

    /**
     * The host gets country EG and language ar, and user 10002 gets language en. The strip of
     * countries and languages then holds four chips. Choosing the United States or en empties the
     * list, and choosing Egypt from the drop-down restores the one party. Quick match then joins
     * it.
     */
    @Test
    public void aCountryOrLanguageNarrowsThePartiesAndQuickMatchJoinsOne() throws Exception {
        // Lina (host of the open party) is from Egypt and speaks Arabic; Omar speaks English.
        StartDriver.server().getStore().user(LINA).addProperty("country", "EG");
        StartDriver.server().getStore().user(LINA).addProperty("languageCode", "ar");
        StartDriver.server().getStore().user(10002).addProperty("languageCode", "en");
        ImManager.getInstance().connect(UserUtil.getUserId(), UserUtil.getToken());
        assertTrue(waitFor(() -> ImManager.getInstance().isConnected()));
        FragmentActivity home = openPartyTab();
        PartyHomeFragment tab = partyTab(home);
        PartyCommonAdapter parties = (PartyCommonAdapter) recycler(tab.requireView()
                .findViewById(R.id.partyViewPager)).getAdapter();
        assertTrue(waitFor(() -> parties.getData().size() == 1));

        // The strip: the world, the users' countries (Egypt, United States), the language (en).
        RecyclerView strip = tab.requireView().findViewById(R.id.selectCountryRecycler);
        // Four chips: one for the world, one for each country among the users, and one for the
        // language.
        assertTrue(waitFor(() -> strip.getAdapter().getItemCount() == 4));
        assertEquals(Arrays.asList("World", "Egypt", "United States", "en"), names(strip));
        // Position 2 is the United States chip; the open party's host is from EG, so no party
        // remains.
        chip(strip, 2).performClick();
        assertTrue(waitFor(() -> parties.getData().isEmpty()));
        // the quick match's avatars go on turning (a turn after each 3 s rest) and the app stays
        List<Throwable> crashes = new ArrayList<>();
        // Errors that reach this thread's uncaught handler are collected in a list. The handler is
        // cleared in finally, so later code keeps the default.
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        try {
            // Fifty rounds of 100 ms real sleep plus 100 ms of looper time move the looper clock 5
            // s. That is long enough for at least one avatar turn after a 3 s rest.
            for (int i = 0; i < 50; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        assertEquals(List.of(), crashes);
        // Position 3 is the en chip, and the host speaks ar, so the list stays empty.
        chip(strip, 3).performClick();
        assertTrue(waitFor(() -> parties.getData().isEmpty()));

        // Egypt under "More" brings Lina's party back.
        tab.requireView().findViewById(R.id.tvCountryMore).performClick();
        // The drop-down must be open after the More tap. Choosing item 1 of its country list must
        // close it again.
        View dropDown = tab.requireView().findViewById(R.id.dropDownCountryView);
        assertEquals(View.VISIBLE, dropDown.getVisibility());
        chip(dropDown.findViewById(R.id.countryRecyclerView), 1).performClick();
        assertEquals(View.GONE, dropDown.getVisibility());
        assertTrue(waitFor(() -> parties.getData().size() == 1));

        View quickMatch = tab.requireView().findViewById(R.id.quickMatchView);
        assertEquals(View.VISIBLE, quickMatch.getVisibility());
        // screens the start left queued are not the tap's
        while (shadowOf(home).getNextStartedActivity() != null
                || shadowOf(home.getApplication()).getNextStartedActivity() != null) {
            // getNextStartedActivity removes the intent it returns, so the loop ends once both the
            // activity's and the application's queues are empty.
            shadowOf(Looper.getMainLooper()).idle();
        }
        StartDriver.Arrival arrival = StartDriver.follow(home, quickMatch::performClick, 10000);
        assertEquals("/live/PartyRoomActivity", arrival.route);
        assertTrue(waitFor(() -> PartyManager.getInstance().isInParty()));
        assertEquals(LINA, PartyManager.getInstance().getPartyId());
    }

    /**
     * Reads each chip's tvName in adapter order. chip lays the strip out again for every position.
     */
    private static List<String> names(RecyclerView strip) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < strip.getAdapter().getItemCount(); i++) {
            names.add(((TextView) chip(strip, i).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    /** The strip's or grid's item at the position, laid out. */
    private static View chip(RecyclerView list, int position) {
        // Measures 2000 px wide exactly and up to 800 px tall, then lays out, so a horizontal
        // strip binds items past a normal screen width. A position that is still not bound throws
        // a NullPointerException on itemView.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 2000, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * launch waits up to 15 s. The home party button must be visible, and one idle after the click
     * lets the tab switch be posted.
     */
    private static FragmentActivity openPartyTab() throws Exception {
        Activity home = StartDriver.launch(15000).screen;
        assertNotNull(home);
        View partyButton = home.findViewById(com.syrabex.apphome.R.id.tabPartyLayout);
        assertEquals(View.VISIBLE, partyButton.getVisibility());
        partyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (FragmentActivity) home;
    }

    /**
     * Waits until the fragment is both added and has created its view, since requireView would
     * throw before that.
     */
    private static PartyHomeFragment partyTab(FragmentActivity home) throws Exception {
        assertTrue(waitFor(() -> find(home) != null && find(home).getView() != null));
        return find(home);
    }

    /**
     * Searches only the activity's top-level fragments and returns the first PartyHomeFragment, or
     * null when none is added yet.
     */
    private static PartyHomeFragment find(FragmentActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PartyHomeFragment) {
                return (PartyHomeFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Checks the view itself first, then each child in order, depth-first. The first RecyclerView
     * found wins, and null means none exists in the tree.
     */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = recycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Polls 200 times with a 50 ms sleep, about 10 s. Unlike the video tests' helper it never
     * calls idleFor, so the looper's clock is not moved forward here.
     */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
