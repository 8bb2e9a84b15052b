/*
 * Shows the anchor's waiting screen for a call and ends the wait through the listener. initView
 * fills the static texts and the online row, initListener forwards back, beauty and float taps,
 * and initData starts the elapsed-time counter and then reports the load as complete. The host
 * pushes network quality and face counts in through the public methods, and online users arrive on
 * the bus tag. A face countdown runs only while no face is seen; the fields holding it and the
 * pulse animator are released in onDestroyView.
 */
package com.syrabex.applive.ui.fragments;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveDialogCallWaitingBinding;
import com.syrabex.libbase.base.fragment.BaseRxFragment;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libbase.utils.text.DateUtils;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.utils.ImageLoader;
import com.syrabex.libservice.utils.UserUtil;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import calllistener.CallWaitingListener;

/**
 * The anchor waiting for calls: the time waited, what a minute of call earns, the users who come
 * online, the camera's face check and the network quality. Back stops waiting, the float button
 * shrinks the page to the floating window.
 */
@Route(path = "/live/call/waiting")
public class CallWaitingFragment extends BaseRxFragment<LiveDialogCallWaitingBinding> {

    /** Seconds without a face before the waiting ends. */
    private static final int FACE_LOST_SECONDS = 60;

    /**
     * May stay null; every tap and the face timeout check it before calling, so without it those
     * actions do nothing.
     */
    private CallWaitingListener callWaitingListener;

    /**
     * Newest first, with at most one entry per user id; OnlineAdapter reads this list directly.
     */
    private final List<UserBean> onlineUsers = new ArrayList<>();

    private OnlineAdapter onlineAdapter;

    /**
     * Non-null exactly while a face countdown runs, so it doubles as the "counting" flag in
     * onFaceTracking.
     */
    private Disposable faceDisposable;

    /**
     * The latest quality pulse, kept so a new pulse or destroying the view can cancel it.
     */
    private ObjectAnimator qualityAnimator;

    public void setCallWaitingListener(CallWaitingListener callWaitingListener) {
        this.callWaitingListener = callWaitingListener;
    }

