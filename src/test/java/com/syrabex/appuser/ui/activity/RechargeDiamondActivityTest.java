package com.syrabex.appuser.ui.activity;

import static com.syrabex.appuser.UserDriver.MIA;
import static com.syrabex.appuser.UserDriver.layout;
import static com.syrabex.appuser.UserDriver.text;
import static com.syrabex.appuser.UserDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syrabex.StartDriver;
import com.syrabex.appuser.R;
import com.syrabex.appuser.UserDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Recharge: Mia ticks the agreement and buys coins; the store (billing stand-in) leaves the
 * purchase unpaid, so no coins are added.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeDiamondActivityTest {

    private FragmentActivity wallet;
    private RecyclerView prices;

    @Before
    public void openWallet() throws Exception {
        UserDriver.signInMia();
        FragmentActivity me = UserDriver.openMe();
        wallet = UserDriver.tapAndFollow(me, R.id.itemWallet);
        prices = wallet.findViewById(R.id.rvRecharge);
        waitFor(() -> prices.getAdapter().getItemCount() == 2);
        layout(prices);
    }

    @Test
    public void unpaidPurchaseAddsNoCoins() throws Exception {
        wallet.findViewById(R.id.ivAgree).performClick();
        prices.getChildAt(0).performClick();
        Thread.sleep(500);
        UserDriver.idle();

        View root = wallet.findViewById(android.R.id.content);
        assertEquals("300", text(root, R.id.tvAllDiamond));
        assertEquals(300, StartDriver.server().getStore().user(MIA).get("rechargeCoin").getAsLong());
    }
}
