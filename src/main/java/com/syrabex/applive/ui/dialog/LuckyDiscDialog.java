/*
 * Drives one lucky-disc round on screen: setLayoutState picks which controls show and builds the
 * status text, setUserList fills the player names, and the button taps are passed out through the
 * Kotlin callbacks set by the room. startAnimation then plays the draw on a main-thread handler:
 * each losing player is removed from the shared userList one step at a time, and the winner is
 * announced last. dismiss cancels every pending step and clears the animating flag, so no out or
 * win callback fires once the dialog is closed.
 */
package com.syrabex.applive.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveDialogLuckyDiscBinding;
import com.syrabex.libbase.base.dialog.BaseDialog2;
import com.syrabex.libbase.utils.NumberUtil;
import com.syrabex.libservice.server.entity.TurntableDetailsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The lucky disc of a room: the host creates a round (players and entry coins), the audience joins
 * it, the host starts it, and the draw knocks the players out one by one until the winner is left.
 * Layout states: 1 create, 2 host of a round, 3 not joined, 4 joined, 5 drawn.
 */
public class LuckyDiscDialog extends BaseDialog2<LiveDialogLuckyDiscBinding> {

    /**
     * Gap between draw steps. With three losers they leave at 800, 1600 and 2400 ms, and the
     * winner is shown at 3200 ms.
     */
    private static final long STEP_MILLIS = 800L;

    private final int turntableId;
    /**
     * Every draw step is posted here, so the single removeCallbacksAndMessages(null) in dismiss
     * cancels the whole pending draw.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Players still on the disc; the draw removes each loser from this list as it goes out.
     */
    private final List<TurntableDetailsBean> userList = new ArrayList<>();
    /**
     * True from startAnimation until the win step runs or the dialog is dismissed.
     */
    private boolean animating;
    private int state;
    private int count;
    private long amount;
    private int price;

    private Function2<Integer, Integer, Unit> onCreateGame;
    private Function0<Unit> onJoinGame;
    private Function0<Unit> onStartGame;
    private Function0<Unit> onCloseGame;
    private Function1<TurntableDetailsBean, Unit> onAnimationOut;
    private Function0<Unit> onAnimationWin;

    public LuckyDiscDialog(@NonNull Context context, int turntableId) {
        super(context, R.style.transparentDialogStyle);
        this.turntableId = turntableId;
    }

    @Override
    protected void initView() {
        showState();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.btnCreate.setOnClickListener(v -> {
            if (onCreateGame != null) {
                onCreateGame.invoke(NumberUtil.parseInt(mBinding.etAmount.getText().toString()),
                        NumberUtil.parseInt(mBinding.etPrice.getText().toString()));
            }
        });
        mBinding.btnJoin.setOnClickListener(v -> {
            if (onJoinGame != null) {
                onJoinGame.invoke();
            }
        });
        mBinding.btnStart.setOnClickListener(v -> {
            if (onStartGame != null) {
                onStartGame.invoke();
            }
        });
        mBinding.btnClose.setOnClickListener(v -> {
            if (onCloseGame != null) {
                onCloseGame.invoke();
            }
        });
    }

    /**
     * The round as it stands: the state to show, how many joined of how many, and the entry price.
     * When creating, count and price are the suggested players and entry.
     */
    public void setLayoutState(int state, int count, long amount, int price) {
        // The values are stored before showState runs: if the view isn't bound yet, showState
        // returns early and initView applies these same fields later.
        this.state = state;
        this.count = count;
        this.amount = amount;
        this.price = price;
        showState();
    }

    public void setUserList(List<TurntableDetailsBean> details, long hostUserId, long amount) {
        // The list is replaced, not merged; a null list leaves the disc empty.
        userList.clear();
        if (details != null) {
            userList.addAll(details);
        }
        this.amount = amount;
        showUsers();
    }

    /**
     * Returns the live list itself, which the draw shrinks as players go out.
     */
    public List<TurntableDetailsBean> getUserList() {
        return userList;
    }

    public boolean isAnimating() {
        return animating;
    }

