/*
 * Multi-type list of withdraw accounts in which each bean's uiType is its view type: -2 is the
 * confirm row, -1 is the add-account row, and any other value is an account row. The -1 row reuses
 * the account layout with the details hidden and the add icon shown. selectedId, set through
 * setSelectedId, picks the highlighted account and enables the confirm button. Clicks on confirm,
 * delete and add are registered as child clicks for the owner to handle.
 */
package com.syrabex.appuser.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserItemCashOutBinding;
import com.syrabex.appuser.databinding.UserItemCashOutBottomBinding;
import com.syrabex.libbase.base.adapter.BaseMultiAdapter;
import com.syrabex.libservice.server.entity.WithdrawAccountBean;

/**
 * 提现界面的账户列表
 */
public class CashOutAdapter extends BaseMultiAdapter<WithdrawAccountBean, BaseViewHolder> {

    /**
     * -1 means no account is selected. Any id above -1 counts as a selection, so an id of 0
     * enables confirm.
     */
    private long selectedId = -1;

    public CashOutAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * Both the -1 add row and account rows get the account holder; only -2 gets the bottom layout.
     */
    @Override
    protected BaseViewHolder createMultiViewHolder(ViewGroup parent, int viewType) {
        // -2: bottom confirm row, everything else: account row
        if (viewType == -2) {
            return new CashOutBottomHolder(UserItemCashOutBottomBinding.inflate(LayoutInflater.from(context), parent, false));
        }
        return new CashOutAccountHolder(UserItemCashOutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void convertItem(BaseViewHolder helper, WithdrawAccountBean item) {
        // Equals the bean's uiType, because getItemType returns it.
        int itemViewType = helper.getItemViewType();
        if (itemViewType == -2) {
            CashOutBottomHolder bottomHolder = (CashOutBottomHolder) helper;
            bottomHolder.addOnClickListener(bottomHolder.binding.tvConfirm.getId());
            // Confirm stays disabled until setSelectedId has stored an id above -1.
            bottomHolder.binding.tvConfirm.setEnabled(selectedId > -1);
        } else {
            CashOutAccountHolder accountHolder = (CashOutAccountHolder) helper;
            // -1: "add account" row
            if (itemViewType != -1) {
                accountHolder.binding.tvAccount.setVisibility(View.VISIBLE);
                accountHolder.binding.tvBank.setVisibility(View.VISIBLE);
                accountHolder.binding.tvNumber.setVisibility(View.VISIBLE);
                accountHolder.binding.ivAdd.setVisibility(View.GONE);
                accountHolder.binding.ivDelete.setVisibility(View.VISIBLE);
                accountHolder.addOnClickListener(accountHolder.binding.ivDelete.getId());

                // The matching account gets white text and the highlighted background; all others
                // get gray text and the plain background.
                if (item.getId() == selectedId) {
                    accountHolder.binding.tvBank.setTextColor(ContextCompat.getColor(context, R.color.white));
                    accountHolder.binding.tvAccount.setTextColor(ContextCompat.getColor(context, R.color.white));
                    accountHolder.binding.tvNumber.setTextColor(ContextCompat.getColor(context, R.color.white));
                    accountHolder.binding.ivDelete.setBackgroundResource(R.drawable.user_cash_icon_delete);
                    accountHolder.binding.rlBg.setBackgroundResource(R.drawable.user_shape_cash_out_item_bg);
                } else {
                    accountHolder.binding.tvBank.setTextColor(ContextCompat.getColor(context, R.color.gray_3));
                    accountHolder.binding.tvAccount.setTextColor(ContextCompat.getColor(context, R.color.gray_9));
                    accountHolder.binding.tvNumber.setTextColor(ContextCompat.getColor(context, R.color.gray_3));
                    accountHolder.binding.ivDelete.setBackgroundResource(R.drawable.user_cash_icon_delete_n);
                    accountHolder.binding.rlBg.setBackgroundResource(R.drawable.shape_rectangle_fff_8);
                }
                accountHolder.binding.tvBank.setText(item.getWithdrawTypeName());
                accountHolder.binding.tvNumber.setText(item.getCardNum());
            } else {
                // INVISIBLE keeps the hidden text views' space, so the add row keeps the account
                // row's layout.
                accountHolder.binding.tvAccount.setVisibility(View.INVISIBLE);
                accountHolder.binding.tvBank.setVisibility(View.INVISIBLE);
                accountHolder.binding.tvNumber.setVisibility(View.INVISIBLE);
                accountHolder.binding.ivAdd.setVisibility(View.VISIBLE);
                accountHolder.binding.ivDelete.setVisibility(View.GONE);
                accountHolder.addOnClickListener(accountHolder.binding.ivAdd.getId());
            }
        }
    }

    @Override
    protected int getItemType(int position) {
        // The row kind comes from the bean's uiType, so the data must already contain the -2 and
        // -1 entries in the order they should appear.
        return mData.get(position).uiType;
    }

    /**
     * Only stores the id; colors and the confirm state change when rows are next bound, so the
     * caller refreshes the list.
     */
    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }

    private static class CashOutBottomHolder extends BaseViewHolder {
        private UserItemCashOutBottomBinding binding;

        CashOutBottomHolder(UserItemCashOutBottomBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class CashOutAccountHolder extends BaseViewHolder {
        private UserItemCashOutBinding binding;

        CashOutAccountHolder(UserItemCashOutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
