package com.syrabex.appuser.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.appuser.R;
import com.syrabex.libservice.component.input.PasswordInputView;
import com.syrabex.libservice.component.input.PhoneInputView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.Callable;

import app.user.UserManager;
import server.Store;

/**
 * Logout from the settings page the "me" page opens: the server stand-in ends the session and
 * the app starts over at the welcome page, which sends it to login.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void loggedIn() throws Exception {
        // Any earlier login is forgotten before Omar's is stored, so each test starts logged in as
        // him unless it replaces the login.
        StartDriver.useServerStandIn();
        StartDriver.forgetLogin();
        StartDriver.storeLogin(StartDriver.login("5550002", "omar1234"));
    }

    @Test
    public void logoutEndsTheSessionAndStartsOverAtLogin() throws Exception {
        // Launching with the stored login must reach home; up to 15 seconds are allowed.
        StartDriver.Arrival home = StartDriver.launch(15000);
        assertEquals("/home/home", home.route);
        String token = UserManager.getInstance().getUser().getToken();
        // The token is kept so the test can later check that logout removed it from the store.
        assertNotNull(StartDriver.server().getStore().userByToken(token));

        // the "me" page's settings entry
        StartDriver.Arrival settings = StartDriver.follow(home.screen,
                () -> ARouter.getInstance().build("/user/setting").navigation(), 5000);
        assertEquals("/user/setting", settings.route);

        // Tapping logout leaves settings for the welcome page, which only then moves on to login.
        StartDriver.Arrival welcome = StartDriver.follow(settings.screen,
                () -> settings.screen.findViewById(R.id.tvLogout).performClick(), 10000);

        assertEquals("/service/welcome", welcome.route);
        assertNull(StartDriver.server().getStore().userByToken(token));
        assertFalse(UserManager.getInstance().isLogin());
        // An empty action just waits for the welcome page to move on by itself.
        assertEquals("/service/login", StartDriver.follow(welcome.screen, () -> { }, 15000).route);
    }
    @Test
    public void settingsRowsOpenTheBlacklistAndAbout() throws Exception {
        Activity settings = settingsFromHome();

        assertEquals("/user/blacklist", StartDriver.follow(settings,
                () -> settings.findViewById(R.id.tvBlacklist).performClick(), 5000).route);
        assertEquals("/user/about", StartDriver.follow(settings,
                () -> settings.findViewById(R.id.tvAbout).performClick(), 5000).route);
    }

    @Test
    public void bindingAPhoneLetsTheAccountSignInWithIt() throws Exception {
        // A new account without phone or password, so the bind page has a phone to add.
        long userId = storeLoginOfNewAccount(null, null);
        Activity settings = settingsFromHome();
        StartDriver.Arrival bind = StartDriver.follow(settings,
                () -> settings.findViewById(R.id.tvBindPhone).performClick(), 5000);
        assertEquals("/service/bindPhone", bind.route);
        Activity page = bind.screen;

        page.<PhoneInputView>findViewById(com.syrabex.libservice.R.id.etPhone).getEditText().setText("5550177");
        page.findViewById(com.syrabex.libservice.R.id.tvSendCode).performClick();
        // The store records the code it would send; the value is null until the send request
        // arrives, which keeps the local waitFor polling.
        String code = waitFor(() -> StartDriver.server().getStore().smsCode("5550177"));
        page.<EditText>findViewById(com.syrabex.libservice.R.id.etCode).setText(code);
        page.<PasswordInputView>findViewById(com.syrabex.libservice.R.id.etPassword).getEditText().setText("sami1234");
        page.findViewById(com.syrabex.libservice.R.id.tvConfirm).performClick();
        // The bind page finishes itself once the binding is accepted.
        waitFor(() -> page.isFinishing() ? "done" : null);

        // A login with the new phone and password must resolve to the same user id as the account
        // that bound them.
        assertEquals(userId, StartDriver.login("5550177", "sami1234").get("userId").getAsLong());
    }

    @Test
    public void deletingTheAccountEndsItsLoginsAndGoesBackToLogin() throws Exception {
        // This account has a phone and password so that its refused login can be checked after
        // deletion.
        storeLoginOfNewAccount("5550178", "rana1234");
        Activity settings = settingsFromHome();
        StartDriver.Arrival cancel = StartDriver.follow(settings,
                () -> settings.findViewById(R.id.tvDeleteAccount).performClick(), 5000);
        assertEquals("/user/logoff", cancel.route);

        StartDriver.Arrival welcome = StartDriver.follow(cancel.screen,
                () -> cancel.screen.findViewById(R.id.tvConfirm).performClick(), 10000);

        assertEquals("/service/welcome", welcome.route);
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("/service/login", StartDriver.follow(welcome.screen, () -> { }, 15000).route);
        // StartDriver.login reports a refusal as an IOException carrying the server's message.
        try {
            StartDriver.login("5550178", "rana1234");
            fail("the deleted account still logs in");
        } catch (IOException refused) {
            assertEquals("Wrong phone number or password", refused.getMessage());
        }
    }

    @Test
    public void aLanguageChosenFromTheEditPageComesBackToIt() throws Exception {
        // Reaches the edit page by route and the language list from it, so finishing the list must
        // land back on the edit page.
        StartDriver.Arrival home = StartDriver.launch(15000);
        StartDriver.Arrival edit = StartDriver.follow(home.screen,
                () -> ARouter.getInstance().build("/user/edit").navigation(), 5000);
        assertEquals("/user/edit", edit.route);
        Activity editPage = edit.screen;
        StartDriver.Arrival select = StartDriver.follow(editPage,
                () -> editPage.findViewById(R.id.llLanguage).performClick(), 5000);
        assertEquals("/user/selectLanguage", select.route);
        Activity page = select.screen;

        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.rvLanguage);
        // The third row is the one expected to set Spanish, code es.
        list.getChildAt(2).performClick();
        waitFor(() -> page.isFinishing() ? "done" : null);

        // The choice is saved on the server for the logged-in user and also becomes the app's
        // current language.
        assertEquals("es", StartDriver.server().getStore()
                .userByToken(UserManager.getInstance().getUser().getToken()).get("languageHabits").getAsString());
        assertEquals("es", com.syrabex.libbase.utils.LanguageUtil.getCurrentLanguage());
        java.util.ArrayList<android.view.View> shown = new java.util.ArrayList<>();
        // The edit page, still open under the finished list, must now show the language's name.
        editPage.getWindow().getDecorView().findViewsWithText(shown, "Spanish", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertFalse(shown.isEmpty());
    }

    /** From the start (home) through the "me" page's settings entry. */
    private static Activity settingsFromHome() throws Exception {
        // Shared by the tests that begin at settings; fails at once if the launch does not land at
        // home.
        StartDriver.Arrival home = StartDriver.launch(15000);
        assertEquals("/home/home", home.route);
        StartDriver.Arrival settings = StartDriver.follow(home.screen,
                () -> ARouter.getInstance().build("/user/setting").navigation(), 5000);
        assertEquals("/user/setting", settings.route);
        return settings.screen;
    }

    /** An account of its own for a test (profile complete; phone and password when given), logged in. */
    private static long storeLoginOfNewAccount(String phone, String password) throws Exception {
        // Removes the login stored by the setup so the new account's login replaces it.
        StartDriver.forgetLogin();
        JsonObject fields = new JsonObject();
        fields.addProperty("nickname", "Sami");
        fields.addProperty("sex", 2);
        fields.addProperty("visitor", false);
        if (phone != null) {
            fields.addProperty("phoneNumber", phone);
            // The password is stored Base64-encoded from its UTF-8 bytes.
            fields.addProperty("password", Base64.getEncoder().encodeToString(password.getBytes(StandardCharsets.UTF_8)));
        }
        Store store = StartDriver.server().getStore();
        JsonObject user = store.createUser(fields);
        // A token is issued and the user's public view stored as the login, as if the account had
        // just signed in.
        store.issueToken(user);
        StartDriver.storeLogin(Store.publicView(user));
        return user.get("userId").getAsLong();
    }

    /**
     * Polls for up to 10 seconds: each null result runs the main looper's queued work and sleeps
     * 50 ms. The last value must not be null, so a timeout fails the test.
     */
    private static String waitFor(Callable<String> value) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        String v;
        while ((v = value.call()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(v);
        return v;
    }
}
