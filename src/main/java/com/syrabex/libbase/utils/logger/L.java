/*
 * Thin wrappers over android.util.Log that take any object; String.valueOf turns null into the
 * text "null" rather than failing.
 */
package com.syrabex.libbase.utils.logger;

import android.util.Log;

/**
 * Log helper.
 */
public class L {

    private static final String TAG = "L";

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        // A Throwable is logged with its stack trace; its message may be null.
        if (msg instanceof Throwable) {
            Log.e(tag, ((Throwable) msg).getMessage(), (Throwable) msg);
        } else {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void print(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
