package com.syrabex.applive.component.live.party;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.syrabex.libbase.widget.anim.AnimatorView;
import com.syrabex.libservice.manager.database.entity.GiftBean;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Plays the full-screen animation of big gifts one after another. A gift waits in the queue while
 * another plays; a still picture, which reports no end, stays up for at most MAX_SHOW_MILLIS.
 */
public class PartyGiftAnimatorView extends FrameLayout {

    private static final long MAX_SHOW_MILLIS = 5000L;

    private final AnimatorView animatorView;
    private final Queue<GiftBean> giftQueue = new ArrayDeque<>();
    private final Runnable playNext = this::playNext;
    private boolean playing;

    public PartyGiftAnimatorView(Context context) {
        this(context, null);
    }

    public PartyGiftAnimatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        animatorView = new AnimatorView(context);
        animatorView.setVisibility(View.GONE);
        addView(animatorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        animatorView.setOnAnimatorStopListener(drawable -> {
            removeCallbacks(playNext);
            post(playNext);
        });
    }

    public void addGift(GiftBean giftBean) {
        if (giftBean == null || TextUtils.isEmpty(giftBean.getFloatGiftUrl())) {
            return;
        }
        giftQueue.offer(giftBean);
        if (!playing) {
            playNext();
        }
    }

    /**
     * The gift of the user with that id; it queues like any other.
     */
    public void addGift(GiftBean giftBean, long userId) {
        addGift(giftBean);
    }

    private void playNext() {
        removeCallbacks(playNext);
        GiftBean next = giftQueue.poll();
        if (next == null) {
            playing = false;
            animatorView.setImageDrawable(null);
            animatorView.setVisibility(View.GONE);
            return;
        }
        playing = true;
        animatorView.setVisibility(View.VISIBLE);
        animatorView.load(next.getFloatGiftUrl());
        postDelayed(playNext, MAX_SHOW_MILLIS);
    }

    /**
     * Drops the waiting gifts and stops the one playing.
     */
    public void reset() {
        giftQueue.clear();
        removeCallbacks(playNext);
        playing = false;
        animatorView.setOnAnimatorStopListener(null);
        animatorView.stop();
        animatorView.setOnAnimatorStopListener(drawable -> {
            removeCallbacks(playNext);
            post(playNext);
        });
        animatorView.setImageDrawable(null);
        animatorView.setVisibility(View.GONE);
    }
}
