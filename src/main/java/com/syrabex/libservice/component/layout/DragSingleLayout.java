/*
 * Moves itself by translation while the user drags. Both touch callbacks feed handleDrag, which
 * records the raw start point on ACTION_DOWN and sets dragging once the finger travels past the
 * touch slop. From then on, onInterceptTouchEvent returns true and takes the gesture away from any
 * child. A gesture that never passes the slop reaches the children as usual, or ends in
 * performClick when it landed on the layout itself.
 */
package com.syrabex.libservice.component.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating button layout the user can drag along the screen (up and down, and sideways unless
 * turned off); a touch that does not move is a click.
 */
public class DragSingleLayout extends FrameLayout {

    private final int touchSlop;
    private boolean moveHorizontal = true;
    private float downX;
    private float downY;
    private float startTranslationX;
    private float startTranslationY;
    /**
     * Reset on every ACTION_DOWN; stays true from the first move past the slop until the next
     * down.
     */
    private boolean dragging;

    public DragSingleLayout(Context context) {
        this(context, null);
    }

    public DragSingleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMoveHorizontal(boolean moveHorizontal) {
        this.moveHorizontal = moveHorizontal;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return handleDrag(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleDrag(event);
        if (event.getAction() == MotionEvent.ACTION_UP && !dragging) {
            performClick();
        }
        // Returning true keeps the rest of the gesture coming here after a down that no child
        // took.
        return true;
    }

    private boolean handleDrag(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Screen coordinates are used because the view's own coordinates shift as it is
                // translated.
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // With sideways movement off, dx is 0, so only vertical travel counts toward the
                // slop and the view keeps its x.
                float dx = moveHorizontal ? event.getRawX() - downX : 0;
                float dy = event.getRawY() - downY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    View parent = (View) getParent();
                    float y = startTranslationY + dy;
                    if (parent != null) {
                        // Keeps the view inside the parent vertically: with top 100, bottom 200
                        // and a parent height of 1000, y stays within -100..800.
                        y = Math.max(-getTop(), Math.min(parent.getHeight() - getBottom(), y));
                    }
                    setTranslationX(startTranslationX + dx);
                    setTranslationY(y);
                }
                break;
            default:
                break;
        }
        return dragging;
    }
}
