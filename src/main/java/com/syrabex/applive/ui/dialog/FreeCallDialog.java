/*
 * Shows one line of free-call text chosen by setCardNum, which has to run before the view is
 * built, and forwards the play button's click to a listener set from outside. The text is either a
 * countdown to endTime or the free counts for today, or for today and tomorrow. setGoHaveFun only
 * logs a tracker click and is not called here.
 */
package com.syrabex.applive.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.psd.tracker.HcTracker;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveDialogFreeCallBinding;
import com.syrabex.libbase.base.dialog.BaseDialog2;

import countdown.AgeCalculator;

/**
 * Tells the user about today's (and tomorrow's) free calls, with a button that starts one.
 */
public class FreeCallDialog extends BaseDialog2<LiveDialogFreeCallBinding> {

    /**
     * Which offer the dialog shows: 1 free calls today and tomorrow, 2 free calls today only,
     * 3 free call time left.
     */
    public int cardType;

    private int todayCount;
    private int tomorrowCount;
    private long endTime;
    private View.OnClickListener playClickListener;

    public FreeCallDialog(@NonNull Context context) {
        super(context, R.style.transparentDialogStyle);
    }

    /**
     * The end time wins: any endTime above 0 gives type 3 whatever the counts. Otherwise (2, 0, 0)
     * gives type 2 and (2, 1, 0) gives type 1.
     */
    public void setCardNum(int todayCount, int tomorrowCount, long endTime) {
        this.todayCount = todayCount;
        this.tomorrowCount = tomorrowCount;
        this.endTime = endTime;
        if (endTime > 0) {
            cardType = 3;
        } else if (tomorrowCount == 0) {
            cardType = 2;
        } else {
            cardType = 1;
        }
    }

    public void setPlayClickListener(View.OnClickListener playClickListener) {
        this.playClickListener = playClickListener;
    }

    /**
     * Records that the user went on to play from this dialog.
     */
    public void setGoHaveFun() {
        HcTracker.get().trackAllFinalClick("FreeCallWindow", "go_have_fun");
    }

    @Override
    protected void initView() {
        String content;
        if (cardType == 3) {
            // endTime is compared with System.currentTimeMillis, so it is a wall-clock time in
            // milliseconds; the span still left is what gets formatted.
            content = AgeCalculator.formatCountDown(mContext.getString(R.string.live_tip_free_time),
                    endTime - System.currentTimeMillis(), new StringBuilder());
        } else if (cardType == 2) {
            content = mContext.getString(R.string.live_free_call_today, String.valueOf(todayCount));
        } else {
            content = mContext.getString(R.string.live_free_call_today_tomorrow,
                    String.valueOf(todayCount), String.valueOf(tomorrowCount));
        }
        mBinding.tvContent.setText(content);
    }

    @Override
    protected void initListener() {
        // The click is only passed on; the dialog does not close itself.
        mBinding.tvPlay.setOnClickListener(v -> {
            if (playClickListener != null) {
                playClickListener.onClick(v);
            }
        });
    }
}
