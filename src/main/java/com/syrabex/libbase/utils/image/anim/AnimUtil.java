package com.syrabex.libbase.utils.image.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.syrabex.libbase.utils.image.anim.intefaces.SimpleOnAnimatorListener;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * View animations.
 */
public class AnimUtil {

    private static final long DURATION = 300;

    private static final Map<View, Animator> RUNNING = new WeakHashMap<>();

    /**
     * Slides the view horizontally from one offset to another.
     *
     * @param show whether the view is shown during the slide (else it is hidden at the end)
     */
    public static void translationX(View view, float from, float to, boolean show) {
        clearAnimator(view);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from, to);
        animator.setDuration(DURATION);
        if (show) {
            view.setVisibility(View.VISIBLE);
        }
        animator.addListener(new SimpleOnAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (RUNNING.get(view) == animation) {
                    RUNNING.remove(view);
                }
                if (!show) {
                    view.setVisibility(View.GONE);
                }
            }
        });
        RUNNING.put(view, animator);
        animator.start();
    }

    /**
     * Stops the view's animations and puts it back in place.
     */
    public static void clearAnimator(View view) {
        Animator running = RUNNING.remove(view);
        if (running != null) {
            running.cancel();
        }
        view.animate().cancel();
        view.clearAnimation();
        view.setTranslationX(0);
        view.setTranslationY(0);
    }
}
