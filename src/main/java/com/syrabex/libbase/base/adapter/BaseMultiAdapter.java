/*
 * Multi-type list adapter: no layout id is given, so row holders come from createMultiViewHolder
 * and each position's type from getItemType.
 */
package com.syrabex.libbase.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseMultiAdapter<E, VH extends BaseViewHolder> extends
        BaseAdapter<E, VH> {

    public BaseMultiAdapter(Context context) {
        this(context, null);
    }

    public BaseMultiAdapter(Context context, @Nullable List<E> data) {
        super(context, 0, data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The value returned here reaches createMultiViewHolder as viewType, so both methods must
        // use the same type codes.
        return getItemType(position);
    }

    @Override
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createMultiViewHolder(parent, viewType);
    }

    /**
     * 创建多样ViewHolder
     */
    protected abstract VH createMultiViewHolder(ViewGroup parent, int viewType);

    protected abstract int getItemType(int position);
}
