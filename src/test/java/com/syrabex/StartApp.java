package com.syrabex;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (see README, "Start"): starts the API server stand-in, boots the app from
 * its manifest, launches WelcomeActivity, follows it to where it routes, prints the route and
 * the screen and saves a screenshot. -Dstart.login=PHONE:PASSWORD logs a seed user in first (so
 * the start finds a stored token); -Dstart.out=FILE names the PNG (target/start-screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.forgetLogin();
        System.out.println("START server stand-in: " + StartDriver.server().getUrl());
        String login = System.getProperty("start.login", "");
        if (!login.isEmpty()) {
            String[] phonePassword = login.split(":", 2);
            JsonObject user = StartDriver.login(phonePassword[0], phonePassword.length > 1 ? phonePassword[1] : "");
            StartDriver.storeLogin(user);
            System.out.println("START stored login: user " + user.get("userId") + " with a token from the stand-in");
        }
        StartDriver.Arrival arrival = StartDriver.launch(20000);
        if (arrival.screen != null) {
            System.out.println("START route: " + arrival.route + " -> screen " + arrival.screen.getClass().getName());
        } else if (arrival.route != null) {
            System.out.println("START route: " + arrival.route + " -> not in the build; ended in the app's RouteDegradeService");
        } else {
            System.out.println("START route: none taken yet; still on " + arrival.from.getClass().getName());
        }
        // by default in the build folder (target/start-screen.png), found by the test classes' Robolectric config
        java.net.URL config = ClassLoader.getSystemResource("com/android/tools/test_config.properties");
        File buildDir = config != null && "file".equals(config.getProtocol())
                ? new File(config.toURI()).getParentFile().getParentFile().getParentFile().getParentFile().getParentFile()
                : new File("target");
        String out = System.getProperty("start.out", new File(buildDir, "start-screen.png").getPath());
        // the screen's first loads (lists, tabs) come from the server stand-in: let them arrive
        for (int i = 0; i < 40; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        File png = StartDriver.screenshot(arrival.shown(), new File(out));
        System.out.println("START screen shown: " + arrival.shown().getClass().getName() + ", screenshot " + png.getAbsolutePath());
    }
}
