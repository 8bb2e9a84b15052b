package com.syrabex.appuser.ui.activity;

import static com.syrabex.appuser.UserDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.appuser.R;
import com.syrabex.appuser.UserDriver;
import com.syrabex.appuser.databinding.UserActivitySignInBinding;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libservice.component.dialog.RechargeDialog;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.ui.dialog.SignSuccessDialog;
import com.syrabex.libservice.utils.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Handler;
import server.StandInServer;
import server.me.SignHandler;
import server.start.UserInfoHandler;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Daily sign-in: Mia (a man) opens it from the "me" tab, sees the seven days, signs in and gets
 * day 1's tokens; signing in again the same day adds nothing. The sign-in dialog's link opens the
 * same page. A man (Lina) not signed in today is signed in when home opens, with the dialog, and
 * his app is told his coins.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @Before
    public void signInMia() throws Exception {
        UserDriver.signInMia();
        // the config, with its sign-in switch, as the start loads it
        RxUtil.runNotObservable(HawkManager.getInstance().fetchConfig());
        waitFor(() -> HawkManager.getInstance().getConfig().getUserSignInSwitch() == 1);
    }

    @Test
    public void signingInGivesTheDaysTokensOnceADay() throws Exception {
        FragmentActivity me = UserDriver.openMe();
        assertEquals(View.VISIBLE, me.findViewById(R.id.itemSign).getVisibility());
        UserActivitySignInBinding page = open(UserDriver.tapAndFollow(me, R.id.itemSign));
        assertEquals("Days signed in a row: 0", page.tvSignDays.getText().toString());

        page.tvSign.performClick();
        waitFor(() -> "Signed in today".contentEquals(page.tvSign.getText()));

        assertEquals("Days signed in a row: 1", page.tvSignDays.getText().toString());
        assertEquals("Diamonds: 305", page.tvTokenTotal.getText().toString());
        assertEquals(305, tokens());

        // a second sign-in the same day adds nothing, and the page shows the days again
        page.tvTokenTotal.setText("");
        page.tvSign.performClick();
        waitFor(() -> "Tokens: 305".contentEquals(page.tvTokenTotal.getText()));

        assertEquals("Signed in today", page.tvSign.getText().toString());
        assertEquals(305, tokens());
    }

    @Test
    public void theSignInDialogsLinkOpensTheDays() throws Exception {
        FragmentActivity home = UserDriver.openMe();
        SignSuccessDialog dialog = new SignSuccessDialog(home);
        dialog.show();
        UserActivitySignInBinding page = open((FragmentActivity) StartDriver.follow(home,
                () -> dialog.findViewById(com.syrabex.libservice.R.id.tvMoreSignReward).performClick(), 10_000).screen);

        assertEquals(7, page.rvSignDays.getAdapter().getItemCount());
    }

    @Test
    public void aManNotSignedInTodayIsSignedInAtHomeWithTheDialog() throws Exception {
        StandInServer server = StartDriver.server();
        JsonObject lina = server.getStore().user(10001);
        lina.addProperty("luckDrawStatus", 0);
        long before = lina.has("rechargeCoin") ? lina.get("rechargeCoin").getAsLong() : 0;
        // his own data answered before the sign-in reaches the app after the sign-in's coin notice;
        // the sign-in waits for such an answer and for the me tab to show
        CountDownLatch asked = new CountDownLatch(1), meShown = new CountDownLatch(1), noticed = new CountDownLatch(1);
        Handler info = new UserInfoHandler(server.getStore()), sign = new SignHandler(server.getStore()).signIn();
        server.route("GET", "v1/user/info", call -> {
            JsonObject answer = (JsonObject) info.handle(call);
            if (answer.get("userId").getAsLong() == 10001 && answer.get("tokenBalance").getAsLong() == before) {
                asked.countDown();
                await(noticed);
            }
            return answer;
        });
        server.route("POST", "v1/user/sign/in", call -> await(asked) && await(meShown) ? sign.handle(call) : null);
        try {
            StartDriver.storeLogin(StartDriver.login("5550001", "lina1234"));
            StartDriver.Arrival home = StartDriver.launch(15_000);
            home.screen.findViewById(com.syrabex.apphome.R.id.tabMyLayout).performClick();
            waitFor(() -> home.screen.findViewById(R.id.tvWallet) != null);
            TextView wallet = home.screen.findViewById(R.id.tvWallet);
            waitFor(() -> String.valueOf(before).contentEquals(wallet.getText()));
            meShown.countDown();

            waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SignSuccessDialog && d.isShowing()));
            assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SignSuccessDialog && d.isShowing()));
            assertEquals(LocalDate.now(ZoneOffset.UTC).toEpochDay(), lina.get("signDay").getAsLong());
            // the app is told the coins the sign-in added, and keeps them when the older answers
            // come: the me tab's wallet and the recharge sheet show them
            long coins = lina.get("rechargeCoin").getAsLong();
            waitFor(() -> UserUtil.getUser().getRechargeCoin() == coins);
            noticed.countDown();
            waitFor(() -> String.valueOf(coins).contentEquals(wallet.getText()));
            assertEquals(String.valueOf(coins), wallet.getText().toString());
            RechargeDialog sheet = new RechargeDialog(home.screen);
            sheet.show();
            assertEquals(String.valueOf(coins), ((TextView) sheet.findViewById(com.syrabex.libservice.R.id.tvToken)).getText().toString());
        } finally {
            meShown.countDown();
            noticed.countDown();
            server.route("GET", "v1/user/info", info);
            server.route("POST", "v1/user/sign/in", sign);
        }
    }

    private static boolean await(CountDownLatch latch) {
        try {
            return latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            return false;
        }
    }

    private static UserActivitySignInBinding open(FragmentActivity screen) throws Exception {
        UserActivitySignInBinding page = UserActivitySignInBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        waitFor(() -> page.rvSignDays.getAdapter().getItemCount() == 7);
        UserDriver.layout(page.rvSignDays);
        return page;
    }

    private static long tokens() throws Exception {
        return StartDriver.server().getStore().user(UserDriver.MIA).get("rechargeCoin").getAsLong();
    }
}
