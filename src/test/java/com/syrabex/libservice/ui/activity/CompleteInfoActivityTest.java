/*
 * Signs up a new account through a third-party login body, then launches the app and completes the
 * profile form it lands on. The test checks that confirm is enabled only once a nickname and a
 * gender are set. It follows the confirm tap to home, then finds the server's record by the app's
 * token to check nickname, sex and default head picture.
 */
package com.syrabex.libservice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.libservice.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.user.UserManager;

/**
 * The profile form a new account is sent to (here one made by a third-party sign-in, whose
 * profile is empty): nickname and gender, then home, with the profile kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteInfoActivityTest {

    @Before
    public void newAccount() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.forgetLogin();
        JsonObject signUp = new JsonObject();
        signUp.addProperty("loginForm", 3);
        signUp.addProperty("loginType", "google");
        signUp.addProperty("apiId", "g-complete-1");
        // The login is stored before launch, so the app starts signed in as this account with an
        // empty profile.
        StartDriver.storeLogin(StartDriver.login(signUp));
    }

    @Test
    public void newAccountFillsItsProfileThenGoesHome() throws Exception {
        StartDriver.Arrival form = StartDriver.launch(15000);
        assertEquals("/service/complete_info", form.route);
        CompleteInfoActivity page = (CompleteInfoActivity) form.screen;
        // Confirm starts disabled, before either field is filled.
        assertFalse(page.findViewById(R.id.tvConfirm).isEnabled());

        page.<EditText>findViewById(R.id.etNickName).setText("Nour");
        page.findViewById(R.id.tvFemale).performClick();
        assertTrue(page.findViewById(R.id.tvConfirm).isEnabled());
        // Writes a picture of the filled form to target/complete-info.png; nothing in the test
        // reads it back.
        StartDriver.screenshot(page, new File("target/complete-info.png"));
        StartDriver.Arrival home = StartDriver.follow(page, () -> page.findViewById(R.id.tvConfirm).performClick(), 10000);

        assertEquals("/home/home", home.route);
        JsonObject user = StartDriver.server().getStore().userByToken(UserManager.getInstance().getUser().getToken());
        assertEquals("Nour", user.get("nickname").getAsString());
        // Choosing tvFemale gives sex 1 and the women's default head URL on the server, and sex 1
        // on the app's own user object.
        assertEquals(1, user.get("sex").getAsInt());
        assertEquals("/defaultHeadUrl/women.png", user.get("headUrl").getAsString());
        assertEquals(1, UserManager.getInstance().getUser().getSex());
    }
}
