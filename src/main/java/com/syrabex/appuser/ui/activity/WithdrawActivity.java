/*
 * Withdraws an amount of earnings to the current withdraw account. initData loads the account and
 * the maximum, and the account link opens the chooser for a result, reloading the account on
 * RESULT_OK. Every change of the amount, and each newly loaded account, runs onAmountChanged. That
 * method enables submit only with an account and a positive amount, shows the fee the presenter
 * works out, and asks the server what the amount lacks. A successful withdraw clears the field and
 * reloads the maximum.
 */
package com.syrabex.appuser.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.libbase.utils.NumberUtil;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserActivityCashBinding;
import com.syrabex.appuser.ui.presenter.WithdrawPresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libservice.router.RouterPaths;
import com.syrabex.libservice.server.entity.MaxWithdrawBean;
import com.syrabex.libservice.server.entity.WithdrawAccountBean;
import com.syrabex.libservice.server.entity.WithdrawDifferenceBean;
import com.syrabex.libservice.server.request.CashWithDrawRequest;

import app.contract.WithdrawContract;

/**
 * 提现: an amount of the earnings to the usual withdraw account (chosen on /user/cashOut), with
 * its fee, the most that can be withdrawn and what the amount lacks.
 */
@Route(path = RouterPaths.USER_CASH)
public class WithdrawActivity extends BasePresenterActivity<UserActivityCashBinding, WithdrawPresenter>
        implements WithdrawContract.WithdrawView {

    /**
     * Request code for the account chooser, matched again in onActivityResult.
     */
    private static final int REQUEST_ACCOUNT = 1;

    /**
     * Null until showWithdrawAccount runs; while it is null, submit stays disabled and no fee is
     * shown.
     */
    private WithdrawAccountBean account;

    @Override
    protected UserActivityCashBinding createBinding(LayoutInflater inflater) {
        return UserActivityCashBinding.inflate(inflater);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_cash;
    }

    @Override
    protected void initView() {
        // Disabled until an account has loaded and a positive amount is typed.
        binding.tvSubmit.setEnabled(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.tvAccount.setOnClickListener(v -> ARouter.getInstance().build(RouterPaths.USER_CASH_OUT)
                .navigation(this, REQUEST_ACCOUNT));
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onAmountChanged();
            }
        });
        binding.tvSubmit.setOnClickListener(v -> {
            // Submit sends nothing while no account has loaded.
            if (account != null) {
                getPresenter().submitWithdraw(new CashWithDrawRequest(amount(), account.getId()));
            }
        });
    }

    @Override
    protected void initData() {
        getPresenter().loadWithdrawAccount();
        getPresenter().loadMaxWithdraw();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ACCOUNT && resultCode == RESULT_OK) {
            getPresenter().loadWithdrawAccount();
        }
    }

    private int amount() {
        String text = binding.etAmount.getText().toString().trim();
        // Empty or blank text counts as 0, e.g. "  " gives 0, which keeps submit disabled.
        return TextUtils.isEmpty(text) ? 0 : NumberUtil.parseInt(text);
    }

    private void onAmountChanged() {
        int amount = amount();
        binding.tvSubmit.setEnabled(account != null && amount > 0);
        if (account != null) {
            binding.tvFee.setText(getString(R.string.user_withdraw_fee, String.valueOf(getPresenter().calculateFee(account, amount))));
        }
        // Each positive value typed sends its own request, e.g. typing "150" asks for 1, 15 and
        // 150. A zero amount hides the notice without a request.
        if (amount > 0) {
            getPresenter().loadWithdrawDifference(amount);
        } else {
            binding.tvDifference.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWithdrawAccount(WithdrawAccountBean accountBean) {
        account = accountBean;
        binding.tvAccount.setText(accountBean.getWithdrawTypeName() + " " + accountBean.getCardNum());
        // Runs the amount check again for text typed before the account arrived.
        onAmountChanged();
    }

    @Override
    public void showMaxWithdraw(MaxWithdrawBean maxWithdrawBean) {
        binding.tvMax.setText(getString(R.string.user_withdraw_max, maxWithdrawBean.getMaxAmount()));
    }

    @Override
    public void showWithdrawSuccess() {
        iBaseViewShowToast(getString(R.string.user_withdraw_done));
        // Clearing the field fires afterTextChanged, which disables submit and hides the
        // difference.
        binding.etAmount.setText("");
        getPresenter().loadMaxWithdraw();
    }

    @Override
    public void showWithdrawDifference(WithdrawDifferenceBean withdrawDifferenceBean) {
        long lacking = withdrawDifferenceBean.getDifference();
        // The notice shows only when something is lacking, though its text is set in either case.
        binding.tvDifference.setVisibility(lacking > 0 ? View.VISIBLE : View.GONE);
        binding.tvDifference.setText(getString(R.string.user_withdraw_short, lacking));
    }
}
