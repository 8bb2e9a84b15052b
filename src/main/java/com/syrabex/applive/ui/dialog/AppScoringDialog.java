package com.syrabex.applive.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.syrabex.applive.R;
import com.syrabex.libbase.base.dialog.BaseDialog2;
import com.syrabex.applive.databinding.LiveDialogAppScoringBinding;

/**
 * Asks the user to rate the app: rating opens the app's store page, later just closes.
 */
public class AppScoringDialog extends BaseDialog2<LiveDialogAppScoringBinding> {

    public AppScoringDialog(@NonNull Context context) {
        super(context, R.style.transparentDialogStyle);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        mBinding.tvRate.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + mContext.getPackageName()));
            // The context need not be an Activity, and starting an activity from any other context
            // needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no installed app handles market links, nothing opens; by then the dialog is
            // already gone.
            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                mContext.startActivity(intent);
            }
        });
        mBinding.tvLater.setOnClickListener(v -> dismiss());
    }
}
