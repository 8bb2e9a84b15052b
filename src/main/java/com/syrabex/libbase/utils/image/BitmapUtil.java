package com.syrabex.libbase.utils.image;

import android.graphics.BitmapFactory;
import android.graphics.Point;

public class BitmapUtil {

    /**
     * @return the width and height of the image file, without loading it
     */
    public static Point readBitmapSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new Point(options.outWidth, options.outHeight);
    }
}
