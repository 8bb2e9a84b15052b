/*
 * Prompts live authentication by showing today's earnable amount, with the price highlighted in
 * the app's main color. Its button closes the dialog, opens the call dialog and records tracking
 * event 30003.
 */
package com.syrabex.libservice.component.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.syrabex.libbase.base.dialog.BaseDialog;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.DialogLiveAuthBinding;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.manager.app.TrackingManager;
import com.syrabex.libservice.manager.call.LiveRoomNavigator;
import com.syrabex.libservice.server.entity.ConfigBean;

import java.util.Locale;

public class LiveAuthDialog extends BaseDialog<DialogLiveAuthBinding> {

    public LiveAuthDialog(@NonNull Context context) {
        super(context, R.style.dialogStyle);
    }


    @Override
    protected void initView() {
        ConfigBean configBean = HawkManager.getInstance().getConfig();
        // Without a cached config, the guide price falls back to 1.
        int guidePrice = configBean != null ? configBean.getGuideAuthPrice() : 1;

        // A guide price of 5 gives "5$", which is inserted into the localized template. The span
        // then colors the first occurrence of "5$" in the result.
        String priceStr = String.format(Locale.getDefault(), "%d$", guidePrice);
        String moneyStr = String.format(Locale.getDefault(), getContext().getString(R.string.live_earn_money_today), priceStr);

        int startIndex = moneyStr.indexOf(priceStr);
        SpannableString ss = new SpannableString(moneyStr);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.appMainColor)), startIndex, startIndex + priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvMoney.setText(ss);

        mBinding.btn.setOnClickListener(view -> {
            dismiss();

            LiveRoomNavigator.showCallDialog();
            TrackingManager.getInstance().trackEvent(30003);
        });
    }
}
