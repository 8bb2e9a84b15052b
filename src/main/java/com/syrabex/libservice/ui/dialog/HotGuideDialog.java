/*
 * Fills a dialog from the HotGuideBean given to the constructor and closes the dialog when OK is
 * tapped.
 */
package com.syrabex.libservice.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.syrabex.libbase.base.dialog.BaseDialog2;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.DialogHotGuideBinding;
import com.syrabex.libservice.server.entity.HotGuideBean;
import com.syrabex.libservice.utils.ImageLoader;

/**
 * Shows an anchor the server's guide to getting onto the hot list.
 */
public class HotGuideDialog extends BaseDialog2<DialogHotGuideBinding> {

    private final HotGuideBean bean;

    public HotGuideDialog(@NonNull Context context, HotGuideBean bean) {
        super(context, R.style.dialogStyle);
        this.bean = bean;
    }

    @Override
    protected void initView() {
        // A null bean leaves every view as the layout inflated it.
        if (bean == null) {
            return;
        }
        // An empty title keeps the layout's own title text.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            mBinding.tvTitle.setText(bean.getTitle());
        }
        mBinding.tvContent.setText(bean.getContent());
        // With no image URL the image view is set to GONE, so it takes no space; otherwise Glide
        // loads the image through ImageLoader.
        if (TextUtils.isEmpty(bean.getImageUrl())) {
            mBinding.imgGuide.setVisibility(View.GONE);
        } else {
            ImageLoader.load(mBinding.imgGuide, bean.getImageUrl());
        }
    }

    @Override
    protected void initListener() {
        // OK only dismisses the dialog; nothing is reported back.
        mBinding.tvOk.setOnClickListener(v -> dismiss());
    }
}
