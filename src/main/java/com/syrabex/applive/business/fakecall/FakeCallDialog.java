/*
 * Shows a ringing call screen for one user given by the caller, and closes itself after a
 * countdown, on the close button, or once the call button has been handled. initView fills the
 * views from the user bean and starts the countdown, which rewrites the seconds label on each tick
 * and dismisses the dialog at zero. The call button either starts a voice call or opens a recharge
 * dialog whose dismissal also closes this one. getTrackName builds the tracking name from the
 * version string given at construction.
 */
package com.syrabex.applive.business.fakecall;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.syrabex.applive.R;
import com.syrabex.applive.server.result.FakeCallUserBean;
import com.syrabex.libbase.base.dialog.BaseDialog2;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libservice.component.dialog.RechargeDialog;
import com.syrabex.libservice.component.image.CountryFlagManager;
import com.syrabex.libservice.databinding.DialogFakeCallBinding;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.utils.CallChargeText;
import com.syrabex.libservice.utils.ImageLoader;
import com.syrabex.libservice.utils.UserUtil;

import java.util.Locale;

/**
 * A sweet call in a dialog: the user the server names rings for a few seconds; calling her places
 * a real call when a minute can be paid or a free call is left, else the recharge sheet opens.
 * The version names the dialog's form in tracking.
 */
public class FakeCallDialog extends BaseDialog2<DialogFakeCallBinding> {

    /** Seconds the dialog rings before it closes. */
    private static final int RING_SECONDS = 10;

    private final FakeCallUserBean user;

    private final String version;

    public FakeCallDialog(Activity activity, FakeCallUserBean user, String version) {
        super(activity, R.style.dialogStyle);
        this.user = user;
        this.version = version;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        layoutFullWidth();
        ImageLoader.loadRounded(mBinding.ivBg, user.getCallShowUrl(), 18);
        ImageLoader.loadImage(mBinding.ivAvatar, user.getHeadUrl());
        ImageLoader.loadRounded(mBinding.ivFlag, CountryFlagManager.getInstance().getFlagResId(user.getCountry()), 12);
        mBinding.tvName.setText(user.getNickname());
        mBinding.ivClose.setOnClickListener(v -> dismiss());
        mBinding.ivCall.setOnClickListener(v -> onCallClick());
        // The label is set before the countdown's first value arrives; with RING_SECONDS at 10 it
        // reads "(10s)".
        mBinding.tvDownTime.setText(String.format(Locale.getDefault(), "(%ss)", RING_SECONDS));
        // Each emitted value is shown as the seconds left, so 3 shows "(3s)"; at 0 the dialog
        // dismisses itself, but only while it is still showing, so one the user already closed is
        // not dismissed again.
        RxUtil.countdown(RING_SECONDS)
                .compose(bindUntilEventDestroy())
                .subscribe(seconds -> {
                    mBinding.tvDownTime.setText(String.format(Locale.getDefault(), "(%ss)", seconds));
                    if (seconds == 0 && isShowing()) {
                        dismiss();
                    }
                }, throwable -> {
                });
    }

    private void onCallClick() {
        // Either condition is enough to call: a user with no free calls left but enough tokens for
        // a minute still calls, and only when both fail does the recharge dialog open.
        if (CallChargeText.hasTokenForMinute() || UserUtil.getUser().getTodayFreeCallCount() > 0) {
            CallManager.getInstance().startVoiceCall(mContext, user.getUserId());
            dismiss();
        } else {
            RechargeDialog rechargeDialog = new RechargeDialog(mContext);
            // However the recharge dialog is closed, whether after a purchase or not, this call
            // dialog closes with it.
            rechargeDialog.setOnDismissListener(dialog -> dismiss());
            rechargeDialog.show();
        }
    }

    @Override
    public String getTrackName() {
        // The version is appended after an underscore; a version of "b", for example, gives
        // "fake_call_b".
        return "fake_call_" + version;
    }
}
