/*
 * Plays an entrance banner for users who join with a car, using a FIFO queue that the car view's
 * start and stop callbacks drive. When nothing is playing, addQueue loads an entry into the car
 * view and the text. The start callback slides the user layout and the car in from the right edge
 * and drops the head of the queue. The stop callback hides the layout and loads the next queued
 * entry. The queue is created in findView, so addQueue and cleanQueue depend on it having run, and
 * detaching clears the queue.
 */
package com.syrabex.applive.component.live.party;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveGifUserCarBinding;
import com.syrabex.libbase.base.view.BaseView;
import com.syrabex.libbase.utils.image.anim.AnimUtil;
import com.syrabex.libbase.widget.anim.AnimatorView;
import com.syrabex.libservice.manager.app.AppPriceHelper;
import com.syrabex.libservice.server.entity.PartyBasicChatBean;
import com.syrabex.libservice.utils.SexUtil;

import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;

public class PartyGiftCarAnimView extends BaseView<LiveGifUserCarBinding> {

    /**
     * A value of 2 picks the room-join hint string in setAnimData; any other value picks the
     * party-join string.
     */
    public int partyType;
    private final Context mContext;
    private java.util.Queue<PartyBasicChatBean> mCarQueue;
    /**
     * True between the car view's start and stop callbacks; while it is set, addQueue only queues
     * and leaves the current banner alone.
     */
    private boolean isRunningAnim = false;
    private AnimatorView mAnimatorView;


    public PartyGiftCarAnimView(Context context) {
        this(context, null);
    }

    public PartyGiftCarAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    @Override
    protected void initView() {

    }

    /**
     * Fills the car view, the two badges and the join line for one entry; the slide itself begins
     * only when the car view reports its start.
     */
    private void setAnimData(PartyBasicChatBean basicBean) {
        mBinding.liveUserCarView.load(basicBean.getCar());
        int richAttr = AppPriceHelper.getInstance().getRichAttr(basicBean.getRichs());
        int charmAttr = AppPriceHelper.getInstance().getCharmAttr(basicBean.getCharms());
        if (SexUtil.isFemale(basicBean.getSex())) {
            mBinding.AttViewFirst.setView(2,charmAttr);
            mBinding.AttViewSecond.setView(3,richAttr);
        } else {
            mBinding.AttViewFirst.setView(3,richAttr);
            mBinding.AttViewSecond.setView(2,charmAttr);
        }

        Spannable sb;
        String nickName = basicBean.getNickname();
        String text;
        // The single format argument is a space placed inside the localized phrase that follows
        // the nickname.
        if (partyType == 2){
            text = nickName + String.format(Locale.getDefault(), mContext.getString(R.string.live_join_room_hint), " ");
        }else {
            text = nickName + String.format(Locale.getDefault(), mContext.getString(R.string.live_party_chat_join_party), " ");
        }

        sb = new SpannableStringBuilder(text);
        int nickLen = nickName.length();

        int color;
        if (SexUtil.isFemale(basicBean.getSex())) {
            color = ContextCompat.getColor(mContext, R.color.femaleColor);
        } else {
            color = ContextCompat.getColor(mContext, R.color.maleColor);
        }
        // Only the nickname is coloured: for "Ann" the span covers characters 0 to 3, and the rest
        // of the line keeps the default colour.
        sb.setSpan(new ForegroundColorSpan(color), 0, nickLen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mBinding.TvJoinRoomUser.setText(sb);
    }

    private void startAnim() {
        isRunningAnim = true;
        mBinding.liveUserCarLayout.setVisibility(View.VISIBLE);
        mBinding.liveUserCarView.setVisibility(View.VISIBLE);
        //用户信息显示动画
        ObjectAnimator listUserAnimator = ObjectAnimator.ofFloat(mBinding.liveUserCarLayout, "translationX", ScreenUtils.getScreenWidth(), 0);
        listUserAnimator.setDuration(300);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mBinding.liveUserCarView, "translationX", ScreenUtils.getScreenWidth(), 0);
        objectAnimator.setDuration(300);
        //两个动画同时执行
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(listUserAnimator, objectAnimator);
        animatorSet.start();
        // Drops the head of the queue once an animation starts, so the peek in stopAnim returns
        // the following entry.
        if (queueNoEmpty()) {
            mCarQueue.poll();
        }
    }

    private void stopAnim() {
        isRunningAnim =false;
        mBinding.liveUserCarLayout.setVisibility(View.GONE);
        // Clearing the animator on the hidden layout stops any translation still in progress
        // before the next entry slides in.
        AnimUtil.clearAnimator(mBinding.liveUserCarLayout);
        if (queueNoEmpty()) {
            // The head here is the entry after the one that just played, because startAnim already
            // polled the played one.
            PartyBasicChatBean basicBean = mCarQueue.peek();
            if (basicBean == null) {
                return;
            }
            setAnimData(basicBean);
        }
    }

    private boolean queueNoEmpty() {
        return mCarQueue != null && !mCarQueue.isEmpty();
    }

    /**
     * Entries that are null or have no car are ignored. The rich and charm badges are set when the
     * entry plays, not when it is queued. Female users show charm first and male users show rich
     * first.
     */
    public void addQueue(PartyBasicChatBean basicBean) {
        if (basicBean == null) {
            return;
        }
        if (TextUtils.isEmpty(basicBean.getCar())) {
            return;
        }
        mCarQueue.add(basicBean);
        // While a banner plays, the new entry waits in the queue until stopAnim peeks it.
        if (!isRunningAnim) {
            setAnimData(basicBean);
        }
    }

    /**
     * 清理队列
     */
    public void cleanQueue() {
        // The car view is stopped only while a banner is running, but the queue is emptied either
        // way, so no further entry loads.
        if (isRunningAnim && mAnimatorView != null) {
            mAnimatorView.stop();
        }
        mCarQueue.clear();
    }

    @Override
    protected void findView() {
        super.findView();
        mCarQueue = new LinkedList<>();
        mAnimatorView = mBinding.liveUserCarView;
        // These two callbacks are what move entries through the queue.
        mAnimatorView.setOnAnimatorStartListener(animator1 -> startAnim());
        mAnimatorView.setOnAnimatorStopListener(animator -> stopAnim());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cleanQueue();
    }
}
