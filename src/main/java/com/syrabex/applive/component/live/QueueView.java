/*
 * Plays queued items one at a time. addQueue appends an item and calls next() only when no
 * animator is current. next() takes the head, shows it and starts its animator, and that
 * animator's end calls next() again. When the queue is empty, hideView() runs instead. The field
 * current is the one marker of a running item, so any path that ends or cancels playback clears
 * it. resetQueue, which also runs on detach, drops the waiting items and cancels the running
 * animator without letting it advance the queue.
 */
package com.syrabex.applive.component.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrabex.libbase.utils.ReflectInstance;

import java.util.LinkedList;

/**
 * A view that shows queued items one after another: each item is shown (showView), its animator
 * (createAnimator) runs, and when it ends the view is hidden (hideView) and the next item follows.
 * The binding of the first type argument is inflated into the view.
 */
public abstract class QueueView<VB extends ViewBinding, T, A extends Animator> extends FrameLayout {

    protected VB mBinding;
    private final LinkedList<T> queue = new LinkedList<>();
    /**
     * Non-null while an item's animator is playing; addQueue tests it to decide whether playback
     * must be started.
     */
    private A current;

    public QueueView(@Nullable Context context) {
        this(context, null);
    }

    public QueueView(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("unchecked")
    public QueueView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = (VB) ReflectInstance.getBinding(getClass(), 0, LayoutInflater.from(context), this, true);
        // Hidden until next() has an item to show.
        setVisibility(INVISIBLE);
    }

    protected abstract A createAnimator(T item);

    protected abstract void showView(T item);

    protected abstract void hideView();

    public void addQueue(T item) {
        if (item == null) {
            return;
        }
        queue.add(item);
        if (current == null) {
            next();
        }
    }

    public void resetQueue() {
        queue.clear();
        if (current != null) {
            // current is cleared and the listeners removed before cancel(), because cancel() also
            // reports the end, which would otherwise call next() and start the following item.
            A running = current;
            current = null;
            running.removeAllListeners();
            running.cancel();
        }
        hideView();
    }

    private void next() {
        T item = queue.poll();
        if (item == null) {
            current = null;
            hideView();
            return;
        }
        setVisibility(VISIBLE);
        showView(item);
        current = createAnimator(item);
        current.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Ignores the end of an animator that is no longer current, so a stale callback
                // cannot advance the queue a second time.
                if (animation == current) {
                    next();
                }
            }
        });
        current.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        resetQueue();
    }
}
