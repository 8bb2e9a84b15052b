package com.syrabex.libservice.component.photo.helper;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libservice.R;
import com.syrabex.libservice.component.dialog.RechargeDialog;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatImagePremiumMessage;
import com.syrabex.libservice.utils.ImageLoader;

import app.presenter.PhotoPremiumPresenter;
import contract.PhotoPremiumContract;

/**
 * Shows a chat photo full screen over the activity; a tap closes it. A received premium photo not
 * paid for yet is bought instead (the chat marks its row paid once bought).
 */
public class PhotoBrowseHelper implements PhotoPremiumContract.View2 {

    private final BaseActivity<?> mActivity;
    private PhotoPremiumPresenter mPremiumPresenter;

    public PhotoBrowseHelper(BaseActivity<?> activity) {
        mActivity = activity;
    }

    /**
     * A premium photo opens for its sender or once it has been paid for; else a touch buys it.
     */
    public void showPremiumPhoto(ChatImagePremiumMessage photo, boolean isSend) {
        if (photo == null) {
            return;
        }
        if (isSend || photo.isPay()) {
            showPhoto(photo.getPhotoUrl());
        } else {
            if (mPremiumPresenter == null) {
                mPremiumPresenter = new PhotoPremiumPresenter(this);
            }
            mPremiumPresenter.buyPhotoPremium(0, photo.getPhotoId(), photo.getMsgId());
        }
    }

    public void showPhoto(String url) {
        if (mActivity == null || mActivity.isFinishing() || TextUtils.isEmpty(url)) {
            return;
        }
        Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(mActivity);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoader.loadPhoto(imageView, url);
        dialog.show();
    }

    /** The chat marks the row paid, as the presenter tells it (tagUserPhotoPremiumPayChat). */
    @Override
    public void onPhotoUnlocked(int index) {
    }

    /** A chat shows no count of free views. */
    @Override
    public void showFreeTimes(int freeTimes) {
    }

    @Override
    public void showBalanceNotEnough() {
        ToastUtils.showShort(R.string.dialog_diamond_not_enough);
        new RechargeDialog(mActivity).show();
    }

    @Override
    public void iBaseViewShowToast(String message) {
        mActivity.iBaseViewShowToast(message);
    }

    @Override
    public void iBaseViewShowToast(int res) {
        mActivity.iBaseViewShowToast(res);
    }

    @Override
    public void iBaseViewShowLoading() {
        mActivity.iBaseViewShowLoading();
    }

    @Override
    public void iBaseViewHideLoading() {
        mActivity.iBaseViewHideLoading();
    }
}
