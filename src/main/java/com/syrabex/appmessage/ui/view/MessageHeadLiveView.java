/*
 * Fades the view between full and 30% opacity: startAnimation builds the animator once and starts
 * it, and stopAnimation cancels it and puts the opacity back to full.
 */
package com.syrabex.appmessage.ui.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The pulsing ring round the avatar of a user who is live.
 */
public class MessageHeadLiveView extends View {

    private ObjectAnimator animator;

    public MessageHeadLiveView(Context context) {
        this(context, null);
    }

    public MessageHeadLiveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        if (animator == null) {
            // Each pass takes 800 ms from alpha 1 down to 0.3, then runs back, repeating until
            // cancelled.
            animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.3f);
            animator.setDuration(800);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
        }
        // Starting again while running would jump back to alpha 1, so a repeated call is ignored.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        // cancel leaves alpha wherever it stopped, so it is reset here; this also runs when the
        // animation was never started.
        setAlpha(1f);
    }
}
