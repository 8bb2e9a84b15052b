/*
 * Checks the weekly tasks a receiving user sees once gifts have been sent to her. The steps run in
 * a fixed order: sendHeartsAsMia records two gifts with a separate login, then the app signs in as
 * OMAR, fetches the config and waits for its task link. Only then does it open the "me" tab,
 * follow the weekly-tasks item to a web screen, and wait for the hop from there to
 * WeeklyTasksActivity. The progress texts are asserted after that page has loaded.
 */
package com.syrabex.appuser.ui.activity;

import static com.syrabex.appuser.UserDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrabex.StartDriver;
import com.syrabex.appuser.R;
import com.syrabex.appuser.UserDriver;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libservice.manager.app.HawkManager;

import app.user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Weekly tasks: Mia sends Omar (a woman) two hearts; Omar opens the weekly tasks from the "me"
 * tab (the config's task link) and sees the gifts counted towards the gift task, the call task
 * not begun.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyTasksActivityTest {

    /**
     * User id of the receiving account, used as otherId for the gifts.
     */
    private static final long OMAR = 10002L;

    @Test
    public void theTasksCountWhatTheHostReceivedThisWeek() throws Exception {
        StartDriver.useServerStandIn();
        // Code 0 in the server's reply means the gift send was accepted.
        assertEquals(0, sendHeartsAsMia(2).get("code").getAsInt());
        StartDriver.storeLogin(StartDriver.login("5550002", "omar1234"));
        UserManager.getInstance().login();
        RxUtil.runNotObservable(HawkManager.getInstance().fetchConfig());
        // The item is asserted visible below, so the config with its task link has to be in place
        // before the tab opens.
        waitFor(() -> HawkManager.getInstance().getConfig().getTaskUrl() != null);
        FragmentActivity me = UserDriver.openMe();
        assertEquals(View.VISIBLE, me.findViewById(R.id.itemWeeklyTasks).getVisibility());

        // the task link opens the web page, which hands a link of the app to its page
        FragmentActivity web = UserDriver.tapAndFollow(me, R.id.itemWeeklyTasks);
        // The action is empty because the web screen moves on by itself; follow only waits up to
        // 10_000 ms for the next screen.
        FragmentActivity tasks = (FragmentActivity) StartDriver.follow(web, () -> { }, 10_000).screen;
        assertEquals(WeeklyTasksActivity.class, tasks.getClass());
        View root = tasks.findViewById(android.R.id.content);
        // The texts appear after the page's load; after the two sends the gift task reads 100 /
        // 200, the call task 0 / 30, and the week's total $0.
        waitFor(() -> UserDriver.findText(root, "Reward this week: $0 of $30") != null);

        assertNotNull(UserDriver.findText(root, "Reward this week: $0 of $30"));
        assertNotNull(UserDriver.findText(root, "100 / 200, reward $20"));
        assertNotNull(UserDriver.findText(root, "0 / 30, reward $10"));
    }

    private static JsonObject sendHeartsAsMia(int count) throws Exception {
        // This login's token is used only for this request; nothing here stores it, so the app's
        // own session is left as it was.
        String token = StartDriver.login("5550003", "mia12345").get("token").getAsString();
        JsonObject params = new JsonObject();
        params.addProperty("token", token);
        params.addProperty("giftId", 2);
        params.addProperty("count", count);
        params.addProperty("otherId", OMAR);
        // As in the wallet test, the token travels inside the JSON, which is URL-encoded into one
        // params query value on a POST.
        URL url = new URL(StartDriver.server().getUrl() + "v1/user/gift/sendSingleGift?params="
                + URLEncoder.encode(params.toString(), StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
