package com.syrabex.appuser.ui.activity;

import static com.syrabex.appuser.UserDriver.MIA;
import static com.syrabex.appuser.UserDriver.findText;
import static com.syrabex.appuser.UserDriver.text;
import static com.syrabex.appuser.UserDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.appuser.R;
import com.syrabex.appuser.UserDriver;
import com.syrabex.libservice.router.RouteNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * A user's page: Mia opens Lina's page as a chat or a ranking row opens it, follows her and
 * unfollows her again, the fans count the server keeps showing each time, and her visit is
 * recorded, and the call button shows the price of the video call it places; her own page, from
 * the "me" tab, offers the edit page.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHomeActivityTest {

    private static final long LINA = 10001L;

    @Test
    public void followThenUnfollowAnotherUser() throws Exception {
        UserDriver.signInMia();
        FragmentActivity me = UserDriver.openMe();
        FragmentActivity home = (FragmentActivity) StartDriver.follow(me, () -> RouteNavigator.navigateToUserHome(LINA), 10_000).screen;
        View root = home.findViewById(android.R.id.content);
        waitFor(() -> findText(root, "Lina") != null && "0".equals(text(root, R.id.tvFansCount)));
        StartDriver.screenshot(home, new File("target/user-home.png"));
        assertNotNull(findText(root, "Lina"));
        assertEquals(1, StartDriver.server().getStore().user(LINA).get("access").getAsInt());
        // the call button places a video call: it shows her video price (voice 30, video 60)
        assertEquals("60/min", text(root, R.id.tvCall));

        home.findViewById(R.id.llRelation).performClick();
        waitFor(() -> "1".equals(text(root, R.id.tvFansCount)));
        assertEquals("1", text(root, R.id.tvFansCount));
        assertNotNull(findText(home.findViewById(R.id.llRelation), "Following"));
        JsonObject mia = StartDriver.server().getStore().user(MIA);
        assertEquals(LINA, mia.getAsJsonArray("follows").get(0).getAsLong());

        home.findViewById(R.id.llRelation).performClick();
        waitFor(() -> "0".equals(text(root, R.id.tvFansCount)));
        assertEquals("0", text(root, R.id.tvFansCount));
        assertNotNull(findText(home.findViewById(R.id.llRelation), "Follow"));
        assertEquals(0, mia.getAsJsonArray("follows").size());
    }

    @Test
    public void ownPageFromTheMeTabOpensTheEditPage() throws Exception {
        UserDriver.signInMia();
        FragmentActivity me = UserDriver.openMe();
        FragmentActivity home = UserDriver.tapAndFollow(me, R.id.rlMy);
        View root = home.findViewById(android.R.id.content);
        waitFor(() -> findText(root, "Mia") != null);
        assertNotNull(findText(root, "Mia"));
        assertEquals(View.GONE, home.findViewById(R.id.bottomLayout).getVisibility());

        findText(root, "More").performClick();
        UserDriver.idle();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        StartDriver.Arrival edit = StartDriver.follow(home, () -> menu.getListView().performItemClick(null, 0, 0), 10_000);
        assertTrue(edit.screen instanceof UserEditActivity);
    }
}
