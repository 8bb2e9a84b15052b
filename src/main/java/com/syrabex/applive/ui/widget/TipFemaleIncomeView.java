package com.syrabex.applive.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveViewTipFemaleIncomeBinding;
import com.syrabex.libbase.base.view.BaseRxView;
import com.syrabex.libservice.utils.UserUtil;

/**
 * The female home tab's bar over the pager: the income the user has gained from calls and gifts.
 */
public class TipFemaleIncomeView extends BaseRxView<LiveViewTipFemaleIncomeBinding> {

    public TipFemaleIncomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        setVisibility(View.GONE);
    }

    /**
     * Shows the signed-in user's gained coins.
     */
    public void updateIncome() {
        setVisibility(View.VISIBLE);
        mBinding.tvIncome.setText(getContext().getString(R.string.live_tip_income,
                String.valueOf(UserUtil.getUser().getGainCoin())));
    }
}
