package com.syrabex.apphome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.apphome.databinding.HomeActivityHomeBinding;
import com.syrabex.applive.ui.fragments.LiveHomeFragment;
import com.syrabex.libservice.manager.app.HawkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * The main screen's offer for a man who has recharged: the server offers him the special offer
 * (purchaseType 2), whose banner shows on the home page's "Hot" list in place of the
 * first-recharge and discount banners. A class of its own: it makes the seed's Lina a payer (and
 * HomeDiscountOfferTest one whose recharged coins ran low).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSpecialOfferTest {

    @Before
    public void pointAtServerStandIn() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.forgetLogin();
    }

    @Test
    public void aManWhoHasRechargedSeesTheSpecialOfferBanner() throws Exception {
        HomeActivityHomeBinding binding = homeOfLinaWithRechargedCoins(500);

        assertTrue(waitFor(() -> binding.clOffRechargeSpecial.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, binding.clOffRechargeFirst.getVisibility());
        assertEquals(View.GONE, binding.clOffRechargeRedo.getVisibility());
        // the close mark and one row: the seed's special offer
        assertEquals(2, binding.clOffRechargeSpecial.getChildCount());
        assertEquals("+80%", ((TextView) binding.clOffRechargeSpecial.getChildAt(1)).getText().toString());
    }

    /** Lina, a payer with the recharged coins given, on the home page's "Hot" list. */
    static HomeActivityHomeBinding homeOfLinaWithRechargedCoins(long coins) throws Exception {
        JsonObject lina = StartDriver.server().getStore().user(10001);
        lina.addProperty("recharged", true);
        lina.addProperty("rechargeCoin", coins);
        StartDriver.storeLogin(StartDriver.login("5550001", "lina1234"));
        HomeActivity home = (HomeActivity) StartDriver.launch(15000).screen;
        HomeActivityHomeBinding binding = HomeActivityHomeBinding.bind(
                ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
        Fragment liveHome = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            liveHome = fragment instanceof LiveHomeFragment ? fragment : liveHome;
        }
        ViewPager pages = liveHome.requireView().findViewById(com.syrabex.applive.R.id.viewPager);
        pages.setCurrentItem(HawkManager.getInstance().tabList.indexOf("recommend"));
        return binding;
    }

    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(25);
        }
        return false;
    }
}
