package com.syrabex.applive.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The round call button of the lists and the live room: shows the call icon and pulses while its
 * animation runs. In ring state the pulse is quicker, as a ringing phone.
 */
public class CallLiveButton extends AppCompatImageView {

    private ObjectAnimator animator;
    private boolean ringState = true;

    public CallLiveButton(Context context) {
        this(context, null);
    }

    public CallLiveButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallRes(@DrawableRes int res) {
        setImageResource(res);
    }

    public void setRingState(boolean ringState) {
        this.ringState = ringState;
    }

    public void startAnim() {
        stopAnim();
        animator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.1f, 1f),
                PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.1f, 1f));
        animator.setDuration(ringState ? 600 : 1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        setScaleX(1f);
        setScaleY(1f);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnim();
    }
}
