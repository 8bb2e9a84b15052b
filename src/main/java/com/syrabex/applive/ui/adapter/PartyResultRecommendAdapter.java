/*
 * Shows recommended party rooms as rounded cover images, each with its online user count. A bind
 * reads only the cover URL and the online count from each PartyHomeBean. The host, label and
 * mic-user fields stay unused here.
 */
package com.syrabex.applive.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.applive.databinding.LiveItemPartyResultRecommendBinding;
import com.syrabex.applive.server.entiey.PartyHomeBean;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libservice.utils.ImageLoader;

public class PartyResultRecommendAdapter extends BaseViewBindingAdapter<PartyHomeBean, PartyResultRecommendAdapter.PartyResultRecommendViewHolder> {

    public PartyResultRecommendAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void convertItem(PartyResultRecommendViewHolder holder, PartyHomeBean item) {
        ImageLoader.loadRoundImage(holder.binding.imgPoster, item.getCoverUrl(), 8);
        // String.valueOf prints the count as a plain number with no grouping, so 1500 shows as
        // "1500".
        holder.binding.tvPeopleNum.setText(String.valueOf(item.getOnlineUsers()));
    }

    @Override
    protected PartyResultRecommendViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, since the list adds the row itself.
        return new PartyResultRecommendViewHolder(LiveItemPartyResultRecommendBinding.inflate(LayoutInflater.from(context), parent, false));
    }


    static class PartyResultRecommendViewHolder extends BaseViewHolder {
        /**
         * Kept so convertItem reaches the poster and count views directly.
         */
        private LiveItemPartyResultRecommendBinding binding;

        public PartyResultRecommendViewHolder(LiveItemPartyResultRecommendBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
