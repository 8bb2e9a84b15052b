/*
 * Checks Mia's e-pay order list. After signing in and opening the "me" tab, the test routes
 * straight to the order page and reads the first two rows once both are loaded. The order of the
 * rows is the assertion: the 500-coin USD order comes before the 1000-coin USDT one.
 */
package com.syrabex.appuser.ui.activity;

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
 * Recharge orders: Mia opens her e-pay orders and sees her own, newest first, with the currency
 * and the coins each brought.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeOrderActivityTest {

    @Test
    public void showsTheUsersOrdersNewestFirst() throws Exception {
        UserDriver.signInMia();
        FragmentActivity me = UserDriver.openMe();
        // The page is reached through its route rather than a tap, and follow waits up to 10
        // seconds for it to arrive.
        StartDriver.Arrival arrival = StartDriver.follow(me, () -> ARouter.getInstance().build("/user/order").navigation(me), 10_000);
        RefreshRecyclerView refresh = arrival.screen.findViewById(R.id.rvRecycleView);
        // The refresh widget wraps the RecyclerView that actually holds the rows.
        RecyclerView list = refresh.getRecyclerView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        layout(list);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("+500", text(list.getChildAt(0), R.id.tvCost));
        assertEquals("USD", text(list.getChildAt(0), R.id.tvCoinType));
        assertEquals("+1000", text(list.getChildAt(1), R.id.tvCost));
        assertEquals("USDT", text(list.getChildAt(1), R.id.tvCoinType));
    }
}
