package com.syrabex.appuser.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.appuser.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.user.UserManager;

/**
 * Logout from the settings page the "me" page opens: the server stand-in ends the session and
 * the app starts over at the welcome page, which sends it to login.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void loggedIn() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.forgetLogin();
        StartDriver.storeLogin(StartDriver.login("5550002", "omar1234"));
    }

    @Test
    public void logoutEndsTheSessionAndStartsOverAtLogin() throws Exception {
        StartDriver.Arrival home = StartDriver.launch(15000);
        assertEquals("/home/home", home.route);
        String token = UserManager.getInstance().getUser().getToken();
        assertNotNull(StartDriver.server().getStore().userByToken(token));

        // the "me" page's settings entry
        StartDriver.Arrival settings = StartDriver.follow(home.screen,
                () -> ARouter.getInstance().build("/user/setting").navigation(), 5000);
        assertEquals("/user/setting", settings.route);

        StartDriver.Arrival welcome = StartDriver.follow(settings.screen,
                () -> settings.screen.findViewById(R.id.tvLogout).performClick(), 10000);

        assertEquals("/service/welcome", welcome.route);
        assertNull(StartDriver.server().getStore().userByToken(token));
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("/service/login", StartDriver.follow(welcome.screen, () -> { }, 15000).route);
    }
}
