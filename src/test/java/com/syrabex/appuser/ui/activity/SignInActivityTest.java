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

import java.time.LocalDate;
import java.time.ZoneOffset;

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
        JsonObject lina = StartDriver.server().getStore().user(10001);
        lina.addProperty("luckDrawStatus", 0);
        StartDriver.storeLogin(StartDriver.login("5550001", "lina1234"));
        StartDriver.Arrival home = StartDriver.launch(15_000);

        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SignSuccessDialog && d.isShowing()));
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SignSuccessDialog && d.isShowing()));
        assertEquals(LocalDate.now(ZoneOffset.UTC).toEpochDay(), lina.get("signDay").getAsLong());
        // the app is told the coins the sign-in added: the recharge sheet shows them
        long coins = lina.get("rechargeCoin").getAsLong();
        waitFor(() -> UserUtil.getUser().getRechargeCoin() == coins);
        RechargeDialog sheet = new RechargeDialog(home.screen);
        sheet.show();
        assertEquals(String.valueOf(coins), ((TextView) sheet.findViewById(com.syrabex.libservice.R.id.tvToken)).getText().toString());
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
