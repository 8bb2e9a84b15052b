/*
 * Drives the user module from sign-in to a web game: it opens the me tab, waits for the game list,
 * clicks the second entry and follows that click to the screen it opens. It then checks the loaded
 * URL against the server's file path and fetches that page to confirm it calls the bridge. Finally
 * it reads the interface registered as appJS directly and closes the game through it.
 */
package com.syrabex.mobile.helper;

import static com.syrabex.appuser.UserDriver.layout;
import static com.syrabex.appuser.UserDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrabex.StartDriver;
import com.syrabex.appuser.R;
import com.syrabex.appuser.UserDriver;
import com.syrabex.libservice.component.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A web game from the "me" tab's game list: the web game service opens the game's page, which the
 * server serves, in the web screen with the app's bridge as "appJS"; the page's calls reach it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebGameTest {

    @Test
    public void webGameOpensItsPageWithTheBridgeTheGameCalls() throws Exception {
        UserDriver.signInMia();
        FragmentActivity me = UserDriver.openMe();
        RecyclerView games = me.findViewById(R.id.gameRecyclerView);
        // The list fills asynchronously, so clicking before all three items arrive could find no
        // row at position 1.
        waitFor(() -> games.getAdapter() != null && games.getAdapter().getItemCount() == 3);
        // Scrolling and laying out give position 1 a bound view holder;
        // findViewHolderForAdapterPosition returns null for rows without one.
        games.scrollToPosition(1);
        layout(games);

        StartDriver.Arrival arrival = StartDriver.follow(me,
                () -> games.findViewHolderForAdapterPosition(1).itemView.performClick(), 10_000);

        assertEquals("/service/web", arrival.route);
        WebActivity page = (WebActivity) arrival.screen;
        // Assumes WebActivity places its WebView as the first child of the content root.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(StartDriver.server().getUrl() + "files/game/dice.html", url);
        // Reading the URL proves the server actually serves the page, not just that the app named
        // it.
        String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html.contains("appJS.getGameNeedInfo()"));

        // what the page's script gets from the bridge
        DefaultNativeBridgeImpl bridge = (DefaultNativeBridgeImpl) shadowOf(web).getJavascriptInterface("appJS");
        // Calls the bridge method from Java as the page's script would, then parses the JSON
        // string it returns.
        JsonObject info = JsonParser.parseString(bridge.getGameNeedInfo()).getAsJsonObject();
        assertEquals(UserDriver.MIA, info.get("userId").getAsLong());
        assertEquals("2", info.get("gameId").getAsString());
        assertEquals("Dice", info.get("gameName").getAsString());

        bridge.closeGame();
        // Runs the work closeGame queued before isFinishing is checked.
        UserDriver.idle();
        assertTrue(page.isFinishing());
    }
}
