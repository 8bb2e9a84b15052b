/*
 * Wraps Android's TextUtils.isEmpty, which is true for null or zero-length text.
 */
package com.syrabex.libbase.utils.text;

import android.text.TextUtils;

public class TUtils {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
