/*
 * Checks the "me" tab for a signed-in user: the profile fields, the wallet entry leading to
 * RechargeDiamondActivity with the balance and prices, and the banner leading to
 * UserGuideActivity. The @Before step opens the tab and waits until the name has loaded, so every
 * test starts from a filled profile held in the shared field me.
 */
package com.syrabex.appuser.ui.fragment;

import static com.syrabex.appuser.UserDriver.layout;
import static com.syrabex.appuser.UserDriver.text;
import static com.syrabex.appuser.UserDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syrabex.StartDriver;
import com.syrabex.appuser.R;
import com.syrabex.appuser.UserDriver;
import com.syrabex.appuser.ui.activity.RechargeDiamondActivity;
import com.syrabex.appuser.ui.activity.UserGuideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The "me" tab: Mia, signed in, sees her profile as the server keeps it; her wallet entry opens
 * the recharge page with her balance and the server's price list; the banner the server sends for
 * the tab links to the guide page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /**
     * Set anew before each test to the activity showing the "me" tab.
     */
    private FragmentActivity me;

    @Before
    public void openMe() throws Exception {
        UserDriver.signInMia();
        me = UserDriver.openMe();
        // Waiting for the name means the server's profile has arrived before any assertion runs.
        waitFor(() -> "Mia".equals(text(me.findViewById(android.R.id.content), R.id.tvName)));
    }

    @Test
    public void showsTheProfileTheServerKeeps() {
        View root = me.findViewById(android.R.id.content);
        assertEquals("Mia", text(root, R.id.tvName));
        assertEquals("ID: 800003", text(root, R.id.tvId));
        // her coins, as the wallet page shows them
        assertEquals("300", text(root, R.id.tvWallet));
        assertNotNull(UserDriver.findText(root.findViewById(R.id.itemWallet), "Wallet"));
    }

    @Test
    public void walletOpensTheRechargePageWithBalanceAndPrices() throws Exception {
        FragmentActivity wallet = UserDriver.tapAndFollow(me, R.id.itemWallet);
        assertEquals(RechargeDiamondActivity.class, wallet.getClass());
        View root = wallet.findViewById(android.R.id.content);
        RecyclerView prices = wallet.findViewById(R.id.rvRecharge);
        // Both the balance and the two price rows load asynchronously, so the wait covers both
        // before layout.
        waitFor(() -> "300".equals(text(root, R.id.tvAllDiamond)) && prices.getAdapter().getItemCount() == 2);
        layout(prices);

        assertEquals("300", text(root, R.id.tvAllDiamond));
        assertEquals(2, prices.getAdapter().getItemCount());
    }

    @Test
    public void theBannersLinkOpensTheGuidePage() throws Exception {
        ViewGroup banners = me.findViewById(R.id.bannerView);
        // The banner view's first child is the slide container; the wait lasts until it holds at
        // least one slide.
        waitFor(() -> banners.getChildCount() > 0 && ((ViewGroup) banners.getChildAt(0)).getChildCount() > 0);
        // follow clicks the first slide and waits up to 10_000 ms for the screen it opens.
        StartDriver.Arrival arrival = StartDriver.follow(me,
                () -> ((ViewGroup) banners.getChildAt(0)).getChildAt(0).performClick(), 10_000);

        assertEquals(UserGuideActivity.class, arrival.screen.getClass());
    }
}
