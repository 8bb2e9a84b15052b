package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stand-in for Firebase Crashlytics: it sends nothing; recorded exceptions are written to the log
 * under the tag "FirebaseCrashlytics", with the user id set last.
 */
public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "user=" + userId, throwable);
    }

    public void setUserId(String id) {
        userId = id;
    }
}
