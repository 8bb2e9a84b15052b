/*
 * Feeds RelationBean items into a list, with each row a RelationItemView built in code rather than
 * inflated from a layout. The four setters only store the track name, list type, self flag and
 * callback on the adapter. A row gets these values only when convertItem next runs for it, copying
 * all four onto the row together with the item and its position. Call the setters before rows are
 * bound, or they will not reach rows that are already bound.
 */
package com.syrabex.apphome.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.apphome.component.RelationItemView;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libservice.server.entity.RelationBean;

import callback.IRelationCallback;

/**
 * The rows of a relation list, one {@link RelationItemView} each; the row's actions (follow,
 * remove, unblock) show on the user's own lists only.
 */
public class RelationAdapter extends BaseViewBindingAdapter<RelationBean, RelationAdapter.ViewHolder> {

    private String trackName;
    private int type;
    private boolean self;
    private IRelationCallback relationListener;

    public RelationAdapter(@NonNull Context context) {
        super(context);
    }

    public void setTrackName(String trackName) {
        this.trackName = trackName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public void setRelationListener(IRelationCallback relationListener) {
        this.relationListener = relationListener;
    }

    @Override
    protected ViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        RelationItemView itemView = new RelationItemView(parent.getContext());
        // The row has no parent yet, so plain layout params are set here; MATCH_PARENT makes it
        // span the list width, and WRAP_CONTENT lets its height follow its content.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(itemView);
    }

    @Override
    protected void convertItem(ViewHolder helper, RelationBean item) {
        helper.itemView.setTrackName(trackName);
        helper.itemView.setRelationListener(relationListener);
        // indexOfItem supplies the item's position in the adapter's data, passed together with the
        // list type, the item and the self flag in a single call.
        helper.itemView.setData(indexOfItem(item), type, item, self);
    }

    public static class ViewHolder extends BaseViewHolder {

        /**
         * Holds the row under its own type so convertItem can call its setters without a cast; it
         * hides the inherited itemView field of the same name.
         */
        final RelationItemView itemView;

        ViewHolder(RelationItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