    @Override
    protected void initView() {
        notAllowBack();
        mBinding.tvTip.setText(R.string.live_call_waiting_tip);
        // The income line is filled from the current user's call video price, formatted into the
        // tip string.
        mBinding.tvIncome.setText(String.format(Locale.getDefault(), getString(R.string.live_call_waiting_income),
                String.valueOf(UserUtil.getUser().getCallVideoPrice())));
        mBinding.tvTime.setText(DateUtils.secToTime(0));
        mBinding.notTrackingFaceGroup.setVisibility(View.GONE);
        onlineAdapter = new OnlineAdapter();
        mBinding.rvOnline.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvOnline.setAdapter(onlineAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.imgBack.setOnClickListener(v -> {
            if (callWaitingListener != null) {
                callWaitingListener.onClose();
            }
        });
        mBinding.imgBeauty.setOnClickListener(v -> {
            if (callWaitingListener != null) {
                callWaitingListener.onBeauty();
            }
        });
        mBinding.imgFloat.setOnClickListener(v -> {
            if (callWaitingListener != null) {
                callWaitingListener.onFloatWindow();
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        super.initData();
        // Each tick shows the emitted count plus one as the time; bindUntilEventDestroyView stops
        // the ticks with the view, so mBinding is not touched after it goes, and errors are
        // swallowed.
        RxUtil.countUp(1)
                .compose(bindUntilEventDestroyView())
                .subscribe(seconds -> mBinding.tvTime.setText(DateUtils.secToTime((int) (seconds + 1))), throwable -> {
                });
        // Reported only after the timer has started, so the host sees a fully set-up screen.
        if (callWaitingListener != null) {
            callWaitingListener.onLoadComplete();
        }
    }

    @Override
    public void onDestroyView() {
        // The face countdown and the pulse are stopped before the base class tears the view down.
        stopFaceCountdown();
        if (qualityAnimator != null) {
            qualityAnimator.cancel();
        }
        super.onDestroyView();
    }

    /**
     * A user came online while the anchor waits: shown first in the row, once.
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tag_live_user_online")
    public void onLiveUserOnline(UserBean userBean) {
        // Bus events can arrive before the view exists or after it is gone; they are dropped then.
        if (userBean == null || mBinding == null) {
            return;
        }
        // An existing entry with the same user id is removed so the user moves to the front, e.g.
        // [A, B] plus B again becomes [B, A].
        for (int i = 0; i < onlineUsers.size(); i++) {
            if (onlineUsers.get(i).getUserId() == userBean.getUserId()) {
                onlineUsers.remove(i);
                break;
            }
        }
        onlineUsers.add(0, userBean);
        // A full refresh covers both the removal and the insertion at 0.
        onlineAdapter.notifyDataSetChanged();
    }

    /**
     * The network quality of the channel (0 unknown, 1 best ... 6 down): the state dot turns
     * green, orange or red and pulses once.
     */
    public void startCallQualityAnimator(int value) {
        if (mBinding == null) {
            return;
        }
        int color;
        // Values 5 and 6 give red, 3 and 4 orange, and 0 to 2 green, so 0 (unknown) also shows
        // green.
        if (value >= 5) {
            color = R.color.live_call_quality_bad;
        } else if (value >= 3) {
            color = R.color.live_call_quality_poor;
        } else {
            color = R.color.live_call_quality_good;
        }
        mBinding.viewState.setBackgroundColor(ContextCompat.getColor(mContext, color));
        // The previous pulse is cancelled first so two animators never drive the same alpha.
        if (qualityAnimator != null) {
            qualityAnimator.cancel();
        }
        // One pulse from 30% to full opacity over 600 ms.
        qualityAnimator = ObjectAnimator.ofFloat(mBinding.viewState, View.ALPHA, 0.3f, 1f);
        qualityAnimator.setDuration(600);
        qualityAnimator.start();
    }

    /**
     * The number of faces the camera sees. With none, a countdown shows and the waiting ends when
     * it runs out; a face seen again stops it.
     */
    @SuppressLint("CheckResult")
    public void onFaceTracking(int value) {
        if (mBinding == null) {
            return;
        }
        // Any seen face stops the countdown and hides the warning at once.
        if (value > 0) {
            stopFaceCountdown();
            mBinding.notTrackingFaceGroup.setVisibility(View.GONE);
            return;
        }
        // Repeated "no face" reports while counting neither restart nor extend the running
        // countdown.
        if (faceDisposable != null) {
            return;
        }
        mBinding.notTrackingFaceGroup.setVisibility(View.VISIBLE);
        // The full 60s is shown right away, before the first tick arrives.
        showFaceTime(FACE_LOST_SECONDS);
        faceDisposable = RxUtil.countdown(FACE_LOST_SECONDS)
                .compose(bindUntilEventDestroyView())
                .subscribe(last -> {
                    showFaceTime(last);
                    // Reaching 0 closes the wait the same way the back button does.
                    if (last == 0 && callWaitingListener != null) {
                        callWaitingListener.onClose();
                    }
                }, throwable -> {
                });
    }

    private void showFaceTime(long seconds) {
        mBinding.tvFace.setText(getString(R.string.live_dialog_waiting_face_not_tracking_time, seconds + "s"));
    }

    private void stopFaceCountdown() {
        if (faceDisposable != null) {
            faceDisposable.dispose();
            // Cleared so the next "no face" report can start a fresh countdown.
            faceDisposable = null;
        }
    }

    /**
     * The avatars of the users who came online; a tap does nothing while waiting.
     */
    private class OnlineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each avatar is a 36dp square with a 6dp end margin, cropped to fill.
            ImageView imageView = new ImageView(parent.getContext());
            int size = SizeUtils.dp2px(36);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.setMarginEnd(SizeUtils.dp2px(6));
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Binds straight from onlineUsers, so the list must only change together with a notify
            // call.
            UserBean userBean = onlineUsers.get(position);
            ImageLoader.loadAvatar((ImageView) holder.itemView, userBean.getHeadUrl(), userBean.getSex());
        }

        @Override
        public int getItemCount() {
            return onlineUsers.size();
        }
    }
}
