package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's LoginManager. A login answers on the main thread, to the
 * callback registered last, with the test identity of this machine: the system properties
 * "signin.facebook.id" and "signin.facebook.token". Without them the login is cancelled.
 */
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final FacebookCallback<LoginResult> target = callback;
        if (target == null) {
            return;
        }
        String id = System.getProperty("signin.facebook.id");
        String token = System.getProperty("signin.facebook.token");
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(token)) {
            mainHandler.post(target::onCancel);
            return;
        }
        final LoginResult result = new LoginResult(new AccessToken(token, id));
        mainHandler.post(() -> target.onSuccess(result));
    }

    /**
     * No session is kept between logins, so there is nothing to end.
     */
    public void logOut() {
    }
}
