/*
 * Draws the largest circle that fits, centred in the view and shaded by a horizontal gradient
 * between two fixed colours. The shader is rebuilt on each size change so the gradient follows the
 * width.
 */
package com.syrabex.libbase.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle filled with a left-to-right gradient.
 */
public class CircleGradientView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int startColor = Color.parseColor("#F99634");
    private final int endColor = Color.parseColor("#FF2794");

    public CircleGradientView(Context context) {
        this(context, null);
    }

    public CircleGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans the view's width, not the circle's. In a 200 by 100 view the circle
        // runs from x 50 to 150 and shows only the middle of the gradient.
        paint.setShader(new LinearGradient(0, 0, w, 0, startColor, endColor, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the shorter side: a 200 by 100 view gives a radius of 50.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
