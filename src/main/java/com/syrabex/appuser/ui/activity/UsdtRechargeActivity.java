/*
 * Lets the user start a USDT recharge and open the list of orders. A tap on the create button asks
 * the presenter for a recharge. The presenter answers through `showUsdtRecharge` with the payment
 * address and the order number. Nothing here credits coins or polls for payment.
 */
package com.syrabex.appuser.ui.activity;

import android.view.LayoutInflater;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserActivityRechargeUsdtBinding;
import com.syrabex.appuser.server.entity.USDTRechargeBean;
import com.syrabex.appuser.ui.presenter.UsdtRechargePresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libservice.router.RouterPaths;

import app.contract.UsdtRechargeContract;

/**
 * USDT充值: asks the server for a recharge order and shows the address to pay to; the coins come
 * only when the server confirms the payment. The orders are listed on /user/order.
 */
@Route(path = RouterPaths.USER_RECHARGE_USDT)
public class UsdtRechargeActivity extends BasePresenterActivity<UserActivityRechargeUsdtBinding, UsdtRechargePresenter>
        implements UsdtRechargeContract.UsdtRechargeView {

    @Override
    protected UserActivityRechargeUsdtBinding createBinding(LayoutInflater inflater) {
        return UserActivityRechargeUsdtBinding.inflate(inflater);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_recharge_usdt;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Every tap calls the presenter again; each answer overwrites the address and order number
        // on screen.
        binding.tvCreate.setOnClickListener(v -> getPresenter().submitUsdtRecharge());
        // Passing this activity as the context starts the order list from it.
        binding.tvOrders.setOnClickListener(v -> ARouter.getInstance().build(RouterPaths.USER_ORDER).navigation(this));
    }

    @Override
    public void showUsdtRecharge(USDTRechargeBean bean) {
        // The address and the order number come from the same answer, so they always belong to one
        // order.
        binding.tvAddress.setText(getString(R.string.user_usdt_address, bean.getAddress()));
        binding.tvOrderNo.setText(getString(R.string.user_usdt_order, bean.getOrderNo()));
    }
}
