/*
 * setUp writes a seed to a temporary JSON file and builds a Store from it. It adds call and gift
 * records on both sides of this week's start, starts a server over that store, stores a token for
 * user 30001 and points ServerManager at the server's URL. The test builds the activity, waits on
 * the union name, and reads the bound totals and each tab's list through the fragment manager. The
 * file's own waitFor polls the main looper, and tearDown stops the server after each test.
 */
package com.syrabex.appuser.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syrabex.appuser.UserDriver;
import com.syrabex.appuser.databinding.UserActivityGuideMineBinding;
import com.syrabex.appuser.ui.fragment.UserGuideFragment;
import com.syrabex.libbase.server.ServerManager;
import com.syrabex.libbase.server.interfaces.IServerConfig;
import com.syrabex.libservice.server.impl.ServerClock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.function.BooleanSupplier;

import server.StandInServer;
import server.Store;

/**
 * "My guide": a host opens the page and sees this week's union, live time, bonus and points and a
 * row per day, as the server sums them from its records; the tab of the week before shows that week.
 */
@RunWith(RobolectricTestRunner.class)
public class UserGuideActivityTest {

    private static final long HOUR = 60L * 60 * 1000;

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Monday 00:00 UTC of the current week; previousOrSame keeps today when today is a Monday,
        // and on a Wednesday goes back two days.
        long weekStart = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
                .atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        String seed = "{\"users\":[{\"userId\":30001,\"nickname\":\"Mia\",\"sex\":2,\"unionId\":77,\"unionName\":\"Stars\"},"
                + "{\"userId\":30002,\"nickname\":\"Zoe\",\"sex\":2}]}";
        // Store is built from a file path, so the seed is written to a temporary file first.
        Path seedFile = Files.createTempFile("seed", ".json");
        Files.write(seedFile, seed.getBytes(StandardCharsets.UTF_8));
        Store store = new Store(seedFile);
        // This week: Monday 01:00 (30 min, 5 points, 100 bonus) and weekStart + 26 hours, Tuesday
        // 02:00 (45, 7, 200). 72 hours before is the Friday of the week before (60, 11, 300). User
        // 30002's record must not count for 30001.
        earned(store, 30001, weekStart + HOUR, 30, 5, 100);
        earned(store, 30001, weekStart + 26 * HOUR, 45, 7, 200);
        earned(store, 30001, weekStart - 72 * HOUR, 60, 11, 300);
        earned(store, 30002, weekStart + HOUR, 99, 99, 999);
        server = new StandInServer(store).start(0);
        JsonObject user = store.user(30001);
        // The token issued for user 30001 is stored under "token"; the sums asserted below are
        // that user's.
        ServerClock.getInstance().put("token", store.issueToken(user));
        String url = server.getUrl();
        // Only the URL is given a real value; the bucket, region, upload URL, key and official id
        // are left empty or zero.
        ServerManager.get().setServerConfig(new IServerConfig() {
            public String getBucket() { return ""; }
            public String getBucketRegion() { return ""; }
            public String getUploadUrl() { return ""; }
            public String getKey() { return ""; }
            public long getOfficialId() { return 0; }
            public String getUrl() { return url; }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What the server records of a call the user earned from and of gifts received, at the time. */
    private static void earned(Store store, long userId, long time, long minutes, long points, long bonus) {
        // The bonus goes on the gain account, and createTime and minutes are added to the returned
        // record; the gift's points go on the charm account at the same time.
        JsonObject call = store.record(userId, Store.KIND_CALL, Store.ACCOUNT_GAIN, bonus, null);
        call.addProperty("createTime", time);
        call.addProperty("minutes", minutes);
        store.record(userId, Store.KIND_GIFT, Store.ACCOUNT_CHARM, points, null).addProperty("createTime", time);
    }

    @Test
    public void showsTheHostsWeeksAsTheServerSumsThem() {
        ActivityController<UserGuideActivity> controller = Robolectric.buildActivity(UserGuideActivity.class).setup();
        UserGuideActivity activity = controller.get();
        UserActivityGuideMineBinding binding = UserActivityGuideMineBinding.bind(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        // The union name appearing marks the page's data as loaded; this waitFor returns without
        // failing on timeout, so a late load fails at the assertions.
        waitFor(() -> "Stars".contentEquals(binding.tvTitle.getText()));
        assertEquals("(ID:77)", binding.tvId.getText().toString());
        // 75 = 30 + 45, 300 = 100 + 200 and 12 = 5 + 7: this week's two records of 30001, with the
        // week before and 30002's 99, 99 and 999 left out.
        assertEquals("75", binding.tvDuration.getText().toString());
        assertEquals("300", binding.tvBonus.getText().toString());
        assertEquals("12", binding.tvPoints.getText().toString());
        // Two rows, Monday and Tuesday, the only days with records.
        assertEquals(2, rows(activity, 0));
        // each day's values carry their words, as the totals do
        RecyclerView days = list(activity, 0);
        // Layout makes the rows' child views exist before the first one is searched.
        UserDriver.layout(days);
        assertNotNull(UserDriver.findText(days.getChildAt(0), "Live time"));

        binding.oneWeekAgo.performClick();
        waitFor(() -> "60".contentEquals(binding.tvDuration.getText()));
        // The week before holds only the Friday record: 60 minutes, 11 points, 300 bonus and one
        // row.
        assertEquals("300", binding.tvBonus.getText().toString());
        assertEquals("11", binding.tvPoints.getText().toString());
        assertEquals(1, rows(activity, 1));
    }

    private static int rows(UserGuideActivity activity, int page) {
        return list(activity, page).getAdapter().getItemCount();
    }

    private static RecyclerView list(UserGuideActivity activity, int page) {
        // The fragment at index page in the support fragment manager is taken as that tab's: 0 for
        // this week, 1 for the week before.
        UserGuideFragment fragment = (UserGuideFragment) activity.getSupportFragmentManager().getFragments().get(page);
        return fragment.requireView().findViewById(com.syrabex.appuser.R.id.guideRecyclerView);
    }

    /**
     * Polls the condition for up to 10 seconds, idling the main looper and sleeping 50 ms between
     * checks, then idles once more so work queued after the last check runs.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
