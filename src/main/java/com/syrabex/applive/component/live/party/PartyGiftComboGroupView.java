/*
 * Stacks gift combo banners vertically from the bottom, running at most three PartyGiftComboView
 * at once and holding further gifts in a FIFO queue. addQueue first lets a running banner take the
 * gift through checkGift, then starts a new banner if a slot is free, and otherwise queues the
 * gift. When a banner reports its combo end, it is removed and rerun moves queued gifts into the
 * freed slots. reset clears everything.
 */
package com.syrabex.applive.component.live.party;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.syrabex.libbase.utils.view.ViewUtil;
import com.syrabex.libservice.server.entity.PartyGiftBean;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;

import listener.ItemClickListener;

/**
 * @description: 语言房礼物连击
 **/
public class PartyGiftComboGroupView extends LinearLayout {

    /**
     * 队列最大的显示
     */
    private final int mMaxRunViewSize = 3;
    private Queue<PartyGiftBean> mQueue;
    /**
     * Iteration over this list works on a snapshot, so a banner removing itself in onComboEnd
     * during a loop in addQueue or reset does not break the loop.
     */
    private List<PartyGiftComboView> mRunViews;

    private ItemClickListener itemClickListener;

    private long roomId;

    public PartyGiftComboGroupView(Context context) {
        this(context, null);
    }

    public PartyGiftComboGroupView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PartyGiftComboGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setClipChildren(false);
        setClipToPadding(false);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.BOTTOM);
        // In the layout editor two sample banners are shown, and the queue and list stay null.
        if (isInEditMode()) {
            addView(new PartyGiftComboView(getContext()));
            addView(new PartyGiftComboView(getContext()));
        } else {
            mRunViews = new CopyOnWriteArrayList<>();
            mQueue = new LinkedList<>();
        }
    }

    /**
     * Takes queued gifts one at a time until one is put back on the queue. Example: with three
     * banners, one ends and two remain; the first queued gift starts a banner, making three, so
     * the next gift waits. If that gift had merged into a running banner instead, the count stays
     * at two and another gift is polled.
     */
    private void rerun() {
        if (mQueue.isEmpty()) {
            return;
        }
        PartyGiftBean poll = mQueue.poll();
        boolean addQueue = addQueue(poll);
        if (addQueue) {
            if (mRunViews.size() < mMaxRunViewSize) {
                rerun();
            }
        }
    }

    private void runGift(PartyGiftBean giftBean) {
        PartyGiftComboView comboView = new PartyGiftComboView(getContext());
        comboView.setRoomId(roomId);
        comboView.comboReset();
        comboView.setGiftBean(giftBean);
        comboView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick((PartyGiftComboView) v);
            }
        });
        initRunView(comboView);
    }

    /**
     * 设置运行
     */
    private void initRunView(final PartyGiftComboView comboView) {
        // ChangeBounds animates the existing banners as they move to make room for the new one.
        TransitionManager.beginDelayedTransition(PartyGiftComboGroupView.this, new ChangeBounds());
        // Index -1 appends the banner last, which with bottom gravity places it at the bottom of
        // the stack.
        addView(comboView, -1, new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRunViews.add(comboView);
        comboView.setGiftComboAnimListener(new GiftComboAnimListener() {
            @Override
            public void onComboEnd() {
                // The transition is started only while the view is attached to a window.
                if (getWindowId() != null) {
                    TransitionManager.beginDelayedTransition(PartyGiftComboGroupView.this, new ChangeBounds());
                }
                // remove returns false when reset has already cleared the list, so the view is not
                // removed twice.
                if (mRunViews.remove(comboView)) {
                    removeView(comboView);
                }
                comboView.setGiftComboAnimListener(null);
                rerun();
            }

            @Override
            public void onComboStop() {
                ComboAnimHelper.bind(this);
            }
        });
        // A width of 0 means the banner has not been laid out yet, so the combo starts after the
        // next layout pass.
        if (comboView.getWidth() == 0) {
            ViewUtil.registerOnGlobalLayoutListenerSingle(comboView, new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    comboView.comboStart();
                }
            });
        } else {
            comboView.comboStart();
        }
    }

    /**
     * Returns true when the gift was started or taken by a running banner, and false when it was
     * queued. It works only outside edit mode, since the collections are null there.
     */
    public boolean addQueue(PartyGiftBean giftBean) {
        if (mRunViews.isEmpty()) {
            runGift(giftBean);
            return true;
        }
        for (PartyGiftComboView view : mRunViews) {
            if (view.checkGift(giftBean)) {
                return true;
            }
        }
        if (mRunViews.size() < mMaxRunViewSize) {
            runGift(giftBean);
            return true;
        } else {
            mQueue.add(giftBean);
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only waiting gifts are dropped here; running banners stay until their own end.
        mQueue.clear();
    }

    public void reset() {
        mQueue.clear();
        // The queue is cleared first, so any rerun reached from these stops has nothing to start.
        for (PartyGiftComboView view : mRunViews) {
            view.comboStop();
        }
        removeAllViews();
        mRunViews.clear();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
