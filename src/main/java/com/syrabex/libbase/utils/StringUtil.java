package com.syrabex.libbase.utils;

import com.syrabex.libbase.base.application.BaseApplication;

/**
 * Strings of the app's resources without a context at hand.
 */
public class StringUtil {

    public static String getString(int resId) {
        return BaseApplication.getContext().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return BaseApplication.getContext().getString(resId, formatArgs);
    }
}
