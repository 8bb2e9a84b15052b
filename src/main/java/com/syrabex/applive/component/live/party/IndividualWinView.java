/*
 * Shows party gift wins one at a time in a centred text badge. enqueueDialogMessage queues a win
 * and calls showNext() only when nothing is showing. Each showNext() takes the head, shows it and
 * schedules itself again after SHOW_MILLIS, so a chain of delayed calls drains the queue and hides
 * the badge once it is empty.
 */
package com.syrabex.applive.component.live.party;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syrabex.applive.R;
import com.syrabex.libservice.server.entity.PartyGiftBean;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Tells the user what their gift won, one win at a time: each shows for SHOW_MILLIS while the
 * next ones wait in the queue.
 */
public class IndividualWinView extends FrameLayout {

    private static final long SHOW_MILLIS = 3000L;

    private final TextView tvWin;
    private final Queue<PartyGiftBean> winQueue = new ArrayDeque<>();
    /**
     * One shared Runnable instance, so removeCallbacks on detach finds and cancels the pending
     * call.
     */
    private final Runnable showNext = this::showNext;
    private boolean showing;

    public IndividualWinView(Context context) {
        this(context, null);
    }

    public IndividualWinView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tvWin = new TextView(context);
        tvWin.setTextColor(Color.WHITE);
        tvWin.setBackgroundColor(0xCC6A1B9A);
        tvWin.setGravity(Gravity.CENTER);
        // 12 dp in pixels, e.g. 24 px at density 2.0.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tvWin.setPadding(padding, padding, padding, padding);
        tvWin.setVisibility(View.GONE);
        addView(tvWin, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void enqueueDialogMessage(PartyGiftBean giftBean) {
        if (giftBean == null) {
            return;
        }
        winQueue.offer(giftBean);
        // While a win is showing, the pending delayed showNext() will pick this one up.
        if (!showing) {
            showNext();
        }
    }

    private void showNext() {
        PartyGiftBean next = winQueue.poll();
        if (next == null) {
            showing = false;
            tvWin.setVisibility(View.GONE);
            return;
        }
        showing = true;
        // A null gift name becomes an empty string in the formatted text.
        tvWin.setText(getContext().getString(R.string.live_individual_win,
                next.getGiftName() == null ? "" : next.getGiftName(), next.getRewardAmount()));
        tvWin.setVisibility(View.VISIBLE);
        postDelayed(showNext, SHOW_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending step and all waiting wins and clears showing, so after reattachment
        // the next win starts a new chain.
        removeCallbacks(showNext);
        winQueue.clear();
        showing = false;
    }
}
