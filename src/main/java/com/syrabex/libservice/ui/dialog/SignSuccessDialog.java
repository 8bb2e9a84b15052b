/*
 * Shows a sign-in success popup near the top of the screen with one or two prize images. It also
 * has a button that opens the sign-in route, closes the popup and records the click.
 */
package com.syrabex.libservice.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.syrabex.libbase.base.dialog.BaseDialog2;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.LiveDialogSignSuccessBinding;
import com.syrabex.libservice.server.entity.SignInPrizeList;
import com.syrabex.libservice.utils.ImageLoader;
import com.psd.tracker.HcTracker;

import java.util.List;

/**
 * 签到成功弹框
 */
public class SignSuccessDialog extends BaseDialog2<LiveDialogSignSuccessBinding> {

    /**
     * The window position is set here, so it is already in place before the dialog is shown.
     */
    public SignSuccessDialog(@NonNull Context context) {
        super(context, R.style.dialogStyle);
        setupWindow();
    }

    @Override
    protected void initView() {
    }

    private void setupWindow() {
        int screenHeight = ScreenUtils.getScreenHeight();
        // The window sits one seventh of the screen height below the top, so a 2100px screen puts
        // it 300px down.
        int top = screenHeight / 7;

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.y = top;
        window.setAttributes(params);
    }

    public void showPrizes(List<SignInPrizeList> prizeList) {
        // A null or empty list returns without making either prize group visible.
        if (prizeList == null || prizeList.size() == 0) {
            return;
        }
        // A single prize uses the centered frame. With two or more prizes, only the first two are
        // shown.
        if (prizeList.size() == 1) {
            mBinding.groupListOne.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mBinding.imgFrameCenter, prizeList.get(0).getPrizePic());
        } else {
            mBinding.groupListTwo.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mBinding.imgFrameStart, prizeList.get(0).getPrizePic());
            ImageLoader.loadImage(mBinding.imgFrameEnd, prizeList.get(1).getPrizePic());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvMoreSignReward.setOnClickListener(this::onViewClick);
    }

    @Override
    protected void onViewClick(View v) {
        // The base handling runs first. After that, only the more-rewards button navigates,
        // dismisses the dialog and tracks the click.
        super.onViewClick(v);
        if (v.getId() == R.id.tvMoreSignReward) {
            ARouter.getInstance()
                    .build("/user/signIn")
                    .navigation();
            dismiss();
            HcTracker.get().trackFinalClick(this, "see_more_award");
        }
    }
}
