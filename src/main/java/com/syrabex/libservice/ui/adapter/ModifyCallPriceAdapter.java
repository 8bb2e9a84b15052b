/*
 * Presents call-price options as a single-choice list, each row showing the price followed by the
 * min_token string. Tapping a row stores its adapter position as selectedPosition and redraws the
 * list so only that row is selected. getSelectedLevel then returns the chosen option's level. The
 * first entry counts as selected until a row is tapped.
 */
package com.syrabex.libservice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.ItemDialogCallPriceBinding;
import com.syrabex.libservice.server.entity.CallChargeConfigBean;

import java.util.List;
import java.util.Locale;

public class ModifyCallPriceAdapter extends BaseViewBindingAdapter<CallChargeConfigBean, ModifyCallPriceAdapter.ModifyCallPriceViewHolder> {

    /**
     * Index into getData(), starting at 0.
     */
    private int selectedPosition = 0;

    public ModifyCallPriceAdapter(@NonNull Context context, @NonNull List<CallChargeConfigBean> callChargeConfigBeans) {
        super(context, callChargeConfigBeans);
    }

    private void selectPosition(ModifyCallPriceViewHolder holder, View v) {
        // The holder's position is read at click time, so the tapped row is selected even if it
        // has moved since it was bound.
        selectedPosition = holder.getAdapterPosition();
        notifyDataSetChanged();
    }

    @Override
    protected void convertItem(ModifyCallPriceViewHolder holder, CallChargeConfigBean item) {
        holder.binding.tvPrice.setText(String.format(Locale.getDefault(),"%d %s",item.getPrice(),context.getString(R.string.min_token)));

        int position = holder.getAdapterPosition();
        holder.binding.tvPrice.setSelected(selectedPosition == position);
        holder.binding.img.setSelected(selectedPosition == position);
        // The listener is set on every bind, replacing the one left by the previous row this
        // holder showed.
        holder.itemView.setOnClickListener(v -> selectPosition(holder, v));
    }

    @Override
    protected ModifyCallPriceViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        return new ModifyCallPriceViewHolder(ItemDialogCallPriceBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    /**
     * With an empty list get(0) throws, so this needs at least one option in the data.
     */
    public int getSelectedLevel() {
        return getData().get(selectedPosition).getLevel();
    }

    static class ModifyCallPriceViewHolder extends BaseViewHolder {

        ItemDialogCallPriceBinding binding;

        public ModifyCallPriceViewHolder(ItemDialogCallPriceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
