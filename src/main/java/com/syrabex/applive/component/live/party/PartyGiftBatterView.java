/*
 * Shows the last sent gift's picture and an "xN" count beside a countdown ring, and lets a tap
 * resend that gift to the same recipients through IGiftBatterListener. setData fills the state and
 * starts a 5000 ms countdown. Each valid tap notifies the listener and restarts the countdown.
 * When the progress stops, reset hides the view and clears the state, so later taps do nothing
 * until setData is called again.
 */
package com.syrabex.applive.component.live.party;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.syrabex.applive.databinding.LiveViewPartyGiftBatterBinding;
import com.syrabex.libbase.base.view.BaseView;
import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libservice.manager.database.entity.GiftBean;
import com.syrabex.libservice.utils.ImageLoader;

import java.util.List;
import java.util.Locale;

/**
 * @description: 语音房送礼连击
 **/
public class PartyGiftBatterView extends BaseView<LiveViewPartyGiftBatterBinding> {

    /**
     * 倒计时总时间
     */
    private static final int DURATION_COUNTDOWN = 5000;

    /**
     * 进度条最大值
     */
    private static final int PROGRESS_MAX = 500;

    private int mBatterCount = 1;
    private GiftBean mGiftBean;
    private List<Long> mSelectedUserIds;

    private IGiftBatterListener iGiftBatterListener;

    public PartyGiftBatterView(Context context) {
        super(context);
    }

    public PartyGiftBatterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PartyGiftBatterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * INVISIBLE keeps the view's layout space, and clearing the count, gift and users makes the
     * click guard below treat the view as empty.
     */
    private void reset() {
        setVisibility(View.INVISIBLE);
        mGiftBean = null;
        mBatterCount = 0;
        mSelectedUserIds = null;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.countdownProgress.setOnClickListener(v -> {
            // A tap with missing state hides the view instead of sending, for example after the
            // countdown has already reset it.
            if (mGiftBean == null
                    || mBatterCount <= 0
                    || ListUtil.isEmpty(mSelectedUserIds)) {
                reset();
                return;
            }
            if (iGiftBatterListener != null) {
                iGiftBatterListener.onGiftBatter(mGiftBean, mBatterCount, mSelectedUserIds);
            }
            // Restarting lets the user keep tapping: each send gives another full 5000 ms, drawn
            // over progress 0 to 500.
            mBinding.countdownProgress.start(DURATION_COUNTDOWN, 0, PROGRESS_MAX);
        });
    }

    @Override
    protected void initView() {
        mBinding.countdownProgress.setMax(PROGRESS_MAX);
        // When the countdown finishes, the combo window closes and the state is cleared.
        mBinding.countdownProgress.setOnProgressStopListener(this::reset);
    }

    public void setData(GiftBean giftBean, int giftBatterCount, List<Long> selectedUserIds) {
        // A null gift is ignored and the previous state and visibility stay as they are.
        if (giftBean == null) {
            return;
        }
        setVisibility(View.VISIBLE);
        mGiftBean = giftBean;
        mBatterCount = giftBatterCount;
        mSelectedUserIds = selectedUserIds;
        ImageLoader.loadImage(mBinding.imgGift, giftBean.getPic());
        // With a count of 3 the label reads "x3".
        mBinding.tvBatterCount.setText(String.format(Locale.getDefault(), "x%d", mBatterCount));
        mBinding.countdownProgress.start(DURATION_COUNTDOWN, 0, PROGRESS_MAX);
    }

    public void setGiftBatterListener(IGiftBatterListener iGiftBatterListener) {
        this.iGiftBatterListener = iGiftBatterListener;
    }
}
