/*
 * Slides a bottom view out of sight while any of the given fragments' lists scroll, and back in
 * when scrolling ends. The constructor registers a listener on each fragment of one of three known
 * types. All these listeners share this object's state and animator, so scroll events from
 * different fragments act on the same view. hide and show keep one state flag and cancel any
 * running animation before starting the opposite one.
 */
package com.syrabex.applive.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.animation.AnimationUtils;
import com.syrabex.applive.ui.fragments.LiveCommonFragment;
import com.syrabex.applive.ui.fragments.LiveGameFragment;
import com.syrabex.applive.ui.fragments.party.PartyCommonFragment;

import java.util.List;

import scrolllistener.OnRecycleStateListener;

public class ViewScrollHider {

    protected final int showDuration = 200;
    protected final int hideDuration = 225;
    private final int hiddenTranslationY;
    private final ConstraintLayout view;
    private final List<Fragment> fragments;

    private class ScrollStateListener implements OnRecycleStateListener {
        @Override
        public void onScrollStart() {
            hide(view);
        }

        @Override
        public void onScrollEnd() {
            show(view);
        }
    }

    @Nullable
    private ViewPropertyAnimator animator;
    final int STATE_HIDDEN = 1;
    final int STATE_SHOWN = 2;

    private int state = STATE_SHOWN;

    public ViewScrollHider(View view, List<Fragment> fragments) {
        this.view = (ConstraintLayout) view;
        this.fragments = fragments;

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.view.getLayoutParams();
        // Offset that moves the view fully below its resting place: measured height plus bottom
        // margin plus 10dp. For example, a view 150 px tall with a 20 px margin on a density-3
        // screen gives 150 + 20 + 30 = 200. The view must already be measured; otherwise the
        // height reads as 0 and only the margin and the 10dp are covered.
        hiddenTranslationY = this.view.getMeasuredHeight() + layoutParams.bottomMargin + SizeUtils.dp2px(10);
        int size = fragments.size();
        // Fragments of other types get no listener and so never move the view.
        for (int i = 0; i < size; i++) {
            ScrollStateListener listener = new ScrollStateListener();
            if (fragments.get(i) instanceof LiveCommonFragment) {
                ((LiveCommonFragment) fragments.get(i)).setOnRecycleStateListener(listener);
            }
            if (fragments.get(i) instanceof LiveGameFragment) {
                ((LiveGameFragment) fragments.get(i)).setOnRecyclerStateListener(listener);
            }
            if (fragments.get(i) instanceof PartyCommonFragment) {
                ((PartyCommonFragment) fragments.get(i)).setOnRecycleStateListener(listener);
            }

        }
    }

    private void animateTranslationY(@NonNull View view, int translationY, long duration,
                                     TimeInterpolator interpolator) {
        // Keeps the running animator so hide or show can cancel it; the end listener clears it.
        animator = view.animate()
                .translationY(translationY)
                .setInterpolator(interpolator)
                .setDuration(duration)
                .setListener(
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                animator = null;
                            }
                        });
    }

    private void hide(@NonNull View view) {
        // Repeated start events while already hidden do nothing, so the animation is not restarted
        // on each one.
        if (state == STATE_HIDDEN) {
            return;
        }
        if (animator != null) {
            animator.cancel();
            view.clearAnimation();
        }
        // The state flips when the animation starts, not when it ends, so a show arriving during a
        // hide reverses at once from the current position.
        state = STATE_HIDDEN;
        animateTranslationY(
                view, hiddenTranslationY, hideDuration, AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR);
    }

    private void show(@NonNull View view) {
        if (state == STATE_SHOWN) {
            return;
        }
        if (animator != null) {
            animator.cancel();
            view.clearAnimation();
        }
        state = STATE_SHOWN;
        // Returns to 0, the resting position, easing out so the view slows as it arrives; hiding
        // uses an accelerating curve and lasts 25 ms longer.
        animateTranslationY(view, 0, showDuration, AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
    }

}
