/*
 * Lists party backgrounds as rounded thumbnails. A check mark shows on the item whose id matches
 * checkedId, and a "new" tag is driven by the item's label field. A caller sets the selected id
 * with setCheckedId, and convertItem compares it against each item's id while binding.
 */
package com.syrabex.applive.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.applive.databinding.LiveItemPartyBackgroundBinding;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libservice.server.entity.PartyBgBean;
import com.syrabex.libservice.utils.ImageLoader;

public class PartyBackgroundAdapter extends BaseViewBindingAdapter<PartyBgBean, PartyBackgroundAdapter.PartyBackgroundViewHolder> {
    /**
     * Stays 0 until setCheckedId is called, so no row shows as checked unless an item has id 0.
     */
    private long checkedId = 0;


    public PartyBackgroundAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void convertItem(PartyBackgroundViewHolder holder, PartyBgBean item) {
        ImageLoader.loadRoundImage(holder.binding.imgBackground, item.getUrl(),8);
        // For example, with checkedId 12 the mark shows on the item with id 12 and is hidden on
        // every other row. Both branches set visibility because rows are recycled.
        if (checkedId == item.getId()) {
            holder.binding.checkedView.setVisibility(View.VISIBLE);
        } else {
            holder.binding.checkedView.setVisibility(View.GONE);
        }
        // The tag shows only when the label string equals "1" exactly, and any other value hides
        // it.
        holder.binding.tvNewLabel.setVisibility(item.getLabelUrl().equals("1")?View.VISIBLE : View.GONE);
    }

    @Override
    protected PartyBackgroundViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        return new PartyBackgroundViewHolder(LiveItemPartyBackgroundBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public void setCheckedId(long checkedId) {
        // This only stores the id. Rows already on screen keep their old mark until they are bound
        // again.
        this.checkedId = checkedId;
    }


    static class PartyBackgroundViewHolder extends BaseViewHolder {
        /**
         * Kept so convertItem can reach the thumbnail, check mark and tag views directly.
         */
        private LiveItemPartyBackgroundBinding binding;

        public PartyBackgroundViewHolder(LiveItemPartyBackgroundBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
