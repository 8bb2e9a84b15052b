package com.syrabex.appuser.ui.activity.account;

import android.view.LayoutInflater;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.appuser.databinding.UserActivityGoldDiamondDetailBinding;
import com.syrabex.libbase.base.activity.BaseActivity;

/**
 * Registered with ARouter under /user/diamond, so other modules open this screen by that path
 * string.
 */
@Route(path = "/user/diamond")
public class DiamondActivity extends BaseActivity<UserActivityGoldDiamondDetailBinding> {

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
