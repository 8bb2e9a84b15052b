/*
 * Single-choice text list whose selected row is tracked by position; subclasses supply each row's
 * text.
 */
package com.syrabex.libservice.component.dialog.selctor;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.libbase.base.adapter.BaseAdapter;
import com.syrabex.libservice.R;

/**
 * A one-choice list of the selector dialogs: each row is a text, a tap chooses it (-1: none yet).
 */
public abstract class SelectorAdapter<E> extends BaseAdapter<E, BaseViewHolder> {

    /**
     * Position of the chosen row, -1 when none is chosen.
     */
    private int selectedPosition = -1;

    public SelectorAdapter(Context context) {
        super(context, R.layout.item_selector_text);
    }

    /**
     * The row's text.
     */
    protected abstract String getText(E item);

    @Override
    protected void convertItem(BaseViewHolder helper, E item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tvSelectorText, getText(item));
        helper.itemView.setSelected(position == selectedPosition);
        // The position is read again at tap time, since the bound position can be stale after rows
        // move.
        helper.itemView.setOnClickListener(v -> setSelectedPosition(helper.getAdapterPosition()));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Redraws every row so the old row loses its selected look; any int is accepted, and one
     * matching no row leaves all rows unselected.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
