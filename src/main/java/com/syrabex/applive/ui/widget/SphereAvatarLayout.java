/*
 * Places up to twelve circle-cropped avatars evenly on a circle by overriding onLayout. startLoop
 * runs an eight-second linear animator from 0 to 360 degrees that stores the angle and requests a
 * layout each frame, so the ring turns as the children are laid out again. Call stopLoop, or let
 * detaching do it, to end the animation.
 */
package com.syrabex.applive.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syrabex.applive.R;
import com.syrabex.libservice.server.entity.UserCommonBean;

import java.util.List;

/**
 * The matching screen's ring of avatars: setData places the users' avatars on a circle, and
 * startLoop turns the circle until stopLoop.
 */
public class SphereAvatarLayout extends FrameLayout {

    private static final int MAX_COUNT = 12;

    private ValueAnimator animator;
    private float angle;

    public SphereAvatarLayout(Context context) {
        this(context, null);
    }

    public SphereAvatarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<UserCommonBean> users) {
        // Replaces the avatars on every call; a null list leaves the ring empty.
        removeAllViews();
        if (users == null) {
            return;
        }
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < users.size() && i < MAX_COUNT; i++) {
            ImageView avatar = new ImageView(getContext());
            addView(avatar, new LayoutParams(size, size));
            Glide.with(avatar).load(users.get(i).getHeadUrl())
                    .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_placeholder_avatar))
                    .into(avatar);
        }
        requestLayout();
    }

    public void startLoop() {
        // Cancels any earlier animator first so only one turns the ring.
        stopLoop();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(8000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            angle = (float) animation.getAnimatedValue();
            requestLayout();
        });
        animator.start();
    }

    public void stopLoop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        float cx = (right - left) / 2f;
        float cy = (bottom - top) / 2f;
        for (int i = 0; i < count; i++) {
            android.view.View child = getChildAt(i);
            // The radius keeps each avatar inside the smaller half-size: in a 200 by 300 px view
            // with 120 px avatars it is 100 - 60 = 40 px.
            float radius = Math.min(cx, cy) - child.getMeasuredWidth() / 2f;
            // Each child is offset by an equal share of the circle plus the current angle: with 4
            // avatars at angle 10 they sit at 10, 100, 190 and 280 degrees.
            double a = Math.toRadians(angle + 360.0 * i / count);
            // The point on the circle is the child's centre, so half its size is subtracted to get
            // its top-left corner.
            int x = (int) (cx + radius * Math.cos(a) - child.getMeasuredWidth() / 2f);
            int y = (int) (cy + radius * Math.sin(a) - child.getMeasuredHeight() / 2f);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLoop();
    }
}
