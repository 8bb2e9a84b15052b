/*
 * Reports whether the app holds either location permission, so an approximate location is accepted
 * when precise access was not granted.
 */
package com.syrabex.libbase.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtil {

    /**
     * @return whether fine or coarse location is granted
     */
    public static boolean isPermissionLocation(Activity activity) {
        // Coarse is checked only when fine is not granted.
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
