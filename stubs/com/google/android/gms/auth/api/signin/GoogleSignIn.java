package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Play services' Google sign-in. The account is the test identity of this machine:
 * the system properties "signin.google.id" and "signin.google.token". Without them the sign-in
 * fails with status 12501 (cancelled), as it does on a device with no account.
 */
public final class GoogleSignIn {

    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        String id = System.getProperty("signin.google.id");
        String token = System.getProperty("signin.google.token");
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(token)) {
            source.setException(new ApiException(SIGN_IN_CANCELLED, "no Google account"));
        } else {
            source.setResult(new GoogleSignInAccount(id, token));
        }
        return source.getTask();
    }
}
