/*
 * Draws a fully rounded translucent track over the whole view and, on top of it, an amber rounded
 * bar whose width is current divided by end; setProgress stores both values and redraws.
 */
package com.syrabex.applive.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A wish's progress bar: setProgress(current, end) fills current/end of the width.
 */
public class WishProgressView extends View {

    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foreground = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int current;
    private int end;

    public WishProgressView(Context context) {
        this(context, null);
    }

    public WishProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        background.setColor(Color.parseColor("#33FFFFFF"));
        foreground.setColor(Color.parseColor("#FFB300"));
    }

    public void setProgress(int current, int end) {
        this.current = current;
        this.end = end;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, background);
        // No bar is drawn when end or current is zero or negative, which also avoids dividing by
        // zero.
        if (end > 0 && current > 0) {
            // The ratio is capped at 1, so current 150 of end 100 fills the width, while 30 of 100
            // on a 200 px view draws 60 px.
            float width = getWidth() * Math.min(1f, (float) current / end);
            canvas.drawRoundRect(0, 0, width, getHeight(), radius, radius, foreground);
        }
    }
}
