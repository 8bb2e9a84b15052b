package com.syrabex.appuser.ui.activity;

import static com.syrabex.appuser.UserDriver.MIA;
import static com.syrabex.appuser.UserDriver.layout;
import static com.syrabex.appuser.UserDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.appuser.R;
import com.syrabex.appuser.UserDriver;
import com.syrabex.appuser.ui.fragment.TreasurePropFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Treasure box: Mia (300 coins) opens it from the "me" tab and buys props from the shop: two she
 * can pay are charged and land in her backpack, one too dear is refused; in the backpack she uses
 * one.
 */
@RunWith(RobolectricTestRunner.class)
public class TreasureBoxActivityTest {

    private TreasurePropFragment shop;
    private TreasurePropFragment backpack;
    private FragmentActivity screen;
    private JsonObject mia;

    @Before
    public void openTreasureBox() throws Exception {
        UserDriver.signInMia();
        mia = StartDriver.server().getStore().user(MIA);
        FragmentActivity me = UserDriver.openMe();
        screen = UserDriver.tapAndFollow(me, R.id.itemTreasureBox);
        // The fragment manager's list is taken in page order: shop first, backpack second.
        List<androidx.fragment.app.Fragment> pages = screen.getSupportFragmentManager().getFragments();
        shop = (TreasurePropFragment) pages.get(0);
        backpack = (TreasurePropFragment) pages.get(1);
        // The shop has three props, so waiting for all three means its data has loaded.
        waitFor(() -> list(shop).getAdapter().getItemCount() == 3);
    }

    @Test
    public void twoPropsBoughtOneTooDearRefusedOneUsed() throws Exception {
        buy(0, 0);          // Frame, 7 days, 100 coins
        // 300 coins less 100 leaves 200.
        waitFor(() -> coins() == 200);
        buy(1, 0);          // Car, 7 days, 150 coins
        // 200 less 150 leaves 50, which is below the next prop's 500.
        waitFor(() -> coins() == 50);
        buy(2, 0);          // Crown, 7 days, 500 coins: too dear
        waitFor(() -> "Your diamonds are not enough".equals(UserDriver.latestToastText()));

        assertEquals("Your diamonds are not enough", UserDriver.latestToastText());
        // The refused purchase leaves the 50 coins and the two bought props as they were.
        assertEquals(50, coins());
        assertEquals(2, mia.getAsJsonArray("backpack").size());

        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.TreasureBackpackViewPager)).setCurrentItem(1);
        // The backpack loads when its page is shown, so the test waits for both bought props to
        // appear.
        waitFor(() -> list(backpack).getAdapter().getItemCount() == 2);
        // the use button's white word lies on the button's own colour
        assertNotNull(row(backpack, 0).findViewById(R.id.layoutUsing).getBackground());
        row(backpack, 0).findViewById(R.id.tvUsing).performClick();
        // Using the first prop marks it in the store; the second must stay unused.
        waitFor(() -> item(0).get("isUsed").getAsInt() == 1);

        assertEquals(1, item(0).get("isUsed").getAsInt());
        assertEquals(0, item(1).get("isUsed").getAsInt());
    }

    /** Taps a shop prop's price and then a buying time, and confirms. */
    private void buy(int prop, int time) {
        // The first tap on the row opens its buying times; idling lets that list appear before it
        // is read.
        row(shop, prop).performClick();
        UserDriver.idle();
        RecyclerView times = shop.requireView().findViewById(R.id.rvBuyTime);
        layout(times);
        times.findViewHolderForAdapterPosition(time).itemView.performClick();
        // Tapping the row's button then asks for confirmation in a dialog, the latest one shown.
        row(shop, prop).findViewById(R.id.layoutUsing).performClick();
        UserDriver.idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.positive).performClick();
        UserDriver.idle();
    }

    private static RecyclerView list(TreasurePropFragment page) {
        return page.requireView().findViewById(R.id.rvProps);
    }

    /**
     * Lays the list out first, since view holders exist only for rows that have been laid out.
     */
    private static View row(TreasurePropFragment page, int position) {
        RecyclerView list = list(page);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private long coins() {
        return mia.get("rechargeCoin").getAsLong();
    }

    private JsonObject item(int i) {
        return mia.getAsJsonArray("backpack").get(i).getAsJsonObject();
    }
}
