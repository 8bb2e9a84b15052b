package com.syrabex.applive.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveDialogDiscoverMaleGuideBinding;
import com.syrabex.libbase.base.dialog.BaseDialog2;

/**
 * Shows a male user, once, how the discover feed works: swipe through people, tap to call.
 */
public class LiveDiscoverMaleGuideDialog extends BaseDialog2<LiveDialogDiscoverMaleGuideBinding> {

    public LiveDiscoverMaleGuideDialog(@NonNull Context context) {
        super(context, R.style.transparentDialogStyle);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        mBinding.tvOk.setOnClickListener(v -> dismiss());
    }
}
