/*
 * Shows one avatar per party home user, loaded through the shared image loader from the user's
 * head URL. createViewBindingHolder inflates the small people row, and its holder keeps the
 * binding for binds.
 */
package com.syrabex.applive.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.applive.databinding.LiveItemHomePartyPeopleBinding;
import com.syrabex.applive.server.entiey.PartyHomeUserBean;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libservice.utils.ImageLoader;

public class PartyPeopleAdapter extends BaseViewBindingAdapter<PartyHomeUserBean, PartyPeopleAdapter.PartyPeopleViewHolder> {

    public PartyPeopleAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void convertItem(PartyPeopleViewHolder holder, PartyHomeUserBean item) {
        // Only the avatar is bound, and no other field of the user reaches the row.
        ImageLoader.loadAvatar(holder.binding.imgAvatar, item.getHeadUrl(), 1);
    }

    @Override
    protected PartyPeopleViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters, and the list attaches the row.
        return new PartyPeopleViewHolder(LiveItemHomePartyPeopleBinding.inflate(LayoutInflater.from(context), parent, false));
    }


    static class PartyPeopleViewHolder extends BaseViewHolder {
        /**
         * Nested and private, yet readable by the outer adapter inside convertItem.
         */
        private LiveItemHomePartyPeopleBinding binding;

        public PartyPeopleViewHolder(LiveItemHomePartyPeopleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
