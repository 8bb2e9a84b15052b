/*
 * Binds prop and treasure-box rows in one of two modes chosen by setMode. MODE_PROP_USE shows the
 * gain description and, when prices exist, the first price in the use button. MODE_BOX_LIST shows
 * validity as "permanent", as day-and-hour text, or as a live countdown, plus use, renew and
 * cancel buttons chosen from the price list and isUsed. Countdowns are CountDownTimers stored in
 * rowTimers under the TextView they update, so rebinding a recycled row stops its old timer before
 * it gets new text. The owner should call cancelCountdown() to stop every timer, and can use
 * setCountdownListener to hear when a countdown ends.
 */
package com.syrabex.appuser.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserItemTreasureBoxBinding;
import com.syrabex.appuser.server.entity.TreasureBoxBean;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libservice.utils.ImageLoader;

import timeutil.AgeCalculator;

/*
 * @Desc : 礼物盒列表
 */
public class TreasureBoxAdapter extends BaseViewBindingAdapter<TreasureBoxBean, TreasureBoxAdapter.TreasureBoxViewHolder> {

    //弹窗类型 1:使用 2:列表
    public final static int MODE_PROP_USE = 1;
    public final static int MODE_BOX_LIST = 2;

    public final static int STATE_ACTIVE = 1;
    public final static int STATE_INACTIVE = 2;
    public final static int STATE_EXPIRED = 3;

    /**
     * Starts at 0, which matches neither mode; until setMode is called, only the level icon,
     * picture and name are bound.
     */
    private int mode;

    /**
     * Read each time a timer finishes, so a listener set after the timer started is still
     * notified.
     */
    public CountdownListener countdownListener;

    /**
     * The most recently started timer. cancelCountdown stops and clears it along with every
     * row's timer.
     */
    private CountDownTimer countdownTimer;

    /**
     * One entry per row TextView, so each recycled holder has at most one running timer;
     * cancelCountdown(view) removes and stops it.
     */
    private final ArrayMap<TextView, CountDownTimer> rowTimers = new ArrayMap<>();

