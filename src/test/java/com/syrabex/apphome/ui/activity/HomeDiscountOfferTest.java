package com.syrabex.apphome.ui.activity;

import static com.syrabex.apphome.ui.activity.HomeSpecialOfferTest.homeOfLinaWithRechargedCoins;
import static com.syrabex.apphome.ui.activity.HomeSpecialOfferTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.syrabex.StartDriver;
import com.syrabex.apphome.databinding.HomeActivityHomeBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's offer for a man who has recharged and whose recharged coins have run low: the
 * server offers him the discount offer (purchaseType 1), whose banner shows on the home page's
 * "Hot" list. A class of its own, as HomeSpecialOfferTest: the app keeps a user's offer times for
 * the run.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDiscountOfferTest {

    @Before
    public void pointAtServerStandIn() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.forgetLogin();
    }

    @Test
    public void aManWhoseRechargedCoinsRanLowSeesTheDiscountBanner() throws Exception {
        HomeActivityHomeBinding binding = homeOfLinaWithRechargedCoins(40);

        assertTrue(waitFor(() -> binding.clOffRechargeRedo.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, binding.clOffRechargeSpecial.getVisibility());
        assertEquals("+30%", binding.tvOffRedo.getText().toString());
    }
}
