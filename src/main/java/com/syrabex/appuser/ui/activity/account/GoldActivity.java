/*
 * Declares a BaseActivity over the gold/diamond detail binding whose createBinding returns null,
 * whose getLayoutId returns 0 and whose initView does nothing.
 */
package com.syrabex.appuser.ui.activity.account;

import android.view.LayoutInflater;

import com.syrabex.appuser.databinding.UserActivityGoldDiamondDetailBinding;
import com.syrabex.libbase.base.activity.BaseActivity;

/**
 * 金币明细activity
 */
public class GoldActivity extends BaseActivity<UserActivityGoldDiamondDetailBinding> {

    @Override
    protected UserActivityGoldDiamondDetailBinding createBinding(LayoutInflater inflater) {
        return null;
    }


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }


}
