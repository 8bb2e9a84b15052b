/*
 * Sets up the data through the server's HTTP API before the app is involved. Both users log in,
 * Mia joins guild 6001 and Omar sends her a gift; only then is Omar's login stored and run in the
 * app. Omar reaches the guild manager page from the third banner view. The test then switches
 * between today's figures, last week's review and the member list, checking the totals line each
 * time.
 */
package com.syrabex.appuser.ui.activity;

import static com.syrabex.appuser.UserDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrabex.StartDriver;
import com.syrabex.appuser.R;
import com.syrabex.appuser.UserDriver;
import com.syrabex.appuser.databinding.UserActivityGuildManagerBinding;

import app.user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A guild's leader: Mia has joined Omar's guild and received his two hearts this week; Omar opens
 * the guild from the "me" tab's banner and sees her week, today alone, the empty review of last
 * week, and the two members, the leader with when he joined.
 */
@RunWith(RobolectricTestRunner.class)
public class GuildManagerActivityTest {

    @Test
    public void theLeaderSeesWhatEachMemberMadeThisWeek() throws Exception {
        StartDriver.useServerStandIn();
        String omar = StartDriver.login("5550002", "omar1234").get("token").getAsString();
        String mia = StartDriver.login("5550003", "mia12345").get("token").getAsString();
        // Code 0 is the success answer. post adds count 2 and otherId 10003 to every request, this
        // join included.
        assertEquals(0, post("v1/user/guild/join", mia, "guildId", 6001).get("code").getAsInt());
        // Sends gift 2 with count 2 to Mia. The totals below expect bonus 50 and points 100 to
        // come from it.
        JsonObject gift = post("v1/user/gift/sendSingleGift", omar, "giftId", 2);
        assertEquals(0, gift.get("code").getAsInt());
        // A fresh login for Omar is stored the way the app keeps it, and the app's login is run;
        // these are the same steps signInMia takes for Mia.
        StartDriver.storeLogin(StartDriver.login("5550002", "omar1234"));
        UserManager.getInstance().login();
        FragmentActivity me = UserDriver.openMe();
        ViewGroup banners = me.findViewById(R.id.bannerView);
        // Index 2 of the banner's first child is tapped below, so at least three views must be
        // there first.
        waitFor(() -> banners.getChildCount() > 0 && ((ViewGroup) banners.getChildAt(0)).getChildCount() > 2);
        FragmentActivity screen = (FragmentActivity) StartDriver.follow(me,
                () -> ((ViewGroup) banners.getChildAt(0)).getChildAt(2).performClick(), 10_000).screen;
        assertEquals(GuildManagerActivity.class, screen.getClass());
        UserActivityGuildManagerBinding page = UserActivityGuildManagerBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        waitFor(() -> page.rvMembers.getAdapter().getItemCount() == 2 && page.tvGuildName.length() > 0);

        assertEquals("Sunrise Hosts (2 members)", page.tvGuildName.getText().toString());
        assertEquals("Bonus: 50, points: 100", page.tvTotal.getText().toString());
        assertNotNull(UserDriver.findText(page.rvMembers, "ID:800003"));

        UserDriver.layout(page.rvDate);
        // The date list ends with today, so its last position is today's entry. The layout pass
        // above gives that position a view holder.
        int today = page.rvDate.getAdapter().getItemCount() - 1;
        page.rvDate.findViewHolderForAdapterPosition(today).itemView.performClick();
        waitFor(() -> "Bonus: 50, points: 100".contentEquals(page.tvTotal.getText()));
        assertEquals("Bonus: 50, points: 100", page.tvTotal.getText().toString());

        page.tvReview.performClick();
        // Last week holds no gift, so its review is expected to show zeros.
        waitFor(() -> "Bonus: 0, points: 0".contentEquals(page.tvTotal.getText()));
        assertEquals("Bonus: 0, points: 0", page.tvTotal.getText().toString());

        page.tvMembers.performClick();
        waitFor(() -> UserDriver.findText(page.rvMembers, "Mia") != null);
        assertEquals(2, page.rvMembers.getAdapter().getItemCount());
        // the leader first, with when he joined (the seed's time)
        UserDriver.layout(page.rvMembers);
        // The seed's join time is formatted with the same pattern in the default locale and time
        // zone, so the expected text holds in whatever zone the test runs.
        assertEquals(new SimpleDateFormat("yy-MM-dd HH:mm", Locale.getDefault()).format(new Date(1700000000000L)),
                UserDriver.text(page.rvMembers.getChildAt(0), R.id.tv_time));
    }

    /** Sends a request as a signed-in user: to Mia (10003) for a gift, else the one field. */
    private static JsonObject post(String path, String token, String field, long value) throws Exception {
        // Every request carries all four fields as one JSON object; for the join that is token,
        // guildId 6001, count 2 and otherId 10003.
        JsonObject params = new JsonObject();
        params.addProperty("token", token);
        params.addProperty(field, value);
        params.addProperty("count", 2);
        params.addProperty("otherId", UserDriver.MIA);
        // The JSON is URL-encoded into a "params" query argument, and the POST sends no body.
        URL url = new URL(StartDriver.server().getUrl() + path + "?params="
                + URLEncoder.encode(params.toString(), StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        // An HTTP error status makes getInputStream throw, so a failed request ends the test
        // instead of being parsed. The body is read whole as UTF-8 JSON.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
