/*
 * Shows discounted recharge offers as single-choice cards with discount text, coin amount, a
 * dollar price and a hot badge for the default offer. Tapping a card selects it by its index in
 * the data, redraws the list and records a tracking event with the offer's price id. The event
 * goes under the page name given at construction. The host can also call trackSelectedPrice to log
 * the current selection, and getTrackPage exposes the page name.
 */
package com.syrabex.libservice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.LiveItemOffRechargeBinding;
import com.syrabex.libservice.server.entity.ActiveRechargePrice;
import com.psd.tracker.HcTracker;
import com.psd.tracker.bean.TrackExtBean;
import com.psd.tracker.utils.TrackUtils;

public class OffRechargeItemAdapter extends BaseViewBindingAdapter<ActiveRechargePrice, OffRechargeItemAdapter.OffRechargeItemViewHolder> {
    /**
     * Public and starting at 0, so the first offer is highlighted until a card is tapped or the
     * host writes another index.
     */
    public int selectedPosition;
    private String trackPage;

    public OffRechargeItemAdapter(@NonNull Context context,String trackPage) {
        super(context);
        this.trackPage = trackPage;
    }

    /**
     * 选中
     */
    private void selectPrice(ActiveRechargePrice rechargePrice, View v) {
        // The selection is the item's index in the data, the same value that binding compares
        // against when choosing the card background.
        selectedPosition = indexOfItem(rechargePrice);
        notifyDataSetChanged();
        trackSelectedPrice();
    }

    @Override
    protected void convertItem(OffRechargeItemViewHolder holder, ActiveRechargePrice rechargePrice) {
        holder.binding.tvOff.setText(rechargePrice.discount);
        holder.binding.tvToken.setText(String.valueOf(rechargePrice.getCoin()));
        StringBuilder priceSB=new StringBuilder();
        // The price shows as "$" followed by whatever getPrice returns, with no further
        // formatting.
        priceSB.append("$").append(rechargePrice.getPrice());
        holder.binding.tvPrice.setText(priceSB.toString());

        // Only isDefault == 1 shows the hot badge; any other value hides it.
        if(rechargePrice.isDefault==1){
            holder.binding.ivHot.setVisibility(View.VISIBLE);
        }else {
            holder.binding.ivHot.setVisibility(View.GONE);
        }

        if (selectedPosition == indexOfItem(rechargePrice)) {
            holder.binding.clContent.setBackgroundResource(R.drawable.off_recharge_select_bg);
        } else {
            holder.binding.clContent.setBackgroundResource(R.drawable.off_recharge_not_select_bg);
        }
        // The listener is set on every bind, so a recycled holder always selects the offer it
        // currently shows.
        holder.itemView.setOnClickListener(v -> selectPrice(rechargePrice, v));
    }


    public void trackSelectedPrice(){
        // Reads the offer at selectedPosition, so the data must be non-empty and the index in
        // range. The event is sent under trackPage with "select_gear", "click", -1 and an extra
        // JSON holding priceId.
        ActiveRechargePrice rechargePrice=getData().get(selectedPosition);
        HcTracker.get().track(trackPage, "select_gear", "click", -1L,
                TrackUtils.getTrackExtJsonStr(new TrackExtBean("priceId",rechargePrice.priceId)));
    }

    @Override
    protected OffRechargeItemViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        return new OffRechargeItemViewHolder(LiveItemOffRechargeBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    static class OffRechargeItemViewHolder extends BaseViewHolder {

        private LiveItemOffRechargeBinding binding;

        public OffRechargeItemViewHolder(LiveItemOffRechargeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public String getTrackPage() {
        return trackPage;
    }
}
