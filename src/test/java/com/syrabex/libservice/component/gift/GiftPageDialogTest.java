/*
 * Opens GiftPageDialog in its message type over a plain running activity and checks what it sends
 * and when it asks for a recharge instead. openPanelAs signs in through the stored login and waits
 * for the gift catalogue before showing the panel. The panel's listener records every send into
 * the sent list. chooseFirstGift lays out the first pager page so its first gift can be clicked.
 * The local idle and waitFor run the main looper, so posted UI work and network replies are
 * handled while the test waits.
 */
package com.syrabex.libservice.component.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syrabex.StartDriver;
import com.syrabex.libservice.R;
import com.syrabex.libservice.component.dialog.RechargeDialog;
import com.syrabex.libservice.manager.app.GiftManager;
import com.syrabex.libservice.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.user.UserManager;

/**
 * The gift panel of a private chat: the balance comes from the server stand-in, a chosen gift goes
 * to the host with its price, in the count chosen from the gift's counts, and a gift dearer than
 * the balance offers a recharge instead.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftPageDialogTest {

    /**
     * Any running activity can host the panel; LoginActivity is built fresh for each test.
     */
    private Activity host;
    /**
     * Collects every GiftSendInfo the panel reports; an empty list means nothing was sent.
     */
    private final List<GiftSendInfo> sent = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        StartDriver.useServerStandIn();
        host = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void chosenGiftGoesToTheHostWithItsPrice() throws Exception {
        GiftPageDialog panel = openPanelAs("5550002", "omar1234");
        TextView balance = panel.findViewById(R.id.rechargeCoin);
        // This account starts with 1000 coins on the server.
        waitFor(() -> "1000".contentEquals(balance.getText()));

        chooseFirstGift(panel);
        panel.findViewById(R.id.tvSend).performClick();
        idle();

        // A single send of the first gift, Rose, counted once and paid 10.
        assertEquals(1, sent.size());
        assertEquals("Rose", sent.get(0).getBean().getName());
        assertEquals(1, sent.get(0).getNewNumber());
        assertEquals(10, sent.get(0).getPayCount());
        // The panel closes itself after a successful send.
        assertFalse(panel.isShowing());
    }

    @Test
    public void theGiftsCountsSitSideBySideAndATapOnTenSendsTen() throws Exception {
        GiftPageDialog panel = openPanelAs("5550002", "omar1234");
        TextView balance = panel.findViewById(R.id.rechargeCoin);
        waitFor(() -> "1000".contentEquals(balance.getText()));
        chooseFirstGift(panel);
        RecyclerView counts = panel.findViewById(R.id.rvGiftNumber);
        // The gift offers two counts, 1 and 10.
        waitFor(() -> counts.getChildCount() == 2);
        View one = counts.getChildAt(0);
        View ten = counts.getChildAt(1);
        // The 1 sits left of the 10 and the 10 ends inside the list's width, so both are visible
        // side by side.
        assertTrue(one.getRight() <= ten.getLeft() && ten.getRight() <= counts.getWidth());

        // a finger on "10"
        int[] at = new int[2];
        // Window coordinates are used because the touches are dispatched to the decor view, which
        // works in window space.
        ten.getLocationInWindow(at);
        float x = at[0] + ten.getWidth() / 2f;
        float y = at[1] + ten.getHeight() / 2f;
        View window = panel.getWindow().getDecorView();
        // A real down and up at the centre of "10", 50 ms apart, reaches whatever view is under
        // that point, so the count must be hit-testable and not just clickable in code.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        panel.findViewById(R.id.tvSend).performClick();
        idle();
        assertEquals(10, sent.get(0).getNewNumber());
    }

    @Test
    public void giftDearerThanTheBalanceOffersRechargeThatStaysUnpaid() throws Exception {
        // Lina has 5 diamonds; the cheapest gift costs 10
        StartDriver.server().getStore().user(10001).addProperty("rechargeCoin", 5);
        // With the balance set to 5 and the cheapest gift costing 10, the send must fail.
        GiftPageDialog panel = openPanelAs("5550001", "lina1234");

        chooseFirstGift(panel);
        panel.findViewById(R.id.tvSend).performClick();
        idle();

        assertTrue(sent.isEmpty());
        Dialog offer = ShadowDialog.getLatestDialog();
        // The newest dialog is the recharge offer, not the panel, and it is showing.
        assertTrue(offer != panel && offer.isShowing());
        offer.findViewById(com.syrabex.libbase.R.id.positive).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RechargeDialog);

        // the recharge sheet lists the stand-in's prices; billing answers unpaid, so the balance stays
        RechargeDialog recharge = (RechargeDialog) ShadowDialog.getLatestDialog();
        RecyclerView prices = recharge.findViewById(R.id.recyclerPrice);
        waitFor(() -> prices.getAdapter() != null && prices.getAdapter().getItemCount() > 0);
        // The sheet's list is measured 1080 wide and up to 1600 high and then laid out, so that
        // getChildAt(0) returns a price row.
        prices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        prices.layout(0, 0, 1080, 1600);
        prices.getChildAt(0).performClick();
        // There is no state change to wait for, so the loop gives the billing reply about a second
        // (20 × 50 ms) to arrive and be handled.
        for (int i = 0; i < 20; i++) {
            idle();
            Thread.sleep(50);
        }
        // Both the server record and the app's user object still hold 5, so the unpaid purchase
        // credited nothing.
        assertEquals(5, StartDriver.server().getStore().user(10001).get("rechargeCoin").getAsLong());
        assertEquals(5, UserManager.getInstance().getUser().getRechargeCoin());
    }

    /** Signed in as the app keeps a login (which also loads the gift catalogue), the chat's panel. */
    private GiftPageDialog openPanelAs(String phone, String password) throws Exception {
        // The login is stored and then loaded by UserManager, which also loads the gift catalogue.
        StartDriver.storeLogin(StartDriver.login(phone, password));
        UserManager.getInstance().login();
        // The panel is built only after message gifts exist, so its pages have gifts to show.
        waitFor(() -> !GiftManager.getInstance().getMessageGifts().isEmpty());
        GiftPageDialog panel = new GiftPageDialog(host);
        panel.setDialogShowType(GiftPageDialog.TYPE_MESSAGE);
        // Each send the panel reports is appended to sent.
        panel.setOnGiftPageListener(sent::add);
        panel.show();
        idle();
        return panel;
    }

    private static void chooseFirstGift(GiftPageDialog panel) {
        ViewPager pager = panel.findViewById(R.id.viewPager);
        // The pager's first child is the first page of gifts.
        RecyclerView page = (RecyclerView) pager.getChildAt(0);
        assertNotNull(page);
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        // The page is laid out at 1080 × 800 so that its first gift view exists to click.
        page.layout(0, 0, 1080, 800);
        page.getChildAt(0).performClick();
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 50 ms for up to 10000 ms, running the looper each round so that posted work
        // can change the condition.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
        // Asserting after the loop turns a timeout into a failed assertion instead of a silent
        // pass.
        assertTrue(condition.getAsBoolean());
    }
}
