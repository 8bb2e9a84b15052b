package com.syrabex.apphome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.apphome.databinding.HomeActivityHomeBinding;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libservice.ui.dialog.SignSuccessDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Home signs a man in on its own while its stored flag says so: for a man who has already signed in
 * today (the flag as the badges showed before he signed in elsewhere), a tab change that signs him in
 * again raises no error and adds no coins; the prizes of a sign-in show once, though the home tab
 * asks for the lucky draw again. (A class of its own, both with Mia: a home left from another test of
 * the same run would go on signing in with the next test's user.)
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

    @Test
    public void theSignInPrizesShowOnceThoughHomeAsksForTheLuckyDrawAgain() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.storeLogin(StartDriver.login("5550003", "mia12345"));
        HomeActivity home = (HomeActivity) StartDriver.launch(15000).screen;
        KVUtil.put("tagShowSign", true);
        HomeActivityHomeBinding tabs = HomeActivityHomeBinding.bind(((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
        tabs.tabMyLayout.performClick();
        idle();
        tabs.tabHomeLayout.performClick();
        idle();

        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SignSuccessDialog).count());
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
