package com.syrabex.appuser.ui.activity;

import static com.syrabex.appuser.UserDriver.layout;
import static com.syrabex.appuser.UserDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.syrabex.appuser.R;
import com.syrabex.appuser.UserDriver;
import com.syrabex.appuser.databinding.UserActivityMyLevelBinding;
import com.syrabex.libservice.manager.app.AppPriceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My level: Mia (a man) opens it from the "me" tab and sees his wealth level and the video call
 * price of each charm level, as the server's price rule gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class MyLevelActivityTest {

    @Test
    public void showsTheLevelAndEachCharmLevelsPrice() throws Exception {
        UserDriver.signInMia();
        FragmentActivity me = UserDriver.openMe();
        FragmentActivity screen = UserDriver.tapAndFollow(me, R.id.itemMyLevel);
        UserActivityMyLevelBinding page = UserActivityMyLevelBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        waitFor(() -> page.rvLevels.getAdapter().getItemCount() == 5);
        layout(page.rvLevels);

        assertEquals("Wealth level: " + AppPriceHelper.getInstance().calcRichLevel(0), page.tvMyLevel.getText().toString());
        assertEquals(5, page.rvLevels.getAdapter().getItemCount());
        assertEquals("60", UserDriver.text(page.rvLevels.findViewHolderForAdapterPosition(2).itemView, R.id.tvPrice));
        assertEquals("120", UserDriver.text(page.rvLevels.findViewHolderForAdapterPosition(4).itemView, R.id.tvPrice));
    }
}
