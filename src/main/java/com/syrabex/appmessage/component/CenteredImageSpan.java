/*
 * Draws the span's drawable so its vertical middle sits on the middle of the line's text instead
 * of the baseline or line bottom. Only draw changes, so the span's width and the drawable's bounds
 * come from ImageSpan as usual.
 */
package com.syrabex.appmessage.component;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * An image in text, centred on the line's text.
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline and ascent is negative, so (descent + ascent) / 2 is the text's middle
        // measured from the baseline. Subtracting half the drawable's height puts the drawable's
        // middle there. For example, with ascent -20, descent 6 and a height of 16, transY is y -
        // 7 - 8 = y - 15.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        // save and restore keep this translation from reaching later drawing on the same canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
