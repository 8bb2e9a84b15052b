/*
 * Lowers its alpha to 0.6 while pressed and restores full alpha on release, by overriding
 * setPressed.
 */
package com.syrabex.libbase.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image that dims while pressed.
 */
public class ImagePressedView extends AppCompatImageView {

    private static final float PRESSED_ALPHA = 0.6f;

    public ImagePressedView(Context context) {
        super(context);
    }

    public ImagePressedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Any alpha set elsewhere is replaced with 1 on the next release.
        setAlpha(pressed ? PRESSED_ALPHA : 1f);
    }
}
