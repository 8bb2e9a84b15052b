/*
 * Runs Facebook, Google and Twitter sign-in for a BaseActivity and reports each outcome to a
 * LoginCallback as LoginCredentials. The constructor registers the helper as the activity's result
 * listener and lifecycle observer. Activity results then flow into onActivityResult, which routes
 * them to the Facebook callback manager, the Google result handler or the Twitter auth client.
 * Credentials carry a provider number: 3 for Google, 2 for Facebook and 1 for Twitter.
 */
package com.syrabex.libservice.helper.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libservice.R;
import com.syrabex.libservice.utils.ServerEnvChecker;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.Arrays;

import listener.ActivityResultListener;

public class LoginHelper implements ActivityResultListener, LifecycleObserver {
    private static final String TAG = "LoginHelper";

    /**
     * Request code for the Google sign-in intent, matched again in onActivityResult.
     */
    private static final int RC_GOOGLE_SIGN_IN = 10000;
    private static final int RC_RESOLVE_ACCOUNT = 20000;
    private static final String GENDER_READ_SCOPE = "https://www.googleapis.com/auth/user.gender.read";

    private final BaseActivity activity;
    /**
     * Last Google account; the RC_RESOLVE_ACCOUNT branch reads it without a null check, so that
     * branch needs an earlier successful Google sign-in.
     */
    private GoogleSignInAccount googleAccount;
    private LoginCallback callback;
    /**
     * Null until loginWithFacebook, which replaces it on each call; onActivityResult forwards
     * every result to it once it is set.
     */
    private CallbackManager facebookCallbackManager;
    private TwitterAuthClient twitterAuthClient;

    public LoginHelper(BaseActivity activity) {
        this.activity = activity;
        // Without this registration no provider's activity result would reach onActivityResult.
        activity.getResultListeners().add(this);
        activity.getLifecycle().addObserver(this);
    }

    /**
     * getResult throws ApiException on failure, which is reported as onLoginFailed. A non-null
     * account is reported with its id and ID token.
     */
    private void handleGoogleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            this.googleAccount = account;
            if (account != null) {
                callback.onLoginSuccess(new LoginCredentials(account.getId(), googleAccount.getIdToken(),
                        3));// 登录
            } else {
                callback.onLoginFailed();// 登录失败
            }
        } catch (ApiException e) {
            // The {@link ApiException} status code indicates the detailed failure reason.
            callback.onLoginFailed();
        }
    }


    public void loginWithFacebook() {
        // A new manager is registered on the shared LoginManager for each attempt and kept in the
        // field so onActivityResult can hand it the result.
        facebookCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(facebookCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // 登录成功
                        L.i(getTag(), "facebook success");
                        if (loginResult == null) {
                            callback.onLoginFailed();
                            return;
                        }
                        callback.onLoginSuccess(new LoginCredentials(loginResult.getAccessToken().getUserId(),
                                loginResult.getAccessToken().getToken(), 2));// 登录
                    }

                    // Cancel and error both end in onLoginFailed, so the callback cannot tell them
                    // apart.
                    @Override
                    public void onCancel() {
                        L.i(getTag(), "facebook cancel");
                        callback.onLoginFailed();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        L.i(getTag(), "facebook fail ==  " + exception.toString());
                        callback.onLoginFailed();
                    }
                });
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));
    }

    public void loginWithGoogle() {
        // configure sign-in to request the user's ID, email address, and basic profile. ID and basic profile are included in DEFAULT_SIGN_IN
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId()
                .requestProfile()
                .requestEmail()
                .requestIdToken(activity.getString(R.string.server_client_id))
                .build();
        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(activity, gso);
        // Signing out first clears the client's cached account before the sign-in intent is built.
        googleSignInClient.signOut();
        Intent signInIntent = googleSignInClient.getSignInIntent();
        // The result comes back through onActivityResult with RC_GOOGLE_SIGN_IN.
        activity.startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN);
    }

    public void loginWithTwitter() {
        TwitterConfig.Builder builder = new TwitterConfig.Builder(activity)
                .logger(new DefaultLogger(Log.DEBUG))          //log at debug level
                .twitterAuthConfig(new TwitterAuthConfig(
                        activity.getString(R.string.com_twitter_sdk_android_CONSUMER_KEY),
                        activity.getString(R.string.com_twitter_sdk_android_CONSUMER_SECRET)));   //pass the created app Consumer KEY and Secret also called API Key and Secret

        // SDK debug mode is enabled only when ServerEnvChecker reports mock mode.
        if (ServerEnvChecker.isMockEnabled()) {
            builder.debug(true);                //enable debug mode
        }

        TwitterConfig config = builder.build();
        // The SDK is initialized on every call, before the TwitterAuthClient below is created.
        Twitter.initialize(config);

        twitterAuthClient = new TwitterAuthClient();
        twitterAuthClient.authorize(activity, new Callback<TwitterSession>() {
            @Override
            public void failure(TwitterException exception) {
                L.i(getTag(), "twitter fail == " + exception.getMessage());
                callback.onLoginFailed();
            }

            @Override
            public void success(Result<TwitterSession> twitterSessionResult) {
                L.i(getTag(), "twitter login success");
                if (twitterSessionResult == null) {
                    callback.onLoginFailed();
                    return;
                }
                // Twitter credentials carry both the token and its secret, with the numeric user
                // id turned into a string.
                callback.onLoginSuccess(new LoginCredentials(String.valueOf(twitterSessionResult.data.getUserId()),
                        twitterSessionResult.data.getAuthToken().token, twitterSessionResult.data.getAuthToken().secret,
                        1));
            }
        });
    }


    /**
     * Must be set before any login starts, because every result path calls it without a null
     * check.
     */
    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.i(TAG, "requestCode == " + requestCode);
        // Facebook gets every result, whatever the request code.
        if (facebookCallbackManager != null) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);   // facebook 登录回调
        }

        // A cancelled Google sign-in is skipped here, so no callback fires for it.
        if (requestCode == RC_GOOGLE_SIGN_IN && resultCode != Activity.RESULT_CANCELED) {  // GOOGLE 登录回调
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);  // 处理GOOGLE 登录
        }

        if (requestCode == RC_RESOLVE_ACCOUNT) {
            // A cancelled resolve step still reports success with the stored Google account.
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onLoginSuccess(new LoginCredentials(googleAccount.getId(), googleAccount.getIdToken(),
                        3));
            } else {
               onResolveAccountFinished();
            }
        }

        // Only request code 140 is passed to the Twitter client.
        if (requestCode == 140) {
            if (twitterAuthClient != null) {
                twitterAuthClient.onActivityResult(requestCode, resultCode, data);  // twitter 登录回调
            }
        }
    }

    @SuppressLint("CheckResult")
    private void onResolveAccountFinished() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
    }


    /**
     * onLoginFailed covers errors, Facebook cancels and null results; onLoginSuccess carries the
     * provider's credentials.
     */
    public interface LoginCallback {

        void onLoginFailed();

        void onStatus(String state);

        void onLoginSuccess(LoginCredentials credentials);
    }

    /**
     * Static so the anonymous Facebook and Twitter callbacks log under the same tag.
     */
    static String getTag() {
        return TAG;
    }
}