    /**
     * The draw: the others go out in their knock-out order (disuseRank), one a step, each told to
     * onAnimationOut; then the winner is shown and onAnimationWin told.
     */
    public void startAnimation(long winner) {
        // The players are split into the one winner and the losers; if no player has the winner's
        // id, winnerBean stays null and the win text gets an empty name.
        animating = true;
        List<TurntableDetailsBean> out = new ArrayList<>();
        TurntableDetailsBean winnerBean = null;
        for (TurntableDetailsBean bean : userList) {
            if (bean.getUserId() == winner) {
                winnerBean = bean;
            } else {
                out.add(bean);
            }
        }
        // Ascending disuseRank, so the lowest rank goes out first. Integer.compare avoids the
        // overflow a subtraction could hit.
        Collections.sort(out, (a, b) -> Integer.compare(a.getDisuseRank(), b.getDisuseRank()));
        long delay = STEP_MILLIS;
        for (TurntableDetailsBean bean : out) {
            // Each lambda captures its own bean and removes that exact object, so the name list
            // shrinks by one per step.
            handler.postDelayed(() -> {
                userList.remove(bean);
                showUsers();
                setStateText(getContext().getString(R.string.live_lucky_disc_state_out, bean.getNickname()));
                if (onAnimationOut != null) {
                    onAnimationOut.invoke(bean);
                }
            }, delay);
            delay += STEP_MILLIS;
        }
        // Computed up front because the win step runs later, after every loser has already been
        // removed from userList.
        final String winnerName = winnerBean == null ? "" : winnerBean.getNickname();
        // Posted with the delay left after the last loser (800 ms per loser plus 800), so the win
        // step always comes after every out step.
        handler.postDelayed(() -> {
            animating = false;
            setStateText(getContext().getString(R.string.live_lucky_disc_state_win, winnerName));
            if (onAnimationWin != null) {
                onAnimationWin.invoke();
            }
        }, delay);
    }

    public void setOnCreateGame(Function2<Integer, Integer, Unit> onCreateGame) {
        this.onCreateGame = onCreateGame;
    }

    public void setOnJoinGame(Function0<Unit> onJoinGame) {
        this.onJoinGame = onJoinGame;
    }

    public void setOnStartGame(Function0<Unit> onStartGame) {
        this.onStartGame = onStartGame;
    }

    public void setOnCloseGame(Function0<Unit> onCloseGame) {
        this.onCloseGame = onCloseGame;
    }

    public void setOnAnimationOut(Function1<TurntableDetailsBean, Unit> onAnimationOut) {
        this.onAnimationOut = onAnimationOut;
    }

    public void setOnAnimationWin(Function0<Unit> onAnimationWin) {
        this.onAnimationWin = onAnimationWin;
    }

    /**
     * Another game of the room was opened: the disc makes way.
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tag_room_game_cancel")
    public void onRoomGameStart(Object data) {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Dropping the queued steps first keeps a closed dialog from editing its views or calling
        // onAnimationOut and onAnimationWin afterwards.
        handler.removeCallbacksAndMessages(null);
        animating = false;
        super.dismiss();
    }

    private void showState() {
        if (mBinding == null) {
            return;
        }
        // Only state 1 shows the create form; the state 2 host gets start and close, state 3 gets
        // join, and states 4 and 5 get no buttons.
        boolean creating = state == 1;
        mBinding.layoutCreate.setVisibility(creating ? View.VISIBLE : View.GONE);
        mBinding.btnCreate.setVisibility(creating ? View.VISIBLE : View.GONE);
        mBinding.btnStart.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        // Start is enabled only when the round is full: with amount 6, count 5 keeps it disabled
        // and count 6 enables it. An amount of 0 never enables it.
        mBinding.btnStart.setEnabled(amount > 0 && count >= amount);
        mBinding.btnClose.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        mBinding.btnJoin.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        if (creating) {
            // The suggested values only fill empty fields, so a later setLayoutState doesn't
            // overwrite what the host has typed.
            if (TextUtils.isEmpty(mBinding.etAmount.getText())) {
                mBinding.etAmount.setText(String.valueOf(count));
            }
            if (TextUtils.isEmpty(mBinding.etPrice.getText())) {
                mBinding.etPrice.setText(String.valueOf(price));
            }
            setStateText("");
            return;
        }
        // Builds "joined of total" plus the price. State 4 adds the joined line, states 2 and 3
        // add the waiting line, and state 5 adds nothing.
        String text = getContext().getString(R.string.live_lucky_disc_players, count, (int) amount)
                + "\n" + getContext().getString(R.string.live_lucky_disc_price, price);
        if (state == 4) {
            text += "\n" + getContext().getString(R.string.live_lucky_disc_state_joined);
        } else if (state == 2 || state == 3) {
            text += "\n" + getContext().getString(R.string.live_lucky_disc_state_waiting);
        }
        setStateText(text);
        showUsers();
    }

    private void showUsers() {
        // Called from setUserList and from the draw even before the view exists, hence the guard.
        if (mBinding == null) {
            return;
        }
        StringBuilder names = new StringBuilder();
        for (TurntableDetailsBean bean : userList) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(bean.getNickname());
        }
        mBinding.tvUsers.setText(names.toString());
    }

    private void setStateText(String text) {
        if (mBinding != null) {
            mBinding.tvState.setText(text);
        }
    }
}
