package com.syrabex.applive.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.applive.ui.widget.LiveDiscoverCardView;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libservice.server.entity.DiscoverBean;

/**
 * Shows discover entries, each row being a LiveDiscoverCardView created in code rather than
 * inflated from a layout.
 */
@Deprecated
public class DiscoverAdapter extends BaseViewBindingAdapter<DiscoverBean, DiscoverAdapter.ViewHolder> {
    public DiscoverAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        // The parent is not used; the card is built from the adapter's context alone, with default
        // layout parameters.
        return new ViewHolder(new LiveDiscoverCardView(context));
    }

    @Override
    protected void convertItem(ViewHolder holder, DiscoverBean bean) {
        // The card view handles all rendering of the bean itself.
        holder.cardView.setData(bean);
    }

    static class ViewHolder extends BaseViewHolder {

        /**
         * The row's root view, kept so binding can reach it without a cast.
         */
        LiveDiscoverCardView cardView;

        public ViewHolder(@NonNull LiveDiscoverCardView cardView) {
            super(cardView);
            this.cardView = cardView;
        }
    }
}
