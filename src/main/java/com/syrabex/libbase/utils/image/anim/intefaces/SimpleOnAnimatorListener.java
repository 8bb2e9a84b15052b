/*
 * Gives each Animator listener callback an empty body, so subclasses such as the one in AnimUtil
 * override only the callbacks they need.
 */
package com.syrabex.libbase.utils.image.anim.intefaces;

import android.animation.Animator;

/**
 * Animator listener whose callbacks do nothing until overridden.
 */
public class SimpleOnAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    /**
     * Left empty; after a cancel Android still calls onAnimationEnd, so end handlers also run
     * then.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
