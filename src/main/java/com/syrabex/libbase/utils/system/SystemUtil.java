package com.syrabex.libbase.utils.system;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.syrabex.libbase.base.application.BaseApplication;
import com.syrabex.libbase.utils.ActivityCollector;

/**
 * Device information and app-wide actions.
 */
public class SystemUtil {

    /**
     * Closes every open screen of the app.
     */
    public static void closeApp() {
        ActivityCollector.get().finishAll();
    }

    /**
     * @return the Android version, e.g. "14"
     */
    public static String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The phone's id: apps may no longer read the IMEI, so this is the device's Android id.
     */
    public static String getIMEI() {
        return getDeviceIdentify();
    }

    /**
     * @return the device's Android id
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceIdentify() {
        String id = Settings.Secure.getString(BaseApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Puts the text on the clipboard.
     */
    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }
}
