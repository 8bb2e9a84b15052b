package com.syrabex.libbase.base.adapter.holder;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Holder of a list item built from a view binding.
 */
public class BaseViewBindingHolder<VB extends ViewBinding> extends BaseViewHolder {

    public final VB binding;

    public BaseViewBindingHolder(VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
