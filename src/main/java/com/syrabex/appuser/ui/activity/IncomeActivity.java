/*
 * Shows the user's income totals and offers three links: the coin detail list opened with type 2,
 * the income report and the cash page. The right bar button opens a description dialog. Income
 * loads again on every resume, so the figures update after the user returns from a withdrawal or
 * any other page.
 */
package com.syrabex.appuser.ui.activity;

import android.view.LayoutInflater;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserActivityIncomeBinding;
import com.syrabex.appuser.server.result.IncomeResult;
import com.syrabex.appuser.ui.presenter.IncomePresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libservice.router.RouterPaths;
import com.syrabex.libservice.ui.dialog.DescriptionDialog;

import app.contract.IncomeContract;

/**
 * 我的收入: what calls and gifts earned, with the earnings' statement, the daily report and the
 * withdrawal.
 */
@Route(path = RouterPaths.USER_INCOME)
public class IncomeActivity extends BasePresenterActivity<UserActivityIncomeBinding, IncomePresenter>
        implements IncomeContract.IncomeView {

    @Override
    protected UserActivityIncomeBinding createBinding(LayoutInflater inflater) {
        return UserActivityIncomeBinding.inflate(inflater);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_income;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.barView.setRightListener(v -> new DescriptionDialog(this, DescriptionDialog.Companion.introTypeCode()).show());
        // Opens the detail list with type 2 as its only extra.
        binding.tvDetail.setOnClickListener(v -> ARouter.getInstance().build(RouterPaths.USER_GOLD_DIAMOND_DETAIL)
                .withInt("type", 2)
                .navigation(this));
        binding.tvReport.setOnClickListener(v -> ARouter.getInstance().build(RouterPaths.USER_INCOME_REPORT).navigation(this));
        binding.tvWithdraw.setOnClickListener(v -> ARouter.getInstance().build(RouterPaths.USER_CASH).navigation(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the page returns to the front, not only on first start.
        getPresenter().loadIncome();
    }

    @Override
    public void showIncome(IncomeResult result) {
        binding.tvTotal.setText(getString(R.string.user_income_total, result.getTotal()));
        binding.tvExpectedCash.setText(getString(R.string.user_income_cash, result.getExpectedCash()));
        binding.tvPoint.setText(getString(R.string.user_income_gifts, result.getPoint()));
        binding.tvBonus.setText(getString(R.string.user_income_calls, result.getBonus()));
        // Call times are optional; without them the call time line keeps whatever text it had
        // before.
        if (result.getCallTime() != null) {
            // The string gets the waiting call time first and the call time second.
            binding.tvCallTime.setText(getString(R.string.user_income_call_time,
                    result.getCallTime().getWaitingCallTime(), result.getCallTime().getCallTime()));
        }
    }
}
