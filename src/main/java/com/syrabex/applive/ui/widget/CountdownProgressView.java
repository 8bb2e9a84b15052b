/*
 * Draws a clockwise ring from twelve o'clock whose arc shrinks as an animated progress value
 * climbs toward max. The sweep is 360 × (1 − progress/max): with max 100 and progress 25, 270
 * degrees are drawn. start builds a fresh linear animator, and each frame stores the value and
 * redraws. Calling the stop listener happens only when a run ends by itself.
 */
package com.syrabex.applive.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * A ring that counts down: start(duration, from, max) runs the progress from "from" up to max in
 * duration ms, drawing the part left; when it gets there the stop listener is told. Starting
 * again restarts the ring.
 */
public class CountdownProgressView extends View {

    public interface OnProgressStopListener {
        void onProgressStop();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private float progress;
    private ValueAnimator animator;
    private OnProgressStopListener onProgressStopListener;

    public CountdownProgressView(Context context) {
        this(context, null);
    }

    public CountdownProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // A 6dp stroke, converted to pixels for the screen density.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#FFB300"));
    }

    public void setMax(int max) {
        // Clamped to at least 1, so progress / max in onDraw never divides by zero.
        this.max = Math.max(max, 1);
    }

    public void setOnProgressStopListener(OnProgressStopListener listener) {
        this.onProgressStopListener = listener;
    }

    /**
     * from and max share one scale, and duration is in ms. A from above max makes the progress run
     * downward.
     */
    public void start(long duration, int from, int max) {
        setMax(max);
        if (animator != null) {
            // Listeners are removed before cancel, because cancel also ends the animator and would
            // otherwise call the stop listener for the run being replaced.
            animator.removeAllListeners();
            animator.cancel();
        }
        // Uses the clamped field, so a max of 0 animates up to 1.
        animator = ValueAnimator.ofFloat(from, this.max);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onProgressStopListener != null) {
                    onProgressStopListener.onProgressStop();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Before any start, progress is 0 and a full circle is drawn.
        canvas.drawArc(oval, -90, 360f * (1 - progress / max), false, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Listeners are removed first so leaving the window does not call the stop listener.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }
}
