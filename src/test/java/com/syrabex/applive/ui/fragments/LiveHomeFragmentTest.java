package com.syrabex.applive.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.appuser.UserDriver;
import com.syrabex.appuser.ui.activity.WalletTest;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.server.impl.ServerClock;
import com.syrabex.applive.R;
import com.syrabex.applive.server.entiey.CountryBean;
import com.syrabex.libservice.server.entity.MainListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * The live home tab (/live/liveHome) of a signed-in man: its "hot" list shows the women the
 * server lists (online first, by charm), each labelled with her state, and its country popup
 * offers the countries of the listed women. Its Boys tab shows when each offline user was last
 * active.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHomeFragmentTest {

    /** The server stand-in lives for the test JVM: the women are added once. */
    private static boolean anchorsAdded;

    @Before
    public void signIn() throws Exception {
        StartDriver.useServerStandIn();
        // The flag is static and set before the users are created, so later tests in the same JVM
        // do not create them again.
        if (!anchorsAdded) {
            anchorsAdded = true;
            // Charms order Noor above Sara above Mira; states 2 and 3 give the Online and Busy
            // labels the test expects, and 0 leaves Mira offline.
            addAnchor("Noor", "EG", 900000, 2, 25);
            addAnchor("Sara", "MA", 800000, 3, 31);
            addAnchor("Mira", "EG", 700000, 0, 22);
        }
        JsonObject omar = StartDriver.login("5550002", "omar1234");
        StartDriver.storeLogin(omar);
        // what the app keeps for its requests after a login
        ServerClock.getInstance().put("token", omar.get("token").getAsString());
    }

    private static void addAnchor(String name, String country, long charms, int state, int age) throws Exception {
        // The birthday is set age years and one more day back, so a whole-years count from it
        // already reaches age: for 25 it is 25 years and a day ago, giving 25, not 24.
        java.util.Calendar birthday = java.util.Calendar.getInstance();
        birthday.add(java.util.Calendar.YEAR, -age);
        birthday.add(java.util.Calendar.DAY_OF_YEAR, -1);
        JsonObject fields = new JsonObject();
        fields.addProperty("birthday", String.valueOf(birthday.getTimeInMillis()));
        fields.addProperty("nickname", name);
        fields.addProperty("sex", 2);
        fields.addProperty("country", country);
        fields.addProperty("charms", charms);
        fields.addProperty("state", state);
        StartDriver.server().getStore().createUser(fields);
    }

    @Test
    public void hotListShowsTheServersWomenAndThePopupTheirCountries() throws Exception {
        LiveHomeFragment home = openHome();

        // Takes the first LiveCommonFragment child page whose view exists.
        LiveCommonFragment hot = (LiveCommonFragment) waitFor(() -> {
            List<Fragment> pages = home.getChildFragmentManager().getFragments();
            for (Fragment page : pages) {
                if (page instanceof LiveCommonFragment && page.getView() != null) {
                    return page;
                }
            }
            return null;
        });
        // Online women first, by charm; Mira is offline
        List<String> names = waitForNames(hot, 3);
        assertEquals(List.of("Noor", "Sara"), names.subList(0, 2));
        assertTrue(names.indexOf("Mira") > 1);
        // Noor is online (state 2), Sara busy in a call (state 3)
        RecyclerView rows = hot.mRecyclerDataHelper.getAdapter().getRecyclerView();
        // rowText finds rows through findViewHolderForAdapterPosition, which only sees laid-out
        // rows, so the list is laid out first.
        UserDriver.layout(rows);
        assertEquals("Online", state(rows, 0));
        assertEquals("Busy", state(rows, 1));
        // each with her age, from her birthday
        assertTrue(rowText(rows, 0, R.id.genderSexView).endsWith(" 25"));
        assertTrue(rowText(rows, 1, R.id.genderSexView).endsWith(" 31"));

        // The man taps the country button: the popup offers the countries of the listed women
        home.getView().findViewById(R.id.imgCountry).performClick();
        // The shadow application keeps the latest popup window shown, here the one opened by the
        // click.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        // The popup's list fills only after its data arrives, so the wait returns it once its
        // adapter holds an item.
        RecyclerView countries = (RecyclerView) waitFor(() -> {
            RecyclerView list = popup.getContentView().findViewById(R.id.rvCounty);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
        });
        List<String> codes = new ArrayList<>();
        for (Object country : ((BaseQuickAdapter<?, ?>) countries.getAdapter()).getData()) {
            codes.add(((CountryBean) country).getCountry());
        }
        // each country once (Noor and Mira are both from EG)
        assertTrue(codes.containsAll(List.of("EG", "MA")));
        // A set keeps one of each code, so equal sizes mean no code repeats.
        assertEquals(codes.size(), new java.util.HashSet<>(codes).size());
    }

    @Test
    public void aHostWhoMissedTheConfiguredNumberOfCallsIsWarnedAndHerHiButtonRests() throws Exception {
        // The config is fetched before the first home opens; the hint depends on a number of
        // missed calls taken from it, three per the loop below.
        RxUtil.runNotObservable(HawkManager.getInstance().fetchConfig());
        assertEquals(View.GONE, openHome().requireView().findViewById(R.id.tvDismissCallHint).getVisibility());

        // Mia calls Omar three times (the config's number) and each call rings out
        String mia = StartDriver.login("5550003", "mia12345").get("token").getAsString();
        // Each round Mia, with her own token, starts a call to 10002 with callType 2, takes the
        // callId from the reply's data and reports that call unanswered.
        for (int i = 0; i < 3; i++) {
            JsonObject call = new JsonObject();
            call.addProperty("answerId", 10002);
            call.addProperty("callType", 2);
            JsonObject missed = new JsonObject();
            missed.add("callId", WalletTest.post("v2/chat/call/start", call, mia).getAsJsonObject("data").get("callId"));
            WalletTest.post("v1/chat/call/noAnswer", missed, mia);
        }
        StartDriver.storeLogin(StartDriver.login("5550002", "omar1234"));
        LiveHomeFragment home = openHome();
        View hint = home.requireView().findViewById(R.id.tvDismissCallHint);
        // waitFor needs a non-null value, so the condition answers true or null; assertNotNull
        // fails if the hint is still hidden after the wait.
        assertNotNull(waitFor(() -> hint.getVisibility() == View.VISIBLE ? true : null));
        assertFalse(home.requireView().findViewById(R.id.imgHi).isClickable());
    }

    @Test
    public void boysListShowsWhenAnOfflineUserWasLastActive() throws Exception {
        // Lina signs in and has been offline since
        StartDriver.login("5550001", "lina1234");
        LiveHomeFragment home = openHome();

        // Waits for the handsomeBoy page once its helper exists and its adapter holds data, then
        // takes that adapter's RecyclerView.
        RecyclerView rows = (RecyclerView) waitFor(() -> {
            for (Fragment page : home.getChildFragmentManager().getFragments()) {
                if (page instanceof LiveCommonFragment && "handsomeBoy".equals(((LiveCommonFragment) page).mType)
                        && ((LiveCommonFragment) page).mRecyclerDataHelper != null
                        && !((LiveCommonFragment) page).mRecyclerDataHelper.getAdapter().getData().isEmpty()) {
                    return ((LiveCommonFragment) page).mRecyclerDataHelper.getAdapter().getRecyclerView();
                }
            }
            return null;
        });
        UserDriver.layout(rows);
        // Scans from the top for the row named Lina; with no such row the scan passes the laid-out
        // rows and rowText fails on a missing holder.
        int lina = 0;
        while (!"Lina".equals(rowText(rows, lina, R.id.tvName))) {
            lina++;
        }
        assertEquals("0 minutes ago", state(rows, lina));
    }

    private static String state(RecyclerView rows, int position) {
        return rowText(rows, position, R.id.liveStateView);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, which makes
     * this throw a NullPointerException.
     */
    private static String rowText(RecyclerView rows, int position, int id) {
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    private static LiveHomeFragment openHome() {
        // ARouter builds the fragment from its route, and commitNow adds it at once, so its view
        // exists when this returns.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LiveHomeFragment home = (LiveHomeFragment) ARouter.getInstance().build("/live/liveHome").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        return home;
    }

    private static List<String> waitForNames(LiveCommonFragment list, int count) throws InterruptedException {
        List<String> names = new ArrayList<>();
        // Each pass sleeps, idles the main looper and rebuilds the names from the adapter; after
        // 300 passes (about 6 s of sleep) it returns whatever names it has, even fewer than count.
        for (int i = 0; i < 300; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            names.clear();
            if (list.mRecyclerDataHelper == null) {
                continue;
            }
            for (MainListBean bean : list.mRecyclerDataHelper.getAdapter().getData()) {
                names.add(bean.getNickname());
            }
            if (names.size() >= count) {
                break;
            }
        }
        return names;
    }

    /**
     * Polls up to 300 times, 20 ms apart, and answers null on timeout instead of failing, leaving
     * the failure to the caller.
     */
    private static Object waitFor(Supplier<Object> found) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Object value = found.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        return null;
    }
}
