/*
 * Binds a list of WithdrawBankInfo entries to rows inflated from the bank-info item binding,
 * showing each entry's bank code and bank name. The list is passed in at construction.
 * createViewBindingHolder wraps a fresh binding in a holder, and convertItem then writes to that
 * holder's binding, so no views are looked up by id.
 */
package com.syrabex.appuser.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appuser.databinding.UserItemBankInfoBinding;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libservice.server.entity.WithdrawBankInfo;

import java.util.List;

public class BankCodeAdapter extends BaseViewBindingAdapter<WithdrawBankInfo, BankCodeAdapter.BankCodeHolder> {

    public BankCodeAdapter(@NonNull Context context, @NonNull List<WithdrawBankInfo> data) {
        super(context, data);
    }

    @Override
    protected BankCodeHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        return new BankCodeHolder(
                UserItemBankInfoBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void convertItem(BankCodeHolder helper, WithdrawBankInfo item) {
        helper.binding.tvBankCode.setText(item.getBankCode());
        helper.binding.tvBankName.setText(item.getBankName());

    }

    /**
     * Keeps the inflated binding so that convertItem reaches the two text views directly.
     */
    static class BankCodeHolder extends BaseViewHolder {

        UserItemBankInfoBinding binding;

        public BankCodeHolder(UserItemBankInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
