/*
 * Shows gift recipients as avatar cells and marks those whose user id is in the selectedUserIds
 * set. Room users (PartyRoomUserBean) can also get a seat-number badge, and role type 1 also gets
 * a host icon. The set is held by reference, so selection reflects its contents at the moment each
 * row is bound.
 */
package com.syrabex.libservice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libservice.databinding.ItemGiftRecipientBinding;
import com.syrabex.libservice.server.entity.PartyBasicUserBean;
import com.syrabex.libservice.server.entity.PartyRoomUserBean;
import com.syrabex.libservice.utils.ImageLoader;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Set;

public class GiftRecipientAdapter extends BaseViewBindingAdapter<PartyBasicUserBean, GiftRecipientAdapter.ViewHolder> {
    /**
     * Shared with the caller rather than copied. It must be non-null, because contains() is called
     * on every bind.
     */
    private Set<Long> selectedUserIds;

    public GiftRecipientAdapter(@NonNull @NotNull Context context, @NonNull @NotNull List<PartyBasicUserBean> list, Set<Long> selectedUserIds) {
        super(context, list);
        this.selectedUserIds = selectedUserIds;
    }


    @Override
    protected void convertItem(ViewHolder holder, PartyBasicUserBean item) {
        holder.getAdapterPosition();
        long userId=item.getUserId();

        ImageLoader.loadImage(holder.binding.imgRecipientAvatar, item.getHeadUrl());
        // The badge and host icon are hidden first because holders are recycled and could
        // otherwise keep a previous row's visibility.
        holder.binding.numberLayout.setVisibility(View.GONE);
        holder.binding.imgRecipientHost.setVisibility(View.GONE);
        if(item instanceof PartyRoomUserBean){
            PartyRoomUserBean partyRoomUserBean=(PartyRoomUserBean)item;
            // Role type 1 always shows the badge and host icon, labelled micSite + 1. For example,
            // micSite 0 displays "1".
            if(partyRoomUserBean.getRoleType()==1){
                holder.binding.numberLayout.setVisibility(View.VISIBLE);
                holder.binding.imgRecipientHost.setVisibility(View.VISIBLE);
                holder.binding.tvNumber.setText(String.valueOf(partyRoomUserBean.getMicSite()+1));
            }
            int micNum= partyRoomUserBean.getMicSite();
            // Other users show the badge only when micSite is non-zero, so seat 0 gets a badge
            // only for role type 1. Seat 3 displays "4".
            if(micNum!= 0){
                holder.binding.numberLayout.setVisibility(View.VISIBLE);
                holder.binding.tvNumber.setText(String.valueOf(micNum+1));
            }
        }

        // Both the badge and the cell frame take the same selected state, so their selectors
        // highlight together.
        boolean selected=selectedUserIds.contains(userId);
        holder.binding.numberLayout.setSelected(selected);
        holder.binding.recipientLayout.setSelected(selected);
    }

    @Override
    protected ViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemGiftRecipientBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    protected static class ViewHolder extends BaseViewHolder{
        ItemGiftRecipientBinding binding;

        public ViewHolder(ItemGiftRecipientBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
