package com.syrabex.appuser.ui.activity;

import static com.syrabex.appuser.UserDriver.MIA;
import static com.syrabex.appuser.UserDriver.layout;
import static com.syrabex.appuser.UserDriver.text;
import static com.syrabex.appuser.UserDriver.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.StartDriver;
import com.syrabex.appuser.R;
import com.syrabex.appuser.UserDriver;
import com.syrabex.libbase.widget.recyclerview.RefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Gift wall: a user's received gifts, as the server keeps them, each with its count.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHomeGiftActivityTest {

    @Test
    public void showsTheGiftsTheUserReceived() throws Exception {
        UserDriver.signInMia();
        FragmentActivity me = UserDriver.openMe();
        StartDriver.Arrival arrival = StartDriver.follow(me,
                () -> ARouter.getInstance().build("/user/giftList").withLong("userId", MIA).navigation(me), 10_000);
        RecyclerView list = ((RefreshRecyclerView) arrival.screen.findViewById(R.id.giftListRecyclerView)).getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        layout(list);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Rose", text(list.getChildAt(0), R.id.name));
        assertEquals("x12", text(list.getChildAt(0), R.id.tvCount));
    }
}
