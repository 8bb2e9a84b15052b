package com.syrabex.libservice.component.photo.helper;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatImagePremiumMessage;
import com.syrabex.libservice.utils.ImageLoader;

/**
 * Shows a chat photo full screen over the activity; a tap closes it.
 */
public class PhotoBrowseHelper {

    private final BaseActivity<?> mActivity;

    public PhotoBrowseHelper(BaseActivity<?> activity) {
        mActivity = activity;
    }

    /**
     * A premium photo opens only for its sender or once it has been paid for.
     */
    public void showPremiumPhoto(ChatImagePremiumMessage photo, boolean isSend) {
        if (photo != null && (isSend || photo.isPay())) {
            showPhoto(photo.getPhotoUrl());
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
}
