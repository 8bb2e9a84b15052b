/*
 * Binds party room cards for a party list, using the same row layout as PartyCommonAdapter. It
 * supports five label values and adds a game tag, and it has no compact mode. Each bind fills the
 * cover, online count, host flag and name, mic users, label badge and game tag from one
 * PartyHomeBean. It also registers the poster for child clicks.
 */
package com.syrabex.applive.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveItemHomePartyBinding;
import com.syrabex.applive.server.entiey.PartyHomeBean;
import com.syrabex.applive.server.entiey.PartyHomeHostBean;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libservice.utils.ImageLoader;

public class PartyListAdapter extends BaseViewBindingAdapter<PartyHomeBean, PartyListAdapter.PartyListViewHolder> {

    public PartyListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convertItem(PartyListViewHolder holder, PartyHomeBean item) {
        // With this adapter library, a tap on the poster goes to the item child click listener
        // instead of the item click listener.
        holder.addOnClickListener(R.id.imgPoster);
        // For example, label 0 hides the badge, and 5 shows the recommend drawable. Values 1 to 4
        // map as in the branches below.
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
        if (item.getPartyLabel()==5) {
            holder.binding.imgLabel.setImageResource(R.drawable.live_party_label_recommend);
        }


        ImageLoader.loadRoundImage(holder.binding.imgPoster, item.getCoverUrl(), 8);
        holder.binding.tvPeopleNum.setText(String.valueOf(item.getOnlineUsers()));
        // Host info may be null. In that case the flag is hidden and the name is cleared on this bind.
        PartyHomeHostBean userBasic = item.getUserBasic();
        if (userBasic != null) {
            holder.binding.imgFlag.setVisibility(View.VISIBLE);
            holder.binding.imgFlag.setFlag(userBasic.getCountry());
            holder.binding.tvName.setText(userBasic.getNickname());
        } else {
            holder.binding.imgFlag.setVisibility(View.INVISIBLE);
            holder.binding.tvName.setText("");
        }
        // The mic-user list is handed straight to the people view on every bind.
        holder.binding.partyPeopleView.setData(item.getMicUserList());
        // Any nonzero game type, such as 1 or 3, shows the game tag, and 0 hides it. Setting both
        // states stops a recycled row from keeping the previous room's tag.
        if(item.getGameType()!=0){
            holder.binding.llGameLabel.setVisibility(View.VISIBLE);
        }else{
            holder.binding.llGameLabel.setVisibility(View.GONE);
        }
    }

    @Override
    protected PartyListViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, since the list adds the row itself.
        return new PartyListViewHolder(LiveItemHomePartyBinding.inflate(LayoutInflater.from(context), parent, false));
    }


    static class PartyListViewHolder extends BaseViewHolder {
        /**
         * Kept so binds reach the card's views directly.
         */
        private final LiveItemHomePartyBinding binding;

        public PartyListViewHolder(LiveItemHomePartyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
