/*
 * Loads an image through Glide and plays it when it is animated, following a loop flag and
 * reporting start and stop to two listeners. Each load first calls stop. When the drawable
 * arrives, prepare sets its loop count and an end hook before the target shows it, and
 * notifyAnimationStart marks the view running. The running flag lets the stop report fire at most
 * once per play, whichever comes first: the drawable's callback, the frame timer or stop. A
 * drawable that is not Animatable is shown with no report.
 */
package com.syrabex.libbase.widget.anim;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syrabex.libbase.utils.image.glide.GlideApp;

import java.io.File;

/**
 * Image view that plays an animated image (a drawable resource, a file or a URL), once or in a
 * loop, and reports when the animation starts and stops.
 */
public class AnimatorView extends AppCompatImageView {

    public interface OnAnimatorStartListener {
        void onAnimatorStart(Drawable drawable);
    }

    public interface OnAnimatorStopListener {
        void onAnimatorStop(Drawable drawable);
    }

    /**
     * prepare reads this when a drawable loads, so changing it affects only the next load.
     */
    private boolean loop;
    /**
     * True from a reported start until the first end report; it keeps stop from being reported
     * twice.
     */
    private boolean running;
    private OnAnimatorStartListener startListener;
    private OnAnimatorStopListener stopListener;

    /**
     * Ends a frame animation played once, which reports no end of its own.
     */
    private final Runnable frameAnimationEnd = this::notifyAnimationEnd;

    public AnimatorView(Context context) {
        super(context);
    }

    public AnimatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setOnAnimatorStartListener(OnAnimatorStartListener listener) {
        startListener = listener;
    }

    public void setOnAnimatorStopListener(OnAnimatorStopListener listener) {
        stopListener = listener;
    }

    public void loadResource(int resId) {
        play(resId);
    }

    public void loadFile(String path) {
        play(new File(path));
    }

    public void load(String url) {
        play(url);
    }

    /**
     * Plays the image of that name in the app's assets.
     */
    public void loadAsset(String assetName) {
        play(Uri.parse("file:///android_asset/" + assetName));
    }

    private void play(Object model) {
        // The previous play ends first, so its stop listener fires before the new load starts and
        // any pending frame timer is cancelled.
        stop();
        GlideApp.with(this).load(model).into(new DrawableImageViewTarget(this) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Prepared before super shows it, so the loop count is in place before the target
                // starts the animation.
                prepare(resource);
                super.onResourceReady(resource, transition);
                notifyAnimationStart(resource);
            }
        });
    }

    /**
     * Sets the loop and the end report on the drawable before it starts.
     */
    private void prepare(Drawable drawable) {
        if (drawable instanceof GifDrawable) {
            GifDrawable gif = (GifDrawable) drawable;
            // A loop count of 1 plays the GIF once, after which its callback reports the end.
            gif.setLoopCount(loop ? GifDrawable.LOOP_FOREVER : 1);
            gif.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable d) {
                    AnimatorView.this.notifyAnimationEnd();
                }
            });
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && drawable instanceof AnimatedImageDrawable) {
            AnimatedImageDrawable image = (AnimatedImageDrawable) drawable;
            // The repeat count counts extra plays, so 0 means one play, unlike the GIF's loop
            // count of 1.
            image.setRepeatCount(loop ? AnimatedImageDrawable.REPEAT_INFINITE : 0);
            image.registerAnimationCallback(new Animatable2.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable d) {
                    AnimatorView.this.notifyAnimationEnd();
                }
            });
        } else if (drawable instanceof AnimationDrawable) {
            AnimationDrawable frames = (AnimationDrawable) drawable;
            frames.setOneShot(!loop);
            // AnimationDrawable has no end callback. For a single play, the frame durations are
            // summed and the end is reported from a delayed runnable; for example, 10 frames of 50
            // ms report after 500 ms.
            if (!loop) {
                long duration = 0;
                for (int i = 0; i < frames.getNumberOfFrames(); i++) {
                    duration += frames.getDuration(i);
                }
                // Drops a timer left over from an earlier drawable, so only this play's end is
                // reported.
                removeCallbacks(frameAnimationEnd);
                postDelayed(frameAnimationEnd, duration);
            }
        }
    }

    private void notifyAnimationStart(Drawable drawable) {
        // A still image never marks the view running, so later stops report nothing for it.
        if (!(drawable instanceof Animatable)) {
            return;
        }
        running = true;
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
        if (startListener != null) {
            startListener.onAnimatorStart(drawable);
        }
    }

    private void notifyAnimationEnd() {
        // Repeated ends are ignored, such as a stop that follows the drawable's own end callback.
        if (!running) {
            return;
        }
        running = false;
        if (stopListener != null) {
            // Passes the drawable the view shows at the moment of the report.
            stopListener.onAnimatorStop(getDrawable());
        }
    }

    /**
     * Stops the animation that plays; the stop listener hears of it.
     */
    public void stop() {
        // Cancels a pending frame-end timer so it cannot report after this stop.
        removeCallbacks(frameAnimationEnd);
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        // Reports only if a play is still marked running.
        notifyAnimationEnd();
    }
}
