/*
 * Shows the games offered in a party dialog as rounded thumbnails, each with a name and an
 * optional badge. convertItem fills all three from a GameBean, and createViewBindingHolder
 * inflates the game row whose binding the holder keeps.
 */
package com.syrabex.applive.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.applive.databinding.LiveItemPartyGameBinding;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libservice.server.entity.GameBean;
import com.syrabex.libservice.utils.ImageLoader;

public class PartyGameDialogAdapter extends BaseViewBindingAdapter<GameBean, PartyGameDialogAdapter.PartyGameDialogViewHolder> {


    public PartyGameDialogAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void convertItem(PartyGameDialogViewHolder holder, GameBean item) {
        ImageLoader.loadRoundImage(holder.binding.imgGame, item.getThumbnail(), 10);
        // A null or empty name clears the text view because rows are recycled.
        if(!TextUtils.isEmpty(item.getName())){
            holder.binding.tvGameName.setText(item.getName());
        }else{
            holder.binding.tvGameName.setText("");
        }
        // Label 2 shows the badge, and any other value, including 0, hides it. Both states are set
        // so that a recycled row never keeps a badge from the previous game.
        if (item.getLabel()==2) {
            holder.binding.gameBadge.setVisibility(View.VISIBLE);
        }else{
            holder.binding.gameBadge.setVisibility(View.GONE);
        }

    }

    @Override
    protected PartyGameDialogViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters only, and the list attaches it.
        return new PartyGameDialogViewHolder(LiveItemPartyGameBinding.inflate(LayoutInflater.from(context), parent, false));
    }


    static class PartyGameDialogViewHolder extends BaseViewHolder {
        /**
         * Nested and private, yet still read by the outer adapter when binding.
         */
        private final LiveItemPartyGameBinding binding;

        public PartyGameDialogViewHolder(LiveItemPartyGameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
