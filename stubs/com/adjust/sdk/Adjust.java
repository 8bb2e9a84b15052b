package com.adjust.sdk;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for the Adjust SDK: it sends nothing. The device's Adjust id is made once per process;
 * push tokens it is given are written to the log under the tag "Adjust".
 */
public class Adjust {

    private static final String TAG = "Adjust";
    private static final String ADID = UUID.randomUUID().toString().replace("-", "");

    public static String getAdid() {
        return ADID;
    }

    public static void setPushToken(String token, Context context) {
        Log.i(TAG, "push token " + token);
    }
}
