/*
 * Binds party room cards for a home listing: cover, online count, host flag and name, a label
 * badge and the users on mic. A compact flag, fixed when the adapter is built, hides the label
 * badge and the mic-user strip and moves the flag-and-name block. The poster is registered for
 * child clicks on each bind, so taps on it reach the adapter's child click listener.
 */
package com.syrabex.applive.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveItemHomePartyBinding;
import com.syrabex.applive.server.entiey.PartyHomeBean;
import com.syrabex.applive.server.entiey.PartyHomeHostBean;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libbase.utils.view.ViewUtil;
import com.syrabex.libservice.utils.ImageLoader;

public class PartyCommonAdapter extends BaseViewBindingAdapter<PartyHomeBean, PartyCommonAdapter.PartyCommonViewHolder> {
    /**
     * Set only in the constructors and never changed afterwards, so every row of one adapter uses
     * the same card style.
     */
    private boolean compact;

    public PartyCommonAdapter(@NonNull Context context) {
        super(context);
        compact = false;
    }

    public PartyCommonAdapter(@NonNull Context context, boolean compact) {
        super(context);
        this.compact = compact;
    }

    @Override
    protected void convertItem(PartyCommonViewHolder holder, PartyHomeBean item) {
        // With this adapter library, a tap on the poster goes to the item child click listener
        // instead of the item click listener.
        holder.addOnClickListener(R.id.imgPoster);
        // Label 0 hides the badge. Values 1 to 4 each pick a drawable below; for example, 4 shows
        // the popular label.
        holder.binding.imgLabel.setVisibility(item.getPartyLabel()==0? View.GONE:View.VISIBLE);
        if (item.getPartyLabel()==1) {
            holder.binding.imgLabel.setImageResource(R.drawable.live_party_label_one);
        }
        if (item.getPartyLabel()==2) {
            holder.binding.imgLabel.setImageResource(R.drawable.live_party_label_two);
        }
        if (item.getPartyLabel()==3) {
            holder.binding.imgLabel.setImageResource(R.drawable.live_party_label_three);
        }
        if (item.getPartyLabel()==4) {
            holder.binding.imgLabel.setImageResource(R.drawable.live_party_label_popular);
        }
        ImageLoader.loadRoundImage(holder.binding.imgPoster, item.getCoverUrl(), 8);
        holder.binding.tvPeopleNum.setText(String.valueOf(item.getOnlineUsers()));
        PartyHomeHostBean userBasic = item.getUserBasic();
        if (userBasic != null) {
            holder.binding.imgFlag.setVisibility(View.VISIBLE);
            holder.binding.imgFlag.setFlag(userBasic.getCountry());
            holder.binding.tvName.setText(userBasic.getNickname());
        } else {
            // INVISIBLE keeps the flag's space in the layout, so the empty name does not shift
            // position when the host info is missing.
            holder.binding.imgFlag.setVisibility(View.INVISIBLE);
            holder.binding.tvName.setText("");
        }
        // The mic-user list is still passed in compact mode, where the strip is then hidden.
        holder.binding.partyPeopleView.setData(item.getMicUserList());
        // This runs after the label logic, so compact mode wins. For example, a label of 2 still
        // ends up GONE here.
        if (compact) {
            holder.binding.imgLabel.setVisibility(View.GONE);
            holder.binding.partyPeopleView.setVisibility(View.GONE);
            // dp2px converts 4 dp to pixels for the screen density, for example 12 px at density
            // 3.
            ViewUtil.setLeftMargin(holder.binding.flagNameLayout, SizeUtils.dp2px(4));
        }

    }

    @Override
    protected PartyCommonViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        return new PartyCommonViewHolder(LiveItemHomePartyBinding.inflate(LayoutInflater.from(context), parent, false));
    }


    static class PartyCommonViewHolder extends BaseViewHolder {
        /**
         * Kept so binds reach the card's views without looking them up.
         */
        private final LiveItemHomePartyBinding binding;

        public PartyCommonViewHolder(LiveItemHomePartyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
