/*
 * Draws one white ring in the centre of the view, with its radius and alpha driven by a repeating
 * ValueAnimator. start creates the animator and shows the view; each frame stores the fraction and
 * invalidates, and onDraw turns that fraction into radius and alpha. stop, or detaching, cancels
 * the animator and hides the view.
 */
package com.syrabex.applive.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The ripple drawn around a seat while its user speaks: a ring growing from the inner to the
 * outer radius (in dp, setAnimParams) and fading out, repeated until stop().
 */
public class PartyVolumeRippleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minRadius;
    private float maxRadius;
    private float fraction;
    private ValueAnimator animator;

    public PartyVolumeRippleView(Context context) {
        this(context, null);
    }

    public PartyVolumeRippleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(2));
        paint.setColor(Color.WHITE);
        setAnimParams(30, 60);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setAnimParams(int minRadiusDp, int maxRadiusDp) {
        // The arguments are diameters in dp, halved to radii in px: the defaults 30 and 60 give
        // radii of 15 dp and 30 dp.
        minRadius = dp(minRadiusDp) / 2;
        maxRadius = dp(maxRadiusDp) / 2;
    }

    public void start() {
        // A second start while running is ignored, so no two animators drive the same fraction.
        if (animator != null && animator.isRunning()) {
            return;
        }
        setVisibility(VISIBLE);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn once stop has cleared the animator.
        if (animator == null) {
            return;
        }
        // At fraction 0.5 with the defaults, alpha is 127 and the radius is midway, 22.5 dp in px.
        paint.setAlpha((int) (255 * (1 - fraction)));
        float radius = minRadius + (maxRadius - minRadius) * fraction;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
