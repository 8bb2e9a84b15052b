/*
 * Before each test, openCallPrice switches StartDriver to its server, logs Omar in and has
 * UserManager take the login. It loads the config and waits for its price rule, then opens the me
 * tab, checks that the call-price item is shown, opens that page and binds its views. The tests
 * then work the page's price text, its video checkbox or the me tab, and check the server's store
 * for OMAR. One test also starts a call over HTTP as Mia.
 */
package com.syrabex.appuser.ui.activity;

import static com.syrabex.appuser.UserDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrabex.StartDriver;
import com.syrabex.appuser.R;
import com.syrabex.appuser.UserDriver;
import com.syrabex.appuser.databinding.UserActivityVideoChargeBinding;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libservice.manager.app.HawkManager;

import app.user.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Call price: Omar (a woman) opens it from the "me" tab, picks a video price level of the config,
 * and a man who then calls her is charged that price; switching video calls off is kept at the
 * server. The "me" tab shows her video price.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoChargeActivityTest {

    private static final long OMAR = 10002L;

    private UserActivityVideoChargeBinding page;
    /**
     * The me tab is kept so a test can read its call-price item after the price page has opened.
     */
    private FragmentActivity me;

    @Before
    public void openCallPrice() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.storeLogin(StartDriver.login("5550002", "omar1234"));
        UserManager.getInstance().login();
        // the config, with its price levels, as the start loads it
        RxUtil.runNotObservable(HawkManager.getInstance().fetchConfig());
        // The me tab is opened only once the config's price rule has loaded.
        waitFor(() -> HawkManager.getInstance().getConfig().getCharmsPriceRule() != null);
        me = UserDriver.openMe();
        assertEquals(View.VISIBLE, me.findViewById(R.id.itemCallPrice).getVisibility());
        FragmentActivity screen = UserDriver.tapAndFollow(me, R.id.itemCallPrice);
        page = UserActivityVideoChargeBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void theMeTabShowsTheVideoPrice() throws Exception {
        // The expected text is built from the price the server holds, so the check works for any
        // seeded value.
        String price = StartDriver.server().getStore().user(OMAR).get("callVideoPrice").getAsInt() + " per minute";
        waitFor(() -> UserDriver.findText(me.findViewById(R.id.itemCallPrice), price) != null);

        assertNotNull(UserDriver.findText(me.findViewById(R.id.itemCallPrice), price));
    }

    @Test
    public void aNewVideoPriceIsWhatACallerIsCharged() throws Exception {
        assertEquals("Video call price: 60 coins/min", page.tvVideoPrice.getText().toString());

        page.tvVideoPrice.performClick();
        UserDriver.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView levels = dialog.findViewById(com.syrabex.libservice.R.id.recycler);
        UserDriver.layout(levels);
        // The config has three price levels; the one at adapter position 1 is chosen and
        // confirmed, and the page then reads 90.
        assertEquals(3, levels.getAdapter().getItemCount());
        // The layout above makes the holder at position 1 exist before it is clicked.
        levels.findViewHolderForAdapterPosition(1).itemView.performClick();
        dialog.findViewById(com.syrabex.libservice.R.id.tvConfirm).performClick();
        waitFor(() -> page.tvVideoPrice.getText().toString().contains("90"));

        assertEquals("Video call price: 90 coins/min", page.tvVideoPrice.getText().toString());
        assertEquals(90, StartDriver.server().getStore().user(OMAR).get("callVideoPrice").getAsInt());
        // Mia, a man, calls her: the call is priced at her new price
        JsonObject call = startCallAsMia();
        assertEquals(0, call.get("code").getAsInt());
        assertEquals(90, call.getAsJsonObject("data").get("price").getAsInt());
    }

    @Test
    public void videoCallsSwitchedOffStayOff() throws Exception {
        JsonObject omar = StartDriver.server().getStore().user(OMAR);
        page.cbVideo.performClick();
        // The server's JSON for Omar is polled directly until callVideo turns false.
        waitFor(() -> !omar.get("callVideo").getAsBoolean());

        assertFalse(omar.get("callVideo").getAsBoolean());
        assertFalse(page.cbVideo.isChecked());
    }

    /**
     * Logs Mia in, then POSTs to v2/chat/call/start with her token, Omar as answerId and callType
     * 2 as a JSON object in the URL-encoded params query value, and parses the reply as a JSON
     * object.
     */
    private static JsonObject startCallAsMia() throws Exception {
        String token = StartDriver.login("5550003", "mia12345").get("token").getAsString();
        JsonObject params = new JsonObject();
        params.addProperty("token", token);
        params.addProperty("answerId", OMAR);
        params.addProperty("callType", 2);
        URL url = new URL(StartDriver.server().getUrl() + "v2/chat/call/start?params="
                + URLEncoder.encode(params.toString(), StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        // try-with-resources closes the response stream; a reply with an error status makes
        // getInputStream throw an IOException, which the test passes on.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
