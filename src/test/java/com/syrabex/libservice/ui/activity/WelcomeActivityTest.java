/*
 * Robolectric tests of where the app's first screen sends the user, each launching cold and
 * asserting the route it lands on. The @Before step clears any stored login before every test, so
 * only what a test stores itself can change the outcome. Only a login whose token the server
 * accepts reaches home; no login, or a token the server never issued, ends at login.
 */
package com.syrabex.libservice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.apphome.ui.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: WelcomeActivity loads the config from the API server stand-in and routes by
 * the stored login.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void pointAtServerStandIn() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.forgetLogin();
    }

    @Test
    public void newInstallGoesToLogin() throws Exception {
        assertEquals("/service/login", StartDriver.launch(15000).route);
    }

    @Test
    public void storedTokenTheServerAcceptsGoesHome() throws Exception {
        JsonObject user = StartDriver.login("5550002", "omar1234");
        StartDriver.storeLogin(user);

        StartDriver.Arrival arrival = StartDriver.launch(15000);

        assertEquals("/home/home", arrival.route);
        assertTrue(arrival.screen instanceof HomeActivity);
    }

    @Test
    public void storedTokenTheServerRefusesGoesToLogin() throws Exception {
        JsonObject user = StartDriver.login("5550001", "lina1234");
        // Only the token is replaced, so this case differs from the accepted one just in the
        // server's verdict on it.
        user.addProperty("token", "not-a-token-the-server-issued");
        StartDriver.storeLogin(user);

        assertEquals("/service/login", StartDriver.launch(15000).route);
    }
}
