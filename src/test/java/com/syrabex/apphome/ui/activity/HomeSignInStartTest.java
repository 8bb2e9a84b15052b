package com.syrabex.apphome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.apphome.databinding.HomeActivityHomeBinding;
import com.syrabex.libbase.utils.KVUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Home signs a man in on its own while its stored flag says so: for a man who has already signed in
 * today (the flag as the badges showed before he signed in elsewhere), a tab change that signs him in
 * again raises no error and adds no coins. (A class of its own: a home left from another test of the
 * same run would go on signing in with the next test's user.)
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSignInStartTest {

    @Test
    public void homesOwnSignInOfAManSignedInTodayRaisesNoErrorAndAddsNoCoins() throws Exception {
        StartDriver.useServerStandIn();
        JsonObject mia = StartDriver.server().getStore().user(10003);
        mia.addProperty("signDay", LocalDate.now(ZoneOffset.UTC).toEpochDay());
        mia.addProperty("signDays", 1);
        long coins = mia.get("rechargeCoin").getAsLong();
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            StartDriver.storeLogin(StartDriver.login("5550003", "mia12345"));
            HomeActivity home = (HomeActivity) StartDriver.launch(15000).screen;
            KVUtil.put("tagShowSign", true);
            HomeActivityHomeBinding.bind(((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0))
                    .tabMyLayout.performClick();
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }

        assertEquals("[]", errors.toString());
        assertEquals(coins, mia.get("rechargeCoin").getAsLong());
    }
}
