/*
 * Robolectric test: a money update posted on RxBus reaches an open LuckyTurntableActivity, which
 * shows the new recharge-coin balance.
 */
package com.syrabex.appgame.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalrivel.rxbus.RxBus;
import com.syrabex.appgame.R;
import com.syrabex.libservice.server.entity.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.widget.TextView;

/**
 * The game module's bus index (SubscriberIndexImpl$appgame) delivers a money update to the open
 * wheel page, which shows the new balance.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckyTurntableActivityTest {

    @Test
    public void moneyUpdateOnTheBusReachesTheWheelPage() {
        LuckyTurntableActivity page = Robolectric.buildActivity(LuckyTurntableActivity.class).setup().get();
        UserBean user = new UserBean();
        user.setRechargeCoin(420);
        // The tag must match the one the page subscribes under, or nothing is delivered.
        RxBus.get().post(user, "tagUpdateUserMoney");
        // Delivery is queued on the main looper, so it is run here before the view is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("420", ((TextView) page.findViewById(R.id.tvGameCoin)).getText().toString());
    }
}
