package com.syrabex.applive.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveItemCountrySelectBinding;
import com.syrabex.applive.server.entiey.CountryBean;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libservice.utils.ImageLoader;

/**
 * Binds country or language entries to selectable chips, highlighting the row at the stored
 * selected index. Rows of type 0 show a country name with an optional flag. Other types show a
 * language name only.
 */
public class CountrySelectAdapter extends BaseViewBindingAdapter<CountryBean, CountrySelectAdapter.ViewHolder> {

    /**
     * Index of the highlighted row; -1, the starting value, matches no adapter position, so no row
     * is highlighted.
     */
    private int selectedPosition = -1;

    public CountrySelectAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        LiveItemCountrySelectBinding binding = LiveItemCountrySelectBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    protected void convertItem(CountrySelectAdapter.ViewHolder holder, CountryBean bean) {

        // The highlight compares against the holder's absolute adapter position, so
        // selectedPosition must use that same indexing.
        int position = holder.getAbsoluteAdapterPosition();
        if (position == selectedPosition) {
            holder.binding.bgCountry.setBackgroundResource(R.drawable.live_shape_country_bg_select);
            holder.binding.tvCountry.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.binding.bgCountry.setBackgroundResource(R.drawable.live_shape_country_item_bg);
            holder.binding.tvCountry.setTextColor(ContextCompat.getColor(context, R.color.gray_3));
        }
        // Type 0 is a country entry; any other type value is treated as a language entry.
        if (bean.getType() == 0) {
            holder.binding.tvCountry.setText(bean.getName());
            // An empty or null country code hides the flag, so no flag lookup is done.
            if (TextUtils.isEmpty(bean.getCountry())) {
                holder.binding.imgCountryIcon.setVisibility(View.GONE);
            } else {
                holder.binding.imgCountryIcon.setVisibility(View.VISIBLE);
                // The country code is mapped to a drawable resource by the shared flag manager and
                // loaded into the icon.
                int resId = com.syrabex.libservice.component.image.CountryFlagManager.getInstance().getFlagResId(bean.getCountry());
                ImageLoader.loadResource(holder.binding.imgCountryIcon, resId);
            }
        } else {
            holder.binding.tvCountry.setText(bean.getLanguageName());
            // Language rows always hide the flag, which also resets any flag left visible on a
            // recycled holder.
            holder.binding.imgCountryIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the index; rows pick up the new highlight when they are next bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    static class ViewHolder extends BaseViewHolder {

        private final LiveItemCountrySelectBinding binding;

        public ViewHolder(LiveItemCountrySelectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
