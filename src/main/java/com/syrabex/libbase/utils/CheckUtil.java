/*
 * Checks that every path in a list points to an image file the platform can decode, stopping at
 * the first one that fails.
 */
package com.syrabex.libbase.utils;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.util.List;

public class CheckUtil {

    /**
     * @return whether the list is not empty and each path is a readable image file
     */
    public static boolean isPicValid(List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            return false;
        }
        for (String path : paths) {
            if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
                return false;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decoding only the bounds reads the header without loading pixels; a file that cannot
            // be decoded as an image leaves width and height non-positive, which the next check
            // rejects.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return false;
            }
        }
        return true;
    }
}
