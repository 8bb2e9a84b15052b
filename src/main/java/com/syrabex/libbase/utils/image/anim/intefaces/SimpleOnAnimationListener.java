package com.syrabex.libbase.utils.image.anim.intefaces;

import android.view.animation.Animation;

/**
 * View animation listener whose callbacks do nothing until overridden.
 */
public class SimpleOnAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
