package com.syrabex.appuser.ui.activity;

import static com.syrabex.appuser.UserDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.syrabex.StartDriver;
import com.syrabex.appuser.R;
import com.syrabex.appuser.UserDriver;
import com.syrabex.appuser.databinding.UserActivityGuildJoinBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Joining a guild: Mia opens it from the "me" tab's banner, finds Omar's guild by its number and
 * joins it; joining again is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class GuildJoinActivityTest {

    @Test
    public void aGuildFoundByItsNumberIsJoinedOnce() throws Exception {
        UserDriver.signInMia();
        FragmentActivity me = UserDriver.openMe();
        ViewGroup banners = me.findViewById(R.id.bannerView);
        // The banner fills only once its data arrives. The wait needs both its first child and a
        // second view inside that child before the tap at index 1.
        waitFor(() -> banners.getChildCount() > 0 && ((ViewGroup) banners.getChildAt(0)).getChildCount() > 1);
        FragmentActivity screen = (FragmentActivity) StartDriver.follow(me,
                () -> ((ViewGroup) banners.getChildAt(0)).getChildAt(1).performClick(), 10_000).screen;
        assertEquals(GuildJoinActivity.class, screen.getClass());
        UserActivityGuildJoinBinding page = UserActivityGuildJoinBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));

        page.etGuildNumber.setText("6001");
        page.tvFind.performClick();
        waitFor(() -> page.tvJoin.getVisibility() == View.VISIBLE);
        assertEquals("Sunrise Hosts", page.tvGuildName.getText().toString());
        assertEquals("Leader: Omar, members: 1", page.tvGuildInfo.getText().toString());

        page.tvJoin.performClick();
        // The toast is read through latestToastText, which looks inside the toast's own view. The
        // assert repeats the condition because waitFor gives up quietly at its ten-second limit.
        waitFor(() -> "You joined Sunrise Hosts".equals(UserDriver.latestToastText()));
        assertEquals("You joined Sunrise Hosts", UserDriver.latestToastText());
        assertEquals(6001, StartDriver.server().getStore().user(UserDriver.MIA).get("unionId").getAsInt());

        page.tvJoin.performClick();
        waitFor(() -> "You are already in a guild".equals(UserDriver.latestToastText()));
        assertEquals("You are already in a guild", UserDriver.latestToastText());
    }
}
