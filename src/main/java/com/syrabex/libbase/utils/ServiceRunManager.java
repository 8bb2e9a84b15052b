/*
 * Checks by exact class name whether a service appears among the running services the system
 * reports.
 */
package com.syrabex.libbase.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceRunManager {

    /**
     * @return whether a service of the class name runs in this app
     */
    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every entry; on newer Android versions this call lists only
        // the caller's own services.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo service : services) {
            // The name must be fully qualified; a simple class name never matches.
            if (service.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
