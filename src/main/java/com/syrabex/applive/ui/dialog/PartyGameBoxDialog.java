/*
 * Drives the party box: each second updateCountdown recomputes the time left from startTime and
 * duration, and keeps the receive button disabled until that time reaches zero. receiveBox hands
 * the opening to onReceiveBox once; the room then calls receiveAnimation with the reward to show
 * the coins. In onResume the dialog also loads the box info, and a game button appears when the
 * box has a game.
 */
package com.syrabex.applive.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveDialogPartyGameBoxBinding;
import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.applive.server.request.GameBoxRequest;
import com.syrabex.applive.server.result.GameBoxInfoBean;
import com.syrabex.applive.server.result.GameBoxReceiveBean;
import com.syrabex.libbase.base.dialog.BaseDialog2;
import com.syrabex.libservice.manager.party.PartyManager;
import com.syrabex.libservice.utils.UserUtil;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 派对宝箱: counts down the stay the box needs (the bottom-bar box's countdown), then opens it
 * (the room takes the reward) and shows the coins; the box's game, when it has one, can be played
 * from here.
 */
@SuppressLint("CheckResult")
public class PartyGameBoxDialog extends BaseDialog2<LiveDialogPartyGameBoxBinding> {

    /**
     * Set before showing; when true, the first tick that finds the countdown over opens the box
     * with no tap.
     */
    private boolean autoReceiveBox;
    private long startTime;
    private long duration;
    /**
     * Set once a receive has been handed on; it stops further countdown updates and a second
     * receive.
     */
    private boolean isReceiving;
    private GameBoxInfoBean gameBoxInfoBean;
    private Function0<Unit> onReceiveBox;
    private Function1<GameBoxInfoBean, Unit> onClickGameBtn;

    public PartyGameBoxDialog(@NonNull Activity activity) {
        super(activity, R.style.dialogStyle);
    }

    /**
     * true: the box is opened as soon as the countdown is over (the user tapped a ready box).
     */
    public void setAutoReceiveBox(boolean autoReceiveBox) {
        this.autoReceiveBox = autoReceiveBox;
    }

    /**
     * @param startTime when the countdown started, in ms
     * @param duration  its length, in ms
     */
    public void setLoopTime(long startTime, long duration) {
        this.startTime = startTime;
        this.duration = duration;
    }

    public void setOnReceiveBox(Function0<Unit> onReceiveBox) {
        this.onReceiveBox = onReceiveBox;
    }

    public void setOnClickGameBtn(Function1<GameBoxInfoBean, Unit> onClickGameBtn) {
        this.onClickGameBtn = onClickGameBtn;
    }

    @Override
    protected void initView() {
        mBinding.btnReceive.setEnabled(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.btnReceive.setOnClickListener(v -> receiveBox());
        mBinding.btnGame.setOnClickListener(v -> {
            if (onClickGameBtn != null) {
                onClickGameBtn.invoke(gameBoxInfoBean);
            }
            dismiss();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs once at once, so the text is right before the first one-second tick.
        updateCountdown();
        // Ticks on the main thread until the dialog is destroyed, so updateCountdown can touch the
        // views directly.
        Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .compose(bindUntilEventDestroy())
                .subscribe(l -> updateCountdown());
        LiveApiRepo.get().getGameBoxInfo(new GameBoxRequest(UserUtil.getUserId(), PartyManager.getInstance().getPartyId()))
                .compose(bindUntilEventDestroy())
                .subscribe(this::showGame, throwable -> { });
    }

    private long getRemainingMillis() {
        // Clamped at 0, so a start long past, or a duration of 0, counts as ready rather than
        // negative.
        return Math.max(0, startTime + duration - System.currentTimeMillis());
    }

    private void updateCountdown() {
        if (isReceiving) {
            return;
        }
        long remaining = getRemainingMillis();
        if (remaining > 0) {
            // Rounds up to whole seconds, so the text never reads 00:00 while receiving is still
            // blocked: 61001 ms gives 62 s, shown as 01:02, and 1 ms gives 00:01.
            long seconds = (remaining + 999) / 1000;
            mBinding.tvCountDown.setText(mContext.getString(R.string.party_game_box_countdown,
                    String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)));
            mBinding.btnReceive.setEnabled(false);
            return;
        }
        mBinding.tvCountDown.setText(R.string.party_game_box_ready);
        mBinding.btnReceive.setEnabled(true);
        if (autoReceiveBox) {
            receiveBox();
        }
    }

    private void receiveBox() {
        // The time is checked again here because the button can be tapped between ticks; together
        // with isReceiving, this means onReceiveBox is called at most once.
        if (isReceiving || getRemainingMillis() > 0) {
            return;
        }
        isReceiving = true;
        mBinding.btnReceive.setEnabled(false);
        if (onReceiveBox != null) {
            onReceiveBox.invoke();
        }
    }

    private void showGame(GameBoxInfoBean info) {
        gameBoxInfoBean = info;
        // A box without a game hides the button; gameBoxInfoBean is still kept for the click
        // handler.
        if (info.getGameVo() == null) {
            mBinding.btnGame.setVisibility(View.GONE);
            return;
        }
        mBinding.btnGame.setText(mContext.getString(R.string.party_game_box_play, info.getGameVo().getName()));
        mBinding.btnGame.setVisibility(View.VISIBLE);
    }

    /**
     * The box has been opened: its coins are shown.
     */
    public void receiveAnimation(GameBoxReceiveBean bean) {
        // The room may report the reward after this dialog is gone or before it was built; then
        // there are no views to update.
        if (!isCreated()) {
            return;
        }
        mBinding.tvCountDown.setVisibility(View.GONE);
        mBinding.btnReceive.setVisibility(View.GONE);
        mBinding.tvReward.setText(mContext.getString(R.string.party_game_box_reward, bean.getCoin()));
        mBinding.tvReward.setVisibility(View.VISIBLE);
        // The box starts at 60% size and grows back to full size over 300 ms as the reward
        // appears.
        mBinding.imgBox.setScaleX(0.6f);
        mBinding.imgBox.setScaleY(0.6f);
        mBinding.imgBox.animate().scaleX(1f).scaleY(1f).setDuration(300L);
    }
}
