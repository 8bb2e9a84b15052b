package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * Stand-in for Twitter Kit's TwitterAuthClient. Authorising answers on the main thread with the
 * test identity of this machine: the system properties "signin.twitter.id" (a number),
 * "signin.twitter.token" and "signin.twitter.secret". Without them authorising fails.
 */
public class TwitterAuthClient {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Callback<TwitterSession> pending;

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        pending = callback;
        String id = System.getProperty("signin.twitter.id");
        String token = System.getProperty("signin.twitter.token");
        String secret = System.getProperty("signin.twitter.secret");
        mainHandler.post(() -> {
            Callback<TwitterSession> target = pending;
            pending = null;
            if (target == null) {
                return;
            }
            if (TextUtils.isEmpty(id) || !TextUtils.isDigitsOnly(id) || TextUtils.isEmpty(token)) {
                target.failure(new TwitterException("Authorize failed."));
                return;
            }
            TwitterSession session = new TwitterSession(new TwitterAuthToken(token, secret), Long.parseLong(id));
            target.success(new Result<>(session));
        });
    }

    /**
     * Drops an authorisation not answered yet.
     */
    public void cancelAuthorize() {
        pending = null;
    }

    /**
     * Authorising needs no activity here, so no activity result is for this client.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
