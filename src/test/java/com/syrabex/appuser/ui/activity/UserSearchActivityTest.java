/*
 * The first test signs Mia in and reaches the search page from the me tab. The second creates a
 * visitor account through StartDriver and signs it in with UserManager before opening the me tab.
 * A search is made by typing into etSearch and tapping tvSearch, then waiting on whether the
 * result name or the empty text becomes visible; the history list is laid out before its rows are
 * read.
 */
package com.syrabex.appuser.ui.activity;

import static com.syrabex.appuser.UserDriver.layout;
import static com.syrabex.appuser.UserDriver.text;
import static com.syrabex.appuser.UserDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.appuser.R;
import com.syrabex.appuser.UserDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.user.UserManager;

/**
 * User search from the "me" tab: Mia searches Lina's number, sees her, keeps the number in the
 * history and opens her page; a number no one has shows "not found". A new account's "me" tab
 * shows its own number, and the search finds it by that number.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSearchActivityTest {

    @Test
    public void searchFindsAUserAndThenNoOne() throws Exception {
        UserDriver.signInMia();
        FragmentActivity me = UserDriver.openMe();
        FragmentActivity search = UserDriver.tapAndFollow(me, R.id.itemSearch);
        // The result row is kept both to wait on and, later, to tap for the user's page.
        View result = search.findViewById(R.id.tvResultName);
        RecyclerView history = search.findViewById(R.id.rvHistory);

        ((EditText) search.findViewById(R.id.etSearch)).setText("800001");
        search.findViewById(R.id.tvSearch).performClick();
        waitFor(() -> result.getVisibility() == View.VISIBLE);
        assertEquals("Lina", text(search.findViewById(android.R.id.content), R.id.tvResultName));
        layout(history);
        // One successful search leaves one history entry, the number typed.
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals("800001", text(history.getChildAt(0), R.id.tvSearchUserId));

        // Tapping the result opens the page of user id 10001, the user found under number 800001.
        StartDriver.Arrival home = StartDriver.follow(search, result::performClick, 10_000);
        assertTrue(home.screen instanceof UserHomeActivity);
        assertEquals(10001L, ((UserHomeActivity) home.screen).getProfileUserId());

        ((EditText) search.findViewById(R.id.etSearch)).setText("999");
        search.findViewById(R.id.tvSearch).performClick();
        waitFor(() -> search.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, search.findViewById(R.id.tvEmpty).getVisibility());
        // A failed search hides the previous result rather than leaving Lina's name shown.
        assertEquals(View.GONE, result.getVisibility());
        // The number with no user adds no history entry, so the count stays at one.
        assertEquals(1, history.getAdapter().getItemCount());
    }

    @Test
    public void aNewAccountHasItsOwnNumberThatTheSearchFinds() throws Exception {
        StartDriver.useServerStandIn();
        JsonObject signUp = new JsonObject();
        // a visitor's account, as the start signs one up
        signUp.addProperty("loginForm", 0);
        // The visitor sign-up's login reply is stored, and UserManager.login then takes it up as
        // the current user.
        StartDriver.storeLogin(StartDriver.login(signUp));
        UserManager.getInstance().login();
        FragmentActivity me = UserDriver.openMe();
        // the me tab shows the number once its own data comes in
        waitFor(() -> text(me.findViewById(android.R.id.content), R.id.tvId).startsWith("ID: "));
        String id = text(me.findViewById(android.R.id.content), R.id.tvId).replace("ID: ", "");
        // The new account's number must be neither 0 nor any of 800001, 800002 and 800003.
        assertFalse(id.equals("0") || id.equals("800001") || id.equals("800002") || id.equals("800003"));

        FragmentActivity search = UserDriver.tapAndFollow(me, R.id.itemSearch);
        ((EditText) search.findViewById(R.id.etSearch)).setText(id);
        search.findViewById(R.id.tvSearch).performClick();
        waitFor(() -> search.findViewById(R.id.tvResultName).getVisibility() == View.VISIBLE);
        // Searching that number shows the signed-in user's own nickname.
        assertEquals(UserManager.getInstance().getUser().getNickname(),
                text(search.findViewById(android.R.id.content), R.id.tvResultName));
    }
}
