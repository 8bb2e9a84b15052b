/*
 * Shows index letters as a list with one text cell per item. A click is registered on each cell's
 * text view so the host can react to the chosen letter. This adapter keeps no selection state of
 * its own.
 */
package com.syrabex.libservice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.ViewItemAreaCodeIndicatorBinding;
import com.syrabex.libservice.server.entity.AreaCodeIndicatorBean;

public class AreaCodeIndicatorAdapter extends BaseViewBindingAdapter<AreaCodeIndicatorBean, AreaCodeIndicatorAdapter.AreaCodeIndicatorViewHolder> {

    public AreaCodeIndicatorAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void convertItem(AreaCodeIndicatorViewHolder helper, AreaCodeIndicatorBean item) {
        helper.binding.tvIndicator.setText(item.getName());
        // The click is registered on the text view itself, so the host's child-click handler
        // receives R.id.tvIndicator as the clicked view id.
        helper.addOnClickListener(R.id.tvIndicator);
    }

    @Override
    protected AreaCodeIndicatorViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        return new AreaCodeIndicatorViewHolder(ViewItemAreaCodeIndicatorBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    static class AreaCodeIndicatorViewHolder extends BaseViewHolder {

        ViewItemAreaCodeIndicatorBinding binding;

        public AreaCodeIndicatorViewHolder(ViewItemAreaCodeIndicatorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