    public TreasureBoxAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected TreasureBoxViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        UserItemTreasureBoxBinding binding = UserItemTreasureBoxBinding
                .inflate(LayoutInflater.from(context), parent, false);
        return new TreasureBoxViewHolder(binding);
    }

    @Override
    protected void convertItem(TreasureBoxViewHolder helper, TreasureBoxBean item) {

        // In use mode the label is INVISIBLE rather than GONE, so it keeps its space. The use
        // button is hidden when there is no price and otherwise shows the first price.
        if (mode == MODE_PROP_USE) {
            helper.binding.imgGiftGetType.setVisibility(View.GONE);
            helper.binding.layoutLabel.setVisibility(View.INVISIBLE);
            helper.binding.tvRewardDescribe.setText(item.getGainTypeDescribe());
            TextView useTextView = helper.binding.tvUsing;
            ViewGroup useLayout = helper.binding.layoutUsing;
            if (ListUtil.isEmpty(item.getPropPriceList())) {
                useLayout.setVisibility(View.GONE);
            } else {
                useLayout.setVisibility(View.VISIBLE);
                useLayout.setBackgroundResource(R.drawable.user_treasure_prop_choose_use);
                useTextView.setText(String.valueOf(item.getPropPriceList().get(0).getPrice()));
                useTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        }

        if (mode == MODE_BOX_LIST) {
            helper.binding.tvUsing.setVisibility(View.VISIBLE);
            helper.binding.layoutLabel.setVisibility(View.VISIBLE);
            helper.binding.imgGiftGetType.setVisibility(View.GONE);
            helper.binding.imgUsing.setVisibility(View.GONE);
            if (item.getIsPermanent() == 1) {
                // Cancels any timer left from this holder's earlier timed item; otherwise its
                // ticks would overwrite the "permanent" text.
                cancelCountdown(helper.binding.tvRewardDescribe);
                helper.binding.tvRewardDescribe.setText(context.getString(R.string.permanent_validity));
            } else {
                long remainTime = item.getRemainTime();

                // 解析剩余时间
                ArrayMap<String, Long> map = AgeCalculator.parseDuration(remainTime);

                Long day = map.get("day");
                Long hour = map.get("hour");

                // Built before the branch but used only when a full day or more remains. Under a
                // day, the countdown writes the text instead.
                String dayHoursStr = String.format(context.getString(R.string.day_hours), String.valueOf(day), String.valueOf(hour));

                // 如果有剩余天数，并且剩余天数 >= 1
                if (day != null && day >= 1) {
                    // 显示剩余天数
                    helper.binding.tvRewardDescribe.setText(dayHoursStr);
                    // 取消倒计时，避免显示小时和分钟
                    cancelCountdown(helper.binding.tvRewardDescribe);
                } else {
                    // 启动倒计时显示剩余时间
                    startCountdown(remainTime, helper.binding.tvRewardDescribe);
                }

            }

            // Without prices, the buttons toggle between "use" and "cancel use", an "in use" label
            // shows while used, and the second button is hidden.
            if (ListUtil.isEmpty(item.getPropPriceList())) {
                if (item.getIsUsed() == 0) {
                    helper.binding.layoutLabel.setVisibility(View.GONE);
                    helper.binding.tvUsing.setText(context.getString(R.string.use));
                    helper.binding.tvUsing.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    helper.binding.layoutLabel.setVisibility(View.VISIBLE);
                    helper.binding.tvUsingState.setText(context.getString(R.string.in_use));
                    helper.binding.tvUsing.setText(context.getString(R.string.cancel_use));
                    helper.binding.tvUsing.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
                helper.binding.tvCancelUse.setVisibility(View.GONE);
            }

            // With prices, the second button always shows. An unused item offers "use" and
            // "renew", a used one offers "renew" and "cancel", and the label stays hidden in both
            // cases.
            if (!ListUtil.isEmpty(item.getPropPriceList())) {
                helper.binding.tvCancelUse.setVisibility(View.VISIBLE);
                if (item.getIsUsed() == 0) {
                    helper.binding.layoutLabel.setVisibility(View.GONE);
                    helper.binding.tvUsing.setText(context.getString(R.string.use));
                    helper.binding.tvUsing.setTextColor(ContextCompat.getColor(context, R.color.white));
                    helper.binding.tvCancelUse.setVisibility(View.VISIBLE);
                    helper.binding.tvCancelUse.setText(context.getString(R.string.renew));
                } else {
                    helper.binding.layoutLabel.setVisibility(View.GONE);
                    helper.binding.tvUsing.setText(context.getString(R.string.renew));
                    helper.binding.tvUsing.setTextColor(ContextCompat.getColor(context, R.color.white));
                    helper.binding.tvCancelUse.setVisibility(View.VISIBLE);
                    helper.binding.tvCancelUse.setText(context.getString(R.string.cancel_to_use));
                }
            }

            // Used items get the selected background; any other isUsed value gets the plain one.
            if (item.getIsUsed() == 1) {
                helper.binding.rootLayout.setBackgroundResource(R.drawable.user_shape_item_treasure_box_select_bg);
            } else {
                helper.binding.rootLayout.setBackgroundResource(R.drawable.user_shape_item_treasure_box_bg);
            }

            String gainTypeIcon = item.getGainTypeIcon();
            // An empty icon makes the view INVISIBLE, not GONE, so the row keeps the same layout
            // with or without it.
            if (!TextUtils.isEmpty(gainTypeIcon)) {
                helper.binding.imgGiftGetType.setVisibility(View.VISIBLE);
                ImageLoader.loadIcon(helper.binding.imgGiftGetType, gainTypeIcon);
            } else {
                helper.binding.imgGiftGetType.setVisibility(View.INVISIBLE);
            }

        }

        // From here on, the binding runs in every mode, including the unset default.
        String levelIcon = item.getLevelIcon();
        if (!TextUtils.isEmpty(levelIcon)) {
            helper.binding.imgLevel.setVisibility(View.VISIBLE);
            ImageLoader.loadIcon(helper.binding.imgLevel, levelIcon);
        } else {
            helper.binding.imgLevel.setVisibility(View.INVISIBLE);
        }
        helper.binding.imgGoods.loadWithTransparent(item.getPropSmallPic());
        helper.binding.tvRewardName.setText(item.getPropName());

        // All three buttons report to the same child-click listener, which tells them apart by
        // view id.
        helper.addOnClickListener(R.id.tvUsing);
        helper.addOnClickListener(R.id.tvCancelUse);
        helper.addOnClickListener(R.id.layoutUsing);
    }

    static class TreasureBoxViewHolder extends BaseViewHolder {
        private final UserItemTreasureBoxBinding binding;

        public TreasureBoxViewHolder(UserItemTreasureBoxBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // 启动倒计时
    private void startCountdown(long remainTime, TextView view) {
        // Cancels this view's earlier timer first, so a rebound row never has two timers writing
        // to it.
        cancelCountdown(view);
        // Counts down remainTime in one-second steps, e.g. 90000 ms gives about 90 updates before
        // onFinish. The StringBuilder is reused on every tick when formatting.
        countdownTimer = new CountDownTimer(remainTime, 1000) {
            final StringBuilder sb = new StringBuilder();

            @Override
            public void onTick(long millisUntilFinished) {
                String time = AgeCalculator.formatCountdown(context.getString(R.string.left_time), millisUntilFinished, sb);
                view.setText(time);
            }

            @Override
            public void onFinish() {
                CountdownListener listener = countdownListener;
                if (listener != null) {
                    listener.onCountdownFinish();
                }
            }
        };
        // Stored under the view before starting, so the next bind or cancelCountdown can find and
        // stop it.
        rowTimers.put(view, countdownTimer);
        countdownTimer.start();
    }

    private void cancelCountdown(TextView view) {
        // remove returns the stored timer or null, so views that never had a countdown are
        // ignored.
        CountDownTimer timer = rowTimers.remove(view);
        if (timer != null) {
            timer.cancel();
        }
    }

    // 取消倒计时
    public void cancelCountdown() {
        // Stops the latest timer and every per-row timer, then drops both references. A
        // CountDownTimer keeps firing until cancelled, so call this before the list goes away.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        for (CountDownTimer timer : rowTimers.values()) {
            timer.cancel();
        }
        rowTimers.clear();
    }

    // 设置倒计时结束的监听器
    public void setCountdownListener(CountdownListener listener) {
        this.countdownListener = listener;
    }

    /**
     * Fired from onFinish of any row's countdown; it does not say which row ended.
     */
    public interface CountdownListener {
        void onCountdownFinish();
    }

    // 设置 mode 的方法
    public void setMode(int mode) {
        // Takes effect on the next bind; rows already on screen keep their old layout until the
        // adapter is notified.
        this.mode = mode;
    }

}
