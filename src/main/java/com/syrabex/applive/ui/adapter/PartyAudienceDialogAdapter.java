/*
 * Binds party audience rows in a dialog: avatar with frame, country flag, name, gender and age,
 * medal, and charm and rich levels. Both levels come from the shared price helper, which converts
 * the raw charm and rich totals. The public displayMode field chooses how the level badges appear,
 * and it is read at bind time. A change therefore reaches each row only when that row is bound
 * next.
 */
package com.syrabex.applive.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveItemPartyAudienceBinding;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libservice.manager.app.AppPriceHelper;
import com.syrabex.libservice.server.entity.PartyRoomUserBean;

import java.util.List;

public class PartyAudienceDialogAdapter extends BaseViewBindingAdapter<PartyRoomUserBean, PartyAudienceDialogAdapter.PartyAudienceDialogViewHolder> {
    /**
     * 0 by default, so both level badges show unless a caller sets the mode to 1.
     */
    public int displayMode = 0;

    public PartyAudienceDialogAdapter(@NonNull Context context, @NonNull List<PartyRoomUserBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected void convertItem(PartyAudienceDialogViewHolder holder, PartyRoomUserBean item) {
        holder.binding.imgAvatar.loadCircleImage(item.getHeadUrl(), R.drawable.ic_placeholder_avatar,0);
        holder.binding.imgAvatar.setFrameData(item.getAvatarFrame());
        holder.binding.flagView.setFlag(item.getCountry());
        holder.binding.tvName.setText(item.getNickname());
        // In mode 1 only one attribute is shown, chosen by the user's sex
        if (displayMode == 1) {
            // For example, sex 1 shows only the charm level, and any other value, such as 0 or 2,
            // shows only the rich level. Each branch sets both visibilities because a recycled row
            // may carry the other state.
            if (item.getSex() == 1) {
                holder.binding.attrCharm.setVisibility(View.VISIBLE);
                holder.binding.attrRich.setVisibility(View.GONE);
                // Only the visible badge gets a value. The hidden one keeps its earlier value
                // while it stays gone.
                holder.binding.attrCharm.setValue(AppPriceHelper.getInstance().getCharmLevel(item.getCharms()));
            } else {
                holder.binding.attrCharm.setVisibility(View.GONE);
                holder.binding.attrRich.setVisibility(View.VISIBLE);
                holder.binding.attrRich.setValue(AppPriceHelper.getInstance().getRichLevel(item.getRichs()));
            }
        } else {
            // Outside mode 1 both level values are filled in and both are shown.
            holder.binding.attrCharm.setVisibility(View.VISIBLE);
            holder.binding.attrRich.setVisibility(View.VISIBLE);
            holder.binding.attrCharm.setValue(AppPriceHelper.getInstance().getCharmLevel(item.getCharms()));
            holder.binding.attrRich.setValue(AppPriceHelper.getInstance().getRichLevel(item.getRichs()));
        }
        holder.binding.genderAgeView.setData(item.getSex(), item.getBirthday());
        holder.binding.imgMedal.setMedalUrl(item.getMedal());
    }

    @Override
    protected PartyAudienceDialogViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, because the list adds the row itself.
        return new PartyAudienceDialogViewHolder(LiveItemPartyAudienceBinding.inflate(LayoutInflater.from(context), parent, false));
    }


    static class PartyAudienceDialogViewHolder extends BaseViewHolder {
        /**
         * Nested and private, yet still readable by the outer adapter in convertItem.
         */
        private final LiveItemPartyAudienceBinding binding;

        public PartyAudienceDialogViewHolder(LiveItemPartyAudienceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
