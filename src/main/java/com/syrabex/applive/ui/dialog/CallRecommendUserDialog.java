/*
 * Fills a card from the match's user (avatar, name, seconds) and, for a positive time, updates the
 * seconds from an RxUtil countdown bound to the dialog's life. The call button runs onCallClick,
 * while the close button or the countdown reaching zero runs onDismissClick; each path dismisses
 * the card before its optional callback.
 */
package com.syrabex.applive.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveDialogCallRecommendUserBinding;
import com.syrabex.libbase.base.dialog.BaseDialog2;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libservice.server.entity.UserCommonBean;
import com.syrabex.libservice.server.result.CallMatchBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Offers a recommended user to call. It counts the given seconds down; tapping call runs
 * onCallClick, and closing it (or the countdown running out) runs onDismissClick. Over a call
 * page it cannot be cancelled by a touch outside.
 */
public class CallRecommendUserDialog extends BaseDialog2<LiveDialogCallRecommendUserBinding> {

    private final CallMatchBean callMatchBean;
    private final long time;
    private final boolean fromCall;

    /**
     * Both callbacks are optional and read only when a button or the countdown fires, so they may
     * be set after construction; a null one is skipped.
     */
    private Function0<Unit> onCallClick;
    private Function0<Unit> onDismissClick;

    public CallRecommendUserDialog(@NonNull Context context, CallMatchBean callMatchBean, long time, boolean fromCall) {
        super(context, R.style.transparentDialogStyle);
        this.callMatchBean = callMatchBean;
        this.time = time;
        this.fromCall = fromCall;
    }

    public void setOnCallClick(Function0<Unit> onCallClick) {
        this.onCallClick = onCallClick;
    }

    public void setOnDismissClick(Function0<Unit> onDismissClick) {
        this.onDismissClick = onDismissClick;
    }

    @Override
    protected void initView() {
        // A touch outside may close the card only when it is not shown over a call page.
        setCanceledOnTouchOutside(!fromCall);
        UserCommonBean userBasic = callMatchBean.getUserBasic();
        mBinding.ivAvatar.loadCircleImage(userBasic.getHeadUrl());
        mBinding.tvName.setText(userBasic.getNickname());
        // The label starts at the full time, for example 10, before the first countdown value
        // arrives.
        mBinding.tvTime.setText(mContext.getString(R.string.live_call_recommend_user_time, String.valueOf(time)));
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        // With zero or a negative time there is no countdown: the label keeps the given number and
        // the card stays until a button is tapped.
        if (time <= 0) {
            return;
        }
        RxUtil.countdown(1, time)
                .compose(bindUntilEventDestroy())
                .subscribe(left -> {
                    mBinding.tvTime.setText(mContext.getString(R.string.live_call_recommend_user_time, String.valueOf(left)));
                    // Reaching zero closes the card the same way as the close button, so
                    // onDismissClick runs.
                    if (left == 0) {
                        onDismissClicked();
                    }
                });
    }

    @Override
    protected void initListener() {
        mBinding.tvCall.setOnClickListener(v -> {
            dismiss();
            if (onCallClick != null) {
                onCallClick.invoke();
            }
        });
        mBinding.ivClose.setOnClickListener(v -> onDismissClicked());
    }

    private void onDismissClicked() {
        dismiss();
        if (onDismissClick != null) {
            onDismissClick.invoke();
        }
    }
}
