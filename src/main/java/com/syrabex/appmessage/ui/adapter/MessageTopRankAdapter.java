/*
 * Binds recommended users to avatar cells. Each cell shows the user's avatar, and either a live
 * badge with a running animation or a state dot, depending on the user's state. Tapping the avatar
 * records a tracking click, stores a call-source value and opens that user's home page.
 */
package com.syrabex.appmessage.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appmessage.R;
import com.syrabex.appmessage.databinding.MessageItemHomeRecommendBinding;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.server.entity.MainListBean;
import com.syrabex.libservice.utils.ImageLoader;
import com.psd.tracker.HcTracker;

public class MessageTopRankAdapter extends BaseViewBindingAdapter<MainListBean, MessageTopRankAdapter.RankViewHolder> {

    public MessageTopRankAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected MessageTopRankAdapter.RankViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        // The binding is inflated without attaching it to the parent; the list attaches the row
        // itself.
        MessageItemHomeRecommendBinding binding = MessageItemHomeRecommendBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MessageTopRankAdapter.RankViewHolder(binding);
    }

    @Override
    protected void convertItem(MessageTopRankAdapter.RankViewHolder holder, MainListBean item) {
        // The placeholder drawable shows while the image loads, or if there is no image.
        ImageLoader.loadImageWithPlaceholder(holder.binding.imgAvatar, item.getHeadUrl(), R.drawable.ic_placeholder_avatar_female);

        // The listener is set again on every bind and captures this item, so a recycled cell opens
        // the user it currently shows.
        holder.binding.imgAvatar.setOnClickListener(v -> onAvatarClick(item, v));

        // Each branch sets all four views and starts or stops the animation, so a recycled cell
        // keeps nothing from the state of its previous item.
        if (item.getState() == 1) {
            holder.binding.tvLive.setVisibility(View.VISIBLE);
            holder.binding.vLive.setVisibility(View.VISIBLE);
            holder.binding.animLive.setVisibility(View.VISIBLE);
            holder.binding.stateDotView.setVisibility(View.GONE);
            holder.binding.animLive.startAnimation();
        } else {
            holder.binding.stateDotView.setVisibility(View.VISIBLE);
            // Any state other than 1 is passed on, and the dot view draws it.
            holder.binding.stateDotView.setState(item.getState());
            holder.binding.tvLive.setVisibility(View.GONE);
            holder.binding.vLive.setVisibility(View.GONE);
            holder.binding.animLive.setVisibility(View.GONE);
            holder.binding.animLive.stopAnimation();
        }
    }

    private static void onAvatarClick(MainListBean item, View v) {
        HcTracker.get()
                .trackAllFinalClick("RecommendListPage", "message_item_user");
        // The call-source value is written before navigation begins.
        KVUtil.put("baseTagCallSource", 14);
        RouteNavigator.navigateToUserHome(item.getUserId());
    }

    static class RankViewHolder extends BaseViewHolder {

        /**
         * The holder keeps the whole binding so that convertItem can reach every view.
         */
        MessageItemHomeRecommendBinding binding;

        public RankViewHolder(MessageItemHomeRecommendBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

}
