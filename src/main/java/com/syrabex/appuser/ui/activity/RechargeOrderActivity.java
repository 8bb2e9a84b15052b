/*
 * Shows the user's recharge orders as a paged list that refreshes from the top. initBaseComponents
 * builds a PageHelper over the recycler view with a loader made from the presenter. initView takes
 * the adapter that helper created and sets the empty-list text, so it relies on pageHelper already
 * existing. initData's autoRefresh then triggers the first load.
 */
package com.syrabex.appuser.ui.activity;

import android.graphics.Color;
import android.view.LayoutInflater;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserActivityRechargeOrderBinding;
import com.syrabex.appuser.server.entity.EpayOrderBean;
import com.syrabex.appuser.ui.adapter.RechargeOrderAdapter;
import com.syrabex.appuser.ui.presenter.EpayOrderPresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libbase.utils.BarUtil;
import com.syrabex.libbase.widget.layoutManager.MyLinearLayoutManager;
import com.syrabex.libbase.widget.recyclerview.RefreshRecyclerView;
import com.syrabex.libservice.component.BarView;

import paging.PageHelper;

import app.contract.EpayOrderContract;

/**
 * 充值订单
 */
@Route(path = "/user/order")
public class RechargeOrderActivity extends BasePresenterActivity<UserActivityRechargeOrderBinding, EpayOrderPresenter>
        implements EpayOrderContract.EpayOrderView {

    private RechargeOrderAdapter orderAdapter;

    BarView barView;
    RefreshRecyclerView recyclerView;

    private PageHelper<RechargeOrderAdapter, EpayOrderBean> pageHelper;


    @Override
    protected void initBaseComponents() {
        super.initBaseComponents();
        barView = binding.barView;
        recyclerView = binding.rvRecycleView;
        // PageHelper creates the RechargeOrderAdapter from the class given, and its loader is
        // built from the presenter and compareOrders.
        pageHelper = new PageHelper<>(recyclerView, RechargeOrderAdapter.class,
                PageHelper.createPageLoader(getPresenter(), RechargeOrderActivity::compareOrders));
    }

    private static int compareOrders(EpayOrderBean t1, EpayOrderBean t2) {
        return -1;
    }

    @Override
    protected UserActivityRechargeOrderBinding createBinding(LayoutInflater inflater) {
        return UserActivityRechargeOrderBinding.inflate(inflater);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_recharge_order;
    }

    @Override
    protected void initData() {
        // The first page is started through the list's refresh rather than a direct presenter
        // call.
        recyclerView.autoRefresh();
    }

    @Override
    protected void initView() {
        BarUtil.execStatusBarTranslucent(this);
        BarUtils.addMarginTopEqualStatusBarHeight(barView);
        // Keeps the bar see-through over the translucent status bar set just above.
        barView.setBackgroundColor(Color.TRANSPARENT);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        // The helper's own adapter is used, so the helper and the list show the same data.
        orderAdapter = pageHelper.getAdapter();
        recyclerView.setAdapter(orderAdapter);
        pageHelper.setEmptyText(getResources().getString(R.string.error_server_request_date_empty));
    }

}
