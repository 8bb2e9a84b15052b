package com.syrabex.appuser.util;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

/**
 * Builds the star progress bar shown beside a guild member.
 */
public class ProgressDrawableUtils {

    private static final int WIDTH = 120;
    private static final int HEIGHT = 12;

    /**
     * A bar filled to progress percent (0-100), with its bounds set so it can go to setCompoundDrawables.
     */
    public static Drawable getProgressDrawable(int progress) {
        int percent = Math.max(0, Math.min(100, progress));
        ClipDrawable fill = new ClipDrawable(new ColorDrawable(0xFFFFBE58), Gravity.START, ClipDrawable.HORIZONTAL);
        fill.setLevel(percent * 100);
        LayerDrawable drawable = new LayerDrawable(new Drawable[]{new ColorDrawable(0xFFE0E0E0), fill});
        drawable.setBounds(0, 0, WIDTH, HEIGHT);
        return drawable;
    }
}
