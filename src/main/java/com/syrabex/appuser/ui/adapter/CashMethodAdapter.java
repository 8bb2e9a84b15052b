/*
 * Single-choice list of withdraw types. Tapping a row stores its position and rebinds every row,
 * so only the chosen row's name is drawn selected. getSelectedItem returns that bean, or null when
 * nothing has been tapped yet.
 */
package com.syrabex.appuser.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appuser.databinding.UserDialogCashMethodItemBinding;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libservice.server.entity.WithdrawTypeBean;

public class CashMethodAdapter extends BaseViewBindingAdapter<WithdrawTypeBean, CashMethodAdapter.CashMothodHolder> {

    /**
     * -1 means nothing is chosen; any other value indexes into getData().
     */
    private int selectedPosition = -1;


    public CashMethodAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * notifyDataSetChanged rebinds all rows so the previous choice loses its selected state.
     */
    private void onItemClick(int position, View view) {
        selectedPosition = position;
        this.notifyDataSetChanged();
    }

    @Override
    protected void convertItem(CashMothodHolder helper, WithdrawTypeBean item) {
        // The click listener set below keeps the position read at bind time.
        int position = helper.getAdapterPosition();
        helper.binding.tvName.setText(item.getName());
        helper.binding.tvName.setSelected(position == selectedPosition);
        helper.itemView.setOnClickListener((view) -> onItemClick(position, view));
    }

    /**
     * Returns null until a row is tapped; otherwise reads the current data at the stored position.
     */
    public WithdrawTypeBean getSelectedItem() {
        if (selectedPosition < 0) {
            return null;
        }
        return getData().get(selectedPosition);
    }


    @Override
    protected CashMothodHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        return new CashMothodHolder(
                UserDialogCashMethodItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    /**
     * Holds the item binding so convertItem can reach tvName.
     */
    static class CashMothodHolder extends BaseViewHolder {
        private UserDialogCashMethodItemBinding binding;

        public CashMothodHolder(UserDialogCashMethodItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
