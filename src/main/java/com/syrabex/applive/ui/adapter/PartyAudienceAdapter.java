/*
 * Shows each party room user as a circular avatar tagged with a rich level. convertItem turns the
 * user's raw rich total into a level through the shared price helper, then hands the avatar URL
 * and that level to the avatar view. createViewBindingHolder inflates the row, and the holder
 * keeps the binding for later binds.
 */
package com.syrabex.applive.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveItemPartyRichBinding;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libservice.manager.app.AppPriceHelper;
import com.syrabex.libservice.server.entity.PartyRoomUserBean;

import java.util.List;

public class PartyAudienceAdapter extends BaseViewBindingAdapter<PartyRoomUserBean, PartyAudienceAdapter.PartyAudienceViewHolder> {

    public PartyAudienceAdapter(@NonNull Context context, @NonNull List<PartyRoomUserBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected void convertItem(PartyAudienceViewHolder holder, PartyRoomUserBean item) {
        // The level is worked out again on every bind, so a changed rich total shows its matching
        // level as soon as the row is bound again.
        int level = AppPriceHelper.getInstance().getRichLevel(item.getRichs());
        holder.binding.imgRichAvatar.loadCircleImage(item.getHeadUrl(), R.drawable.ic_placeholder_avatar, 0);
        holder.binding.imgRichAvatar.setPartyLevel(level);
    }

    @Override
    protected PartyAudienceViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout parameters but is not attached, since
        // the list adds the row view itself.
        return new PartyAudienceViewHolder(LiveItemPartyRichBinding.inflate(LayoutInflater.from(context), parent, false));
    }


    static class PartyAudienceViewHolder extends BaseViewHolder {
        /**
         * Kept so that binds reach views directly. The outer adapter can read this private field
         * because the holder is nested inside it.
         */
        private LiveItemPartyRichBinding binding;

        public PartyAudienceViewHolder(LiveItemPartyRichBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
