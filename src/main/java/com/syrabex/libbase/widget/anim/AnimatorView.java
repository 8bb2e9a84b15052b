package com.syrabex.libbase.widget.anim;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that plays an animated drawable resource, once or in a loop.
 */
public class AnimatorView extends AppCompatImageView {

    private boolean loop;

    public AnimatorView(Context context) {
        super(context);
    }

    public AnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        applyLoop(getDrawable());
    }

    /**
     * Shows the drawable and starts it when it is animated.
     */
    public void loadResource(int resId) {
        setImageResource(resId);
        Drawable drawable = getDrawable();
        applyLoop(drawable);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    private void applyLoop(Drawable drawable) {
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).setOneShot(!loop);
        }
    }
}
