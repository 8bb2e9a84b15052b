package com.syrabex.mobile.ui.offrechargedialog;

import com.syrabex.libservice.ui.adapter.OffRechargeItemAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libservice.server.entity.ActiveRechargePrice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * The limited-time recharge offer on the main screen: a user who has had a video call but has not
 * recharged is shown the first-recharge offer the server stand-in holds for such users, and
 * buying one of its prices closes the offer.
 */
@RunWith(RobolectricTestRunner.class)
public class OffRechargeDialogTest {

    @Before
    public void pointAtServerStandIn() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.forgetLogin();
    }

    @Test
    public void userWhoHasCalledButNotRechargedIsOfferedTheFirstRechargeOffer() throws Exception {
        JsonObject user = StartDriver.login("5550001", "lina1234");
        StartDriver.storeLogin(user);
        // the user has had a video call (the count the call screens keep in the user's store)
        KVUtil.initUserId(user.get("userId").getAsString());
        KVUtil.putUser("call_video_count", 1);

        assertEquals("/home/home", StartDriver.launch(15000).route);

        OffRechargeDialog[] shown = new OffRechargeDialog[1];
        assertTrue(waitFor(() -> (shown[0] = offerDialog()) != null));
        OffRechargeDialog dialog = shown[0];
        assertEquals("+50%", dialog.mBinding.tvTitle.getText().toString());
        OffRechargeItemAdapter prices = (OffRechargeItemAdapter) dialog.mBinding.rvPrice.getAdapter();
        assertEquals(2, prices.getData().size());
        ActiveRechargePrice first = prices.getData().get(0);
        assertEquals("offer_first_099", first.getPriceId());
        assertEquals(100L, first.getCoin());

        dialog.mBinding.tvBuy.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
    }

    private static OffRechargeDialog offerDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof OffRechargeDialog && dialog.isShowing()) {
                return (OffRechargeDialog) dialog;
            }
        }
        return null;
    }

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
