/*
 * Lists gift batch numbers as selectable cells, highlighting the one at selectedPosition and
 * showing an optional corner-mark image. The host changes the selection with setSelectedPosition,
 * which redraws every row. It reads the chosen number back with getSelectedBatchNum. Clicks are
 * registered on each cell's layout for the host's child-click handler.
 */
package com.syrabex.libservice.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.ItemGiftNumberBinding;
import com.syrabex.libservice.manager.database.entity.BatchNumListBean;
import com.syrabex.libservice.utils.ImageLoader;

public class GiftNumberAdapter extends BaseViewBindingAdapter<BatchNumListBean, GiftNumberAdapter.GiftNumberViewHolder> {
    /**
     * Index into getData(). It starts at the first entry and is stored exactly as given by
     * setSelectedPosition.
     */
    private int selectedPosition = 0;

    public GiftNumberAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void convertItem(GiftNumberViewHolder holder, BatchNumListBean item) {
        holder.binding.tvNumber.setText(String.valueOf(item.getBatchNum()));
        holder.addOnClickListener(R.id.layoutGiftNumber);
        holder.binding.tvNumber.setSelected(holder.getAbsoluteAdapterPosition() == selectedPosition);
        if(!TextUtils.isEmpty(item.getCornerMarkUrl())){
            holder.binding.imgLabel.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(holder.binding.imgLabel,item.getCornerMarkUrl());
        }else {
            // INVISIBLE rather than GONE keeps the label's space in the layout when there is no
            // corner-mark URL.
            holder.binding.imgLabel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns null when there is no data, otherwise the batch number at selectedPosition. For
     * example, with data [1, 10, 99] and selection 1 it returns 10.
     */
    public Integer getSelectedBatchNum(){
        Integer result=null;
        if(getData().size()>0){
            BatchNumListBean batchNumListBean=getData().get(selectedPosition);
            result=batchNumListBean.getBatchNum();
        }
        return result;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // The whole list is redrawn so that both the old and the new selected cells update their
        // selected state.
        notifyDataSetChanged();
    }

    @Override
    protected GiftNumberViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        return new GiftNumberViewHolder(ItemGiftNumberBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    static class GiftNumberViewHolder extends BaseViewHolder {

        ItemGiftNumberBinding binding;

        public GiftNumberViewHolder(ItemGiftNumberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
