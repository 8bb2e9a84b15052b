/*
 * Shows the withdraw methods in one list and the user's saved accounts in another, with an add row
 * and a confirm row after the accounts. Tapping an account row stores its id in selectedId, which
 * the presenter reads back through getAccountId, and the confirm button starts a withdrawal with
 * that account. Adding an account needs a chosen method and a card number, and it also sends the
 * bank code returned by the bank selection page. Every add or delete reloads the account rows
 * through the presenter.
 */
package com.syrabex.appuser.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserActivityCashOutBinding;
import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.ui.adapter.CashMethodAdapter;
import com.syrabex.appuser.ui.adapter.CashOutAdapter;
import com.syrabex.appuser.ui.presenter.WithdrawAccountPresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libbase.widget.layoutManager.MyLinearLayoutManager;
import com.syrabex.libservice.router.RouterPaths;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.WithdrawAccountBean;
import com.syrabex.libservice.server.entity.WithdrawTypeBean;
import com.syrabex.libservice.server.request.AddWithdrawAccountRequest;
import com.syrabex.libservice.server.request.CashWithdrawAccountRequest;

import java.util.ArrayList;
import java.util.List;

import app.contract.CashWithdrawAccountContract;

/**
 * 提现页面: the user's withdraw accounts, to choose the usual one, remove one or add one (a
 * method, a bank picked on /user/activity/bankCodeSelect, a number).
 */
@Route(path = RouterPaths.USER_CASH_OUT)
public class CashOutActivity extends BasePresenterActivity<UserActivityCashOutBinding, WithdrawAccountPresenter>
        implements CashWithdrawAccountContract.CashWithdrawAccountView {

    /**
     * Marks the bank selection page's reply in onActivityResult.
     */
    private static final int REQUEST_BANK = 1;

    private CashMethodAdapter methodAdapter;
    private CashOutAdapter accountAdapter;
    /**
     * Id of the account row last tapped; it is -1 until the user picks one.
     */
    private long selectedId = -1;
    /**
     * Bank code from the bank page; it is null until one is picked and is sent as it is with a new
     * account.
     */
    private String bankCode;

    @Override
    protected UserActivityCashOutBinding createBinding(LayoutInflater inflater) {
        return UserActivityCashOutBinding.inflate(inflater);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_cash_out;
    }

    @Override
    protected void initView() {
        methodAdapter = new CashMethodAdapter(this);
        binding.rvMethod.setLayoutManager(new MyLinearLayoutManager(this));
        binding.rvMethod.setAdapter(methodAdapter);
        accountAdapter = new CashOutAdapter(this);
        binding.rvAccount.setLayoutManager(new MyLinearLayoutManager(this));
        binding.rvAccount.setAdapter(accountAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Fetches the bank list and rate first, then opens the selection page with them as a
        // parcelable and waits for its reply under REQUEST_BANK; a failed fetch only shows a
        // toast.
        binding.tvBank.setOnClickListener(v -> ServiceApiRepo.get().queryWithdrawBankInfoAndRate(null)
                .compose(bindUntilDestroy())
                .subscribe(info -> ARouter.getInstance().build("/user/activity/bankCodeSelect")
                        .withParcelable("withdrawBankInfoAndRate", info)
                        .navigation(this, REQUEST_BANK), e -> iBaseViewShowToast(e.getMessage())));
        binding.tvAdd.setOnClickListener(v -> addAccount());
        accountAdapter.setOnItemClickListener((adapter, view, position) -> {
            WithdrawAccountBean bean = accountAdapter.getData().get(position);
            // Only rows with uiType 0, the real accounts, can be selected, so the add and confirm
            // rows are ignored. The whole list redraws so that the old mark goes away.
            if (bean.uiType == 0) {
                selectedId = bean.getId();
                accountAdapter.setSelectedId(selectedId);
                accountAdapter.notifyDataSetChanged();
            }
        });
        accountAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            WithdrawAccountBean bean = accountAdapter.getData().get(position);
            if (view.getId() == R.id.tvConfirm) {
                // Walks all rows to find the selected account and passes it along with the
                // position of the confirm row that was clicked. While selectedId is still -1, only
                // an account whose id is -1 would match.
                for (WithdrawAccountBean account : accountAdapter.getData()) {
                    if (account.uiType == 0 && account.getId() == getAccountId()) {
                        getPresenter().withdraw(position, account);
                    }
                }
            } else if (view.getId() == R.id.ivDelete) {
                // Deletes by the account id as text, then reloads so the accounts and the two
                // extra rows are rebuilt.
                ServiceApiRepo.get().deleteWithdrawAccount(new CashWithdrawAccountRequest(String.valueOf(bean.getId())))
                        .compose(bindUntilDestroy())
                        .subscribe(result -> loadAccounts(), e -> iBaseViewShowToast(e.getMessage()));
            } else if (view.getId() == R.id.ivAdd) {
                // The add row only moves focus to the card number field.
                binding.etCardNum.requestFocus();
            }
        });
    }

    @Override
    protected void initData() {
        // The withdraw methods load separately from the accounts; on failure a toast shows.
        ServiceApiRepo.get().requestWithdrawTypes(null)
                .compose(bindUntilDestroy())
                .subscribe(types -> methodAdapter.setNewData(types), e -> iBaseViewShowToast(e.getMessage()));
        loadAccounts();
    }

    private void loadAccounts() {
        // Each reload replaces every row through showAccounts.
        getPresenter().refresh().subscribe(this::showAccounts, e -> iBaseViewShowToast(e.getMessage()));
    }

    /** The accounts, then the add row (uiType -1) and the confirm row (-2). */
    private void showAccounts(List<WithdrawAccountBean> accounts) {
        // Builds a new list, so the list passed in is left without the two extra rows.
        List<WithdrawAccountBean> rows = new ArrayList<>(accounts);
        WithdrawAccountBean add = new WithdrawAccountBean();
        add.uiType = -1;
        rows.add(add);
        WithdrawAccountBean confirm = new WithdrawAccountBean();
        confirm.uiType = -2;
        rows.add(confirm);
        accountAdapter.setNewData(rows);
    }

    private void addAccount() {
        WithdrawTypeBean method = methodAdapter.getSelectedItem();
        String cardNum = binding.etCardNum.getText().toString().trim();
        // Needs both a method and a non-blank card number; the bank code is not checked here and
        // may still be null.
        if (method == null || TextUtils.isEmpty(cardNum)) {
            iBaseViewShowToast(getString(R.string.user_withdraw_card_hint));
            return;
        }
        UserApiRepo.get().addWithdrawAccount(new AddWithdrawAccountRequest(method.getName(), cardNum, bankCode))
                .compose(bindUntilDestroy())
                .subscribe(account -> {
                    // Clears the number so the next entry starts empty, then reloads to show the
                    // new account.
                    binding.etCardNum.setText("");
                    loadAccounts();
                }, e -> iBaseViewShowToast(e.getMessage()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply with result code 100 and data sets the code, and the chosen code is also
        // shown on the bank field.
        if (requestCode == REQUEST_BANK && resultCode == 100 && data != null) {
            bankCode = data.getStringExtra("bankCode");
            binding.tvBank.setText(bankCode);
        }
    }

    @Override
    public void showAccountUpdated(int sourceType, long accountId) {
        // Hands RESULT_OK back to the caller and closes the page.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showBindResult(String message) {
        iBaseViewShowToast(message);
    }

    @Override
    public long getAccountId() {
        // Returns -1 while no account has been picked.
        return selectedId;
    }
}
