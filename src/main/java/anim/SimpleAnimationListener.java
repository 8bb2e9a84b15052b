package anim;

import android.view.animation.Animation;

/**
 * An animation listener whose callbacks are all optional.
 */
public interface SimpleAnimationListener extends Animation.AnimationListener {
    @Override
    default void onAnimationStart(Animation animation) {
    }

    @Override
    default void onAnimationEnd(Animation animation) {
    }

    @Override
    default void onAnimationRepeat(Animation animation) {
    }
}
