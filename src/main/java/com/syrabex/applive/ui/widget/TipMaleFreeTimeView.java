package com.syrabex.applive.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import com.psd.tracker.HcTracker;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveViewTipMaleFreeTimeBinding;
import com.syrabex.libbase.base.view.BaseRxView;
import com.syrabex.libservice.utils.UserUtil;

import countdown.AgeCalculator;

/**
 * The male home tab's bar over the pager: the free call time left today, counting down, with a
 * button that starts a call. It shows only while the user has free calls today and not in a call.
 */
public class TipMaleFreeTimeView extends BaseRxView<LiveViewTipMaleFreeTimeBinding> {

    private CountDownTimer mCountDownTimer;
    private final StringBuilder mBuilder = new StringBuilder();

    public TipMaleFreeTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        setVisibility(View.GONE);
    }

    public void setGoCallClickListener(View.OnClickListener listener) {
        mBinding.tvGoCall.setOnClickListener(listener);
    }

    public void setGoCallTrack() {
        HcTracker.get().trackAllFinalClick("FreeTimeTip", "go_call");
    }

    /**
     * Counts down to endTime (epoch millis); the bar hides when it is reached, when the user has
     * no free calls today, or while isCalling.
     */
    public void updateTimeInfo(long endTime, boolean isCalling) {
        cancelTimer();
        long left = endTime - System.currentTimeMillis();
        if (isCalling || left <= 0 || UserUtil.getUser().getTodayFreeCallCount() <= 0) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        String prefix = getContext().getString(R.string.live_tip_free_time);
        mBinding.tvFreeTime.setText(AgeCalculator.formatCountDown(prefix, left, mBuilder));
        mCountDownTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.tvFreeTime.setText(AgeCalculator.formatCountDown(prefix, millisUntilFinished, mBuilder));
            }

            @Override
            public void onFinish() {
                setVisibility(View.GONE);
            }
        };
        mCountDownTimer.start();
    }

    private void cancelTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelTimer();
        super.onDetachedFromWindow();
    }
}
