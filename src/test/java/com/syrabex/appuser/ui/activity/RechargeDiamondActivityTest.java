package com.syrabex.appuser.ui.activity;

import static com.syrabex.appuser.UserDriver.MIA;
import static com.syrabex.appuser.UserDriver.layout;
import static com.syrabex.appuser.UserDriver.text;
import static com.syrabex.appuser.UserDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syrabex.StartDriver;
import com.syrabex.appuser.R;
import com.syrabex.appuser.UserDriver;
import com.syrabex.libservice.component.image.FlagRectView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Recharge: with the agreement ticked Mia taps a price, which starts its purchase; the store
 * (billing stand-in) leaves the purchase unpaid, so no coins are added. The recharge agents are listed
 * with their country's flag.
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
        // the agreement is ticked; a tap on a price starts its purchase, which billing leaves unpaid
        ShadowLog.clear();
        // Logs are cleared just before the tap so the cancel line can only come from this
        // purchase; the first laid-out row is the first price.
        prices.getChildAt(0).findViewById(R.id.clContent).performClick();
        // The tracker's cancel line is the only sign here that the purchase flow ran to its end.
        waitFor(() -> ShadowLog.getLogsForTag("HcTracker").stream()
                .anyMatch(log -> log.msg.contains("action=pay_response_cancel")));
        assertTrue(ShadowLog.getLogsForTag("HcTracker").stream()
                .anyMatch(log -> log.msg.contains("action=pay_response_cancel")));

        View root = wallet.findViewById(android.R.id.content);
        // Both the wallet text and the store keep the 300 Mia started with, so nothing was
        // credited.
        assertEquals("300", text(root, R.id.tvAllDiamond));
        assertEquals(300, StartDriver.server().getStore().user(MIA).get("rechargeCoin").getAsLong());
    }

    @Test
    public void anAgentShowsTheFlagOfItsCountry() throws Exception {
        RecyclerView agents = wallet.findViewById(R.id.rvProxy);
        // The agent list gets its adapter later than the prices, so a null adapter is treated as
        // not ready yet.
        waitFor(() -> agents.getAdapter() != null && agents.getAdapter().getItemCount() == 1);
        layout(agents);

        FlagRectView flag = agents.getChildAt(0).findViewById(R.id.ivFlag);
        assertEquals(View.VISIBLE, flag.getVisibility());
        assertNotNull(flag.getDrawable());
    }
}
