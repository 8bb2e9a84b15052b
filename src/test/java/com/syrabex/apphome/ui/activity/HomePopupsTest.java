package com.syrabex.apphome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.apphome.databinding.HomeActivityHomeBinding;
import com.syrabex.applive.ui.fragments.LiveHomeFragment;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.ui.adapter.OffRechargeItemAdapter;
import com.syrabex.libservice.ui.dialog.LuckDrawDialog;
import com.syrabex.libservice.ui.dialog.LuckDrawSuccessDialog;
import com.syrabex.mobile.ui.offrechargedialog.OffRechargeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * The main screen's pop-ups for a man (Lina): the lucky draw waiting for him, with its prizes,
 * drawn on the server; the first-recharge offer with its price list, and its banner on the home
 * page's "Hot" list.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePopupsTest {

    @Before
    public void pointAtServerStandIn() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.forgetLogin();
    }

    @Test
    public void aManSeesTheLuckDrawAndTheFirstRechargeOfferWithItsBanner() throws Exception {
        StartDriver.storeLogin(StartDriver.login("5550001", "lina1234"));
        // The cast assumes the launch routed to HomeActivity; if no screen opened, home is null.
        HomeActivity home = (HomeActivity) StartDriver.launch(15000).screen;

        // the lucky draw waiting for him, with its prizes; the draw credits match cards on the server
        assertTrue(waitFor(() -> shown(LuckDrawDialog.class) != null));
        Dialog draw = shown(LuckDrawDialog.class);
        RecyclerView prizes = draw.findViewById(com.syrabex.libservice.R.id.rvGift);
        assertEquals(7, prizes.getAdapter().getItemCount());
        // RecyclerView creates no child views until it is measured and laid out, so without this
        // getChildAt(0) returns null.
        layout(prizes);
        assertEquals("day1", ((TextView) prizes.getChildAt(0).findViewById(com.syrabex.libservice.R.id.tvDay)).getText().toString());
        draw.findViewById(com.syrabex.libservice.R.id.tvDraw).performClick();
        assertTrue(waitFor(() -> shown(LuckDrawSuccessDialog.class) != null));
        // Success replaces the draw dialog, so the draw dialog must no longer be showing.
        assertFalse(draw.isShowing());
        JsonObject lina = StartDriver.server().getStore().user(10001);
        // The draw is checked on the server: status 0, exactly one prize won, and a positive
        // match-card count.
        assertEquals(0, lina.get("luckDrawStatus").getAsInt());
        assertEquals(1, lina.getAsJsonArray("luckDrawWon").size());
        int cards = lina.get("callCardCount").getAsInt();
        assertTrue(cards > 0);
        TextView won = shown(LuckDrawSuccessDialog.class).findViewById(com.syrabex.libservice.R.id.tvFreeCount2);
        // Ties the dialog to the server: with cards = 3 the text must end in " x3".
        assertTrue(won.getText().toString().endsWith(" x" + cards));
        TextView hint = shown(LuckDrawSuccessDialog.class).findViewById(com.syrabex.libservice.R.id.tvContent);
        assertTrue(hint.getText().toString().startsWith("You won a "));

        // the first-recharge offer, its prices listed by OffRechargeItemAdapter
        assertTrue(waitFor(() -> shown(OffRechargeDialog.class) != null));
        RecyclerView prices = shown(OffRechargeDialog.class).findViewById(com.syrabex.mobile.R.id.rvPrice);
        OffRechargeItemAdapter adapter = (OffRechargeItemAdapter) prices.getAdapter();
        assertEquals(2, adapter.getItemCount());
        layout(prices);
        assertEquals("$4.99", ((TextView) prices.getChildAt(1).findViewById(com.syrabex.libservice.R.id.tvPrice)).getText().toString());
        prices.getChildAt(1).performClick();
        // Tapping the second row moves the adapter's selectedPosition from its previous value to
        // 1.
        assertEquals(1, adapter.selectedPosition);
        // Closes the offer so that the banner's click below can open a fresh dialog.
        shown(OffRechargeDialog.class).findViewById(com.syrabex.mobile.R.id.tvClose).performClick();

        // its banner belongs to the "Hot" list of the home page, and opens the offer again
        HomeActivityHomeBinding binding = HomeActivityHomeBinding.bind(
                ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
        // Keeps the last LiveHomeFragment among the fragments; if there is none, liveHome stays
        // null and requireView fails.
        Fragment liveHome = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            liveHome = fragment instanceof LiveHomeFragment ? fragment : liveHome;
        }
        ViewPager pages = liveHome.requireView().findViewById(com.syrabex.applive.R.id.viewPager);
        // Selects the "recommend" page, which holds the banner. indexOf gives -1 if that tab is
        // absent.
        pages.setCurrentItem(HawkManager.getInstance().tabList.indexOf("recommend"));
        assertTrue(waitFor(() -> binding.clOffRechargeFirst.getVisibility() == View.VISIBLE));
        assertTrue(binding.tvOffFirst.getText().toString().startsWith("+50%"));
        binding.clOffRechargeFirst.performClick();
        assertTrue(waitFor(() -> shown(OffRechargeDialog.class) != null));
    }

    /**
     * ShadowDialog lists dialogs shown earlier even after they close, so isShowing filters them
     * out. Returns the first open dialog of the type, or null.
     */
    private static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Lays the view out at a fixed 1080x1920 px with EXACTLY specs, so its children exist and have
     * a size.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Polls up to 200 times, 25 ms apart, idling the main looper on each pass; returns false once
     * that runs out.
     */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(25);
        }
        return false;
    }
}
