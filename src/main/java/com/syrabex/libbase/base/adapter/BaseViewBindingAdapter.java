/*
 * Single-layout variant of BaseAdapter for holders built in code: layout id 0 is passed up, and
 * every holder comes from createViewBindingHolder.
 */
package com.syrabex.libbase.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 不使用布局资源ID的RecyclerViewAdapter默认实现，ViewHolder由子类创建
 */
public abstract class BaseViewBindingAdapter<E, VH extends BaseViewHolder> extends BaseAdapter<E, VH> {

    public BaseViewBindingAdapter(@NonNull Context context, @NonNull List<E> data) {
        super(context, 0, data);
    }

    public BaseViewBindingAdapter(@NonNull Context context) {
        // The one-argument form passes no list, so the adapter starts from the empty list the
        // quick adapter substitutes.
        super(context, 0);
    }

    @Override
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The view type given here is the one the quick adapter computed for the position.
        return createViewBindingHolder(parent, viewType);
    }

    /**
     * 创建多样ViewHolder
     * @param viewType type
     */
    protected abstract VH createViewBindingHolder(ViewGroup parent, int viewType);

}
