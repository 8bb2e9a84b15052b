/*
 * Walks the phone sign-in, sign-up and password-reset screens from launch through StartDriver,
 * with each test starting signed out. The helpers chain the flow. afterPhone launches, taps the
 * phone button and submits a number, landing on the password page for a known number or the
 * sign-up page for a new one. passwordPageFor and codePageFor go one step further, and
 * enterPassword and enterCode submit the last step. smsCodeSentTo reads the code the server keeps
 * for a number, so a send-code tap must come first. follow reports the route reached, or null when
 * no screen opened, which the refusal tests assert.
 */
package com.syrabex.libservice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.apphome.ui.activity.HomeActivity;
import com.syrabex.libservice.R;
import com.syrabex.libservice.component.input.PasswordInputView;
import com.syrabex.libservice.component.input.PhoneInputView;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.user.UserManager;

/**
 * Phone sign-in and sign-up from the login page a new install is sent to: the phone number (the
 * server stand-in says whether it is registered), then the password (and for a new number the
 * code texted to it), then home, or profile completion for a new account.
 */
@RunWith(RobolectricTestRunner.class)
// the bus keeps a sign-up's registration for the run: the Google sign-up goes before the phone one
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LoginActivityTest {

    /**
     * Runs before every test, so each starts from a launch with no saved login and UserManager not
     * logged in.
     */
    @Before
    public void startAtLogin() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.forgetLogin();
    }

    @Test
    public void signInWithPhoneAndPasswordGoesHome() throws Exception {
        // passwordPageFor asserts the route, so this number has to be registered on the server.
        SignInByPhonePwdActivity passwordPage = passwordPageFor("5550002");

        StartDriver.Arrival home = enterPassword(passwordPage, "omar1234", 10000);

        assertEquals("/home/home", home.route);
        assertTrue(home.screen instanceof HomeActivity);
        JsonObject user = StartDriver.server().getStore().userByToken(UserManager.getInstance().getUser().getToken());
        assertEquals("5550002", user.get("phoneNumber").getAsString());
        // The app's user id matches the id of the server record found by the app's token.
        assertEquals(user.get("userId").getAsLong(), UserManager.getInstance().getUser().getUserId());
        assertTrue(UserManager.getInstance().isLogin());
    }

    @Test
    public void wrongPasswordStaysOnThePasswordPage() throws Exception {
        SignInByPhonePwdActivity passwordPage = passwordPageFor("5550002");

        // A shorter wait is used because no new screen is expected; the time only lets the refusal
        // arrive.
        StartDriver.Arrival after = enterPassword(passwordPage, "not-omars", 4000);

        assertNull(after.route);
        assertFalse(UserManager.getInstance().isLogin());
        // This is the same refusal text the server gives a direct login, as refusal() shows later.
        assertEquals("Wrong phone number or password", latestToastText());
        // the attempt is over: the button takes taps again
        assertTrue(passwordPage.findViewById(R.id.tvConfirm).isClickable());
    }

    @Test
    public void newNumberSignsUpWithTheCodeTextedToIt() throws Exception {
        // A number with no account leads to the sign-up password page instead of the sign-in one.
        StartDriver.Arrival next = afterPhone("5550123");
        assertEquals("/serviceUp/sign/pwd", next.route);
        SignUpPwdActivity signUp = (SignUpPwdActivity) next.screen;

        // the user asks for the code and reads it from the text message
        signUp.findViewById(R.id.tvSendCode).performClick();
        // Read after the send-code tap, because the server keeps a code only once one has been
        // requested.
        String code = smsCodeSentTo("5550123");
        // All three fields are filled inside follow, so the wait for the next screen covers the
        // confirm tap.
        StartDriver.Arrival done = StartDriver.follow(signUp, () -> {
            signUp.<EditText>findViewById(R.id.etCode).setText(code);
            signUp.<PasswordInputView>findViewById(R.id.etPassword).getEditText().setText("nour1234");
            signUp.findViewById(R.id.tvConfirm).performClick();
        }, 10000);

        // a new account, its profile not complete yet, logged in; the password is its own
        assertEquals("/service/complete_info", done.route);
        JsonObject user = StartDriver.server().getStore().userByToken(UserManager.getInstance().getUser().getToken());
        assertEquals("5550123", user.get("phoneNumber").getAsString());
        assertTrue(UserManager.getInstance().isLogin());
        // Logging in again with the new password returns the same user id, so the password was
        // saved with this account.
        assertEquals(user.get("userId").getAsLong(), StartDriver.login("5550123", "nour1234").get("userId").getAsLong());
        // the next phone page offers the number kept at sign-up
        SignUpByPhoneActivity again = Robolectric.buildActivity(SignUpByPhoneActivity.class).setup().get();
        assertEquals("5550123", again.<PhoneInputView>findViewById(R.id.etSignUpPhoneInput).getEditText().getText().toString());
    }

    @Test
    public void signUpWithAWrongCodeMakesNoAccount() throws Exception {
        SignUpPwdActivity signUp = (SignUpPwdActivity) afterPhone("5550124").screen;
        signUp.findViewById(R.id.tvSendCode).performClick();
        String code = smsCodeSentTo("5550124");

        StartDriver.Arrival after = StartDriver.follow(signUp, () -> {
            // Picks a code that cannot be the one sent. If the sent code is "000000" the test
            // types "111111"; otherwise it types "000000".
            signUp.<EditText>findViewById(R.id.etCode).setText(code.equals("000000") ? "111111" : "000000");
            signUp.<PasswordInputView>findViewById(R.id.etPassword).getEditText().setText("rami1234");
            signUp.findViewById(R.id.tvConfirm).performClick();
        }, 4000);

        assertNull(after.route);
        assertEquals("Wrong verification code", latestToastText());
        assertFalse(UserManager.getInstance().isLogin());
        // No user record on the server carries this phone number, so the failed sign-up left
        // nothing behind.
        assertFalse(StartDriver.server().getStore().users().stream()
                .anyMatch(u -> u.has("phoneNumber") && "5550124".equals(u.get("phoneNumber").getAsString())));
    }

    @Test
    public void signInWithTheCodeTextedToTheNumber() throws Exception {
        // codePageFor has already tapped send-code, so smsCodeSentTo finds a code for this number.
        SignInByPhoneCodeActivity codePage = codePageFor("5550002");

        StartDriver.Arrival home = enterCode(codePage, smsCodeSentTo("5550002"), 10000);

        assertEquals("/home/home", home.route);
        JsonObject user = StartDriver.server().getStore().userByToken(UserManager.getInstance().getUser().getToken());
        assertEquals("5550002", user.get("phoneNumber").getAsString());
        assertTrue(UserManager.getInstance().isLogin());
    }

    @Test
    public void aWrongCodeDoesNotSignIn() throws Exception {
        SignInByPhoneCodeActivity codePage = codePageFor("5550001");
        String code = smsCodeSentTo("5550001");

        // Uses the same wrong-code choice as the sign-up test: "111111" when the real code is
        // "000000", otherwise "000000".
        StartDriver.Arrival after = enterCode(codePage, code.equals("000000") ? "111111" : "000000", 4000);

        assertNull(after.route);
        assertEquals("Wrong verification code", latestToastText());
        assertFalse(UserManager.getInstance().isLogin());
        // After the refusal the confirm button takes taps again.
        assertTrue(codePage.findViewById(R.id.tvConfirm).isClickable());
    }

    @Test
    public void aForgottenPasswordIsReplacedWithTheCodeTextedToTheNumber() throws Exception {
        SignInByPhonePwdActivity passwordPage = passwordPageFor("5550003");
        // tvFunction on the password page leads to password recovery.
        StartDriver.Arrival reset = StartDriver.follow(passwordPage,
                () -> passwordPage.findViewById(R.id.tvFunction).performClick(), 5000);
        assertEquals("/service/recoverPwd", reset.route);
        ResetPasswordActivity resetPage = (ResetPasswordActivity) reset.screen;
        resetPage.findViewById(R.id.tvSendCode).performClick();
        String code = smsCodeSentTo("5550003");
        resetPage.<EditText>findViewById(R.id.etCode).setText(code);
        resetPage.<PasswordInputView>findViewById(R.id.etPassword).getEditText().setText("mia98765");
        resetPage.findViewById(R.id.tvConfirm).performClick();
        // The reset page does not open a new screen; it finishes itself. The test therefore polls
        // isFinishing for up to 10000 ms instead of using follow.
        long end = System.currentTimeMillis() + 10000;
        while (!resetPage.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(resetPage.isFinishing());

        // the old password is refused, the new one signs in
        assertEquals("Wrong phone number or password", refusal("5550003", "mia12345"));
        // The original password page is still alive, so it is reused to submit the new password.
        assertEquals("/home/home", enterPassword(passwordPage, "mia98765", 10000).route);
    }

    @Test
    public void aGoogleAccountSignsUpAndGoesToTheProfileForm() throws Exception {
        // With no saved login, launch lands on the login page.
        StartDriver.Arrival login = StartDriver.launch(15000);
        assertEquals("/service/login", login.route);
        LoginActivity page = (LoginActivity) login.screen;

        // no Google account on the device: the sign-in fails and the page stays
        assertNull(googleSignIn(page).route);
        assertEquals(page.getString(R.string.service_sign_in_failed), latestToastText());
        assertFalse(UserManager.getInstance().isLogin());

        // These properties supply the id and token the sign-in returns. The id shows up again as
        // apiId in the server record checked below.
        System.setProperty("signin.google.id", "g-nadia-7");
        System.setProperty("signin.google.token", "token-nadia");
        StartDriver.Arrival next;
        try {
            next = googleSignIn(page);
            assertEquals("/service/complete_info", next.route);
        } finally {
            System.clearProperty("signin.google.id");
            System.clearProperty("signin.google.token");
        }
        JsonObject user = StartDriver.server().getStore().userByToken(UserManager.getInstance().getUser().getToken());
        assertEquals("g-nadia-7", user.get("apiId").getAsString());
        assertTrue(UserManager.getInstance().isLogin());

        // once her profile is filled in, home welcomes the new account with the server's pop-up
        CompleteInfoActivity form = (CompleteInfoActivity) next.screen;
        form.<EditText>findViewById(R.id.etNickName).setText("Nadia");
        form.findViewById(R.id.tvFemale).performClick();
        StartDriver.Arrival home = StartDriver.follow(form, () -> form.findViewById(R.id.tvConfirm).performClick(), 10000);
        assertEquals("/home/home", home.route);
        long end = System.currentTimeMillis() + 10000;
        // Polls the server's record of the user for up to 10000 ms, because home reports the shown
        // pop-up some time after it opens.
        while (!user.has("systemDialogsShown") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(user.has("systemDialogsShown"));
        // Exactly one system dialog is recorded for the account.
        assertEquals(1, user.getAsJsonArray("systemDialogsShown").size());
        ArrayList<View> welcome = new ArrayList<>();
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            // FIND_VIEWS_WITH_TEXT matches views whose text contains "Welcome", ignoring case,
            // across the windows of every dialog shown.
            dialog.getWindow().getDecorView().findViewsWithText(welcome, "Welcome", View.FIND_VIEWS_WITH_TEXT);
        }
        // Exactly one matching view means the welcome pop-up showed once.
        assertEquals(1, welcome.size());
    }

    @Test
    public void theAreaCodePickerSetsTheNumbersCallingCode() throws Exception {
        StartDriver.Arrival login = StartDriver.launch(15000);
        StartDriver.Arrival phonePage = StartDriver.follow(login.screen,
                () -> viewWithText(login.screen, login.screen.getString(R.string.login_with_phone)).performClick(), 5000);
        SignUpByPhoneActivity signUp = (SignUpByPhoneActivity) phonePage.screen;
        PhoneInputView phone = signUp.findViewById(R.id.etSignUpPhoneInput);

        // Tapping the first child of the phone input opens the area-code list, as the asserted
        // route shows.
        StartDriver.Arrival picker = StartDriver.follow(signUp, () -> phone.getChildAt(0).performClick(), 5000);
        assertEquals("/service/areaCode", picker.route);
        Activity codes = picker.screen;
        androidx.recyclerview.widget.RecyclerView list = codes.findViewById(R.id.rvAreaCode);
        // Uses the row at index 1 among those laid out. Its code text is read before the tap,
        // because the list finishes on the tap.
        View row = list.getChildAt(1);
        String code = row.<TextView>findViewById(R.id.tvPhoneCode).getText().toString();
        row.findViewById(R.id.clItem).performClick();
        assertTrue(codes.isFinishing());
        // Robolectric does not carry a finished activity's result back on its own, so the picker's
        // result is handed to the sign-up page here.
        shadowOf(signUp).receiveResult(codes.getIntent(), shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());

        // The row shows the code with a leading "+", while getAreaCode gives it without one; the
        // "+" is prepended to compare them.
        assertEquals(code, "+" + phone.getAreaCode());
    }

    /** Taps the Google button and answers the sign-in page as Play services would. */
    private static StartDriver.Arrival googleSignIn(LoginActivity page) throws Exception {
        page.findViewById(R.id.tvGoogle).performClick();
        // The sign-in request is taken from the for-result queue.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        assertNotNull(asked);
        // The same start is also removed from the plain started-activity queue, so follow does not
        // take it as a screen the app opened.
        shadowOf(page).getNextStartedActivity();
        return StartDriver.follow(page,
                () -> shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, new android.content.Intent()), 6000);
    }

    /** From the password page's "sign in with code" to the code page, the code asked for. */
    private static SignInByPhoneCodeActivity codePageFor(String phone) throws Exception {
        SignInByPhonePwdActivity passwordPage = passwordPageFor(phone);
        // The code page is reached through the link whose text is the service_sign_in_by_code
        // string.
        StartDriver.Arrival codePage = StartDriver.follow(passwordPage, () -> viewWithText(passwordPage,
                passwordPage.getString(R.string.service_sign_in_by_code)).performClick(), 5000);
        assertEquals("/service/sign/phoneCode", codePage.route);
        SignInByPhoneCodeActivity page = (SignInByPhoneCodeActivity) codePage.screen;
        // Asks for a code right away, so a caller can read it with smsCodeSentTo.
        page.findViewById(R.id.tvSendCode).performClick();
        return page;
    }

    private static StartDriver.Arrival enterCode(SignInByPhoneCodeActivity page, String code, long waitMillis) throws Exception {
        return StartDriver.follow(page, () -> {
            page.<EditText>findViewById(R.id.etCode).setText(code);
            page.findViewById(R.id.tvConfirm).performClick();
        }, waitMillis);
    }

    /** The server stand-in's answer to a login by phone and password that it refuses. */
    private static String refusal(String phone, String password) {
        // Returns null if the server accepts the login; otherwise returns the IOException's
        // message.
        try {
            StartDriver.login(phone, password);
            return null;
        } catch (java.io.IOException e) {
            return e.getMessage();
        }
    }

    /** From the start to the password page of a registered number. */
    private static SignInByPhonePwdActivity passwordPageFor(String phone) throws Exception {
        StartDriver.Arrival passwordPage = afterPhone(phone);
        assertEquals("/service/sign/phonePwd", passwordPage.route);
        return (SignInByPhonePwdActivity) passwordPage.screen;
    }

    /** From the start through the login page's phone button to where the number leads. */
    private static StartDriver.Arrival afterPhone(String phone) throws Exception {
        // Each call launches the app again from the start.
        StartDriver.Arrival login = StartDriver.launch(15000);
        assertEquals("/service/login", login.route);
        StartDriver.Arrival phonePage = StartDriver.follow(login.screen,
                () -> viewWithText(login.screen, login.screen.getString(R.string.login_with_phone)).performClick(), 5000);
        assertEquals("/service/signUp/phone", phonePage.route);
        SignUpByPhoneActivity signUp = (SignUpByPhoneActivity) phonePage.screen;
        return StartDriver.follow(signUp, () -> {
            signUp.<PhoneInputView>findViewById(R.id.etSignUpPhoneInput).getEditText().setText(phone);
            signUp.findViewById(R.id.tvConfirm).performClick();
        }, 10000);
    }

    /** The code the server stand-in texted to the number (what the user reads on the phone). */
    private static String smsCodeSentTo(String phone) throws Exception {
        // Polls the server's store for up to 10000 ms, idling the looper every 50 ms, because the
        // request for the code is sent from the main thread.
        long end = System.currentTimeMillis() + 10000;
        String code;
        while ((code = StartDriver.server().getStore().smsCode(phone)) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Fails the test if no code arrived in time, rather than returning null.
        assertNotNull(code);
        return code;
    }

    private static StartDriver.Arrival enterPassword(SignInByPhonePwdActivity page, String password, long waitMillis) throws Exception {
        return StartDriver.follow(page, () -> {
            // On the password page the password field has the id etSignPhoneInput.
            page.<PasswordInputView>findViewById(R.id.etSignPhoneInput).getEditText().setText(password);
            page.findViewById(R.id.tvConfirm).performClick();
        }, waitMillis);
    }

    /** The text the last toast showed (the app's toasts show their text in a view of their own). */
    private static String latestToastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // The text Robolectric recorded is preferred. Otherwise the toast's own view is searched.
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return textIn(toast.getView());
    }

    private static String textIn(View view) {
        // Empty TextViews are skipped, so the search goes on to the next view, depth first.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first view whose text contains the given text, found across the activity's whole
     * window. It throws IndexOutOfBoundsException when nothing matches.
     */
    private static View viewWithText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
