/*
 * Wrap-content popup that signals a low balance by fading its layout from alpha 0.5 to 0 over 2200
 * ms and repeating the fade. setPopupAlpha starts the loop once until dismiss clears the flag and
 * stops the animator. Outside touches are not set to close it.
 */
package com.syrabex.applive.ui.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.syrabex.libbase.base.dialog.BasePopup;
import com.syrabex.applive.databinding.LivePopupBalanceEnoughBinding;
import com.syrabex.libbase.utils.image.anim.intefaces.SimpleOnAnimatorListener;

/**
 * @Description 直播间余额不足的提示
 */
public class LiveBalancePopup extends BasePopup<LivePopupBalanceEnoughBinding> {

    private ObjectAnimator mAnimator;
    /**
     * Guards setPopupAlpha against starting a second animator while one is looping. It is cleared
     * in dismiss.
     */
    private boolean isShowing;

    public LiveBalancePopup(@NonNull Context context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
    }

    private void setAnim() {
        // Each call builds a new animator, replacing the one held in mAnimator.
        mAnimator = ObjectAnimator.ofFloat(mBinding.layoutBalanceEnough, "alpha", 0.5f, 0.0f);
        mAnimator.addListener(new SimpleOnAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity == null) {
                    return;
                }
                //键盘弹出时不再继续动画
                if (KeyboardUtils.isSoftInputVisible(topActivity)) {
                    return;
                }
                mAnimator.start();
            }
        });
        mAnimator.setDuration(2200);
        mAnimator.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        isShowing = false;
        // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
        // would otherwise start the animator again.
        mAnimator.removeAllListeners();
        mAnimator.cancel();
        mBinding.layoutBalanceEnough.clearAnimation();
    }

    public void setPopupAlpha() {
        //重复调接口只弹出一次即可
        if (isShowing) return;
        isShowing = true;
        setAnim();
    }

    @Override
    protected LivePopupBalanceEnoughBinding getViewBinding(@NonNull LayoutInflater layoutInflater) {
        return LivePopupBalanceEnoughBinding.inflate(layoutInflater);
    }
}
