/*
 * Shows the gifts on a user's home page. The display mode, fixed in the constructor, decides
 * whether each gift's name is shown. Every row shows the amount as "x" plus the count, and a
 * picture loaded by Glide from the gift's URL.
 */
package com.syrabex.appuser.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appuser.databinding.UserGiftItemBinding;
import com.syrabex.appuser.server.entity.GiftListDetailBean;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libbase.utils.image.glide.GlideApp;

/**
 * @Desc : 用户主页礼物
 */
public class UserHomeGiftAdapter extends BaseViewBindingAdapter<GiftListDetailBean, UserHomeGiftAdapter.GiftViewHolder> {
    /**
     * MODE_COMPACT hides gift names; MODE_DETAILED shows them.
     */
    public static final int MODE_COMPACT = 1;
    public static final int MODE_DETAILED = 2;

    /**
     * Set only by the constructor. Any value other than MODE_COMPACT is bound the same way as
     * MODE_DETAILED.
     */
    private int displayMode;

    public UserHomeGiftAdapter(@NonNull Context context, int displayMode) {
        super(context);
        this.displayMode = displayMode;
    }

    @Override
    protected void convertItem(UserHomeGiftAdapter.GiftViewHolder helper, GiftListDetailBean item) {

        // Visibility is set in both branches, so a recycled row never keeps the other mode's
        // state.
        if (displayMode == MODE_COMPACT) {
            helper.nameView.setVisibility(View.GONE);
        } else {
            helper.nameView.setVisibility(View.VISIBLE);
            helper.nameView.setText(item.getName());
        }

        // The amount is prefixed with "x", e.g. 3 shows "x3".
        helper.countView.setText(String.format("x%s", item.getAmount()));
        // Glide ties the request to the image view, so a newer load on a recycled holder replaces
        // the earlier one.
        GlideApp.with(context).load(item.getPicUrl()).into(helper.imageView);
    }

    @Override
    protected GiftViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the root's XML layout_width/height
        // apply.
        UserGiftItemBinding binding = UserGiftItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new GiftViewHolder(binding);
    }

    /**
     * Holds the image, name and count views taken from the binding.
     */
    static class GiftViewHolder extends BaseViewHolder {
        ImageView imageView;
        TextView nameView;
        TextView countView;

        public GiftViewHolder(UserGiftItemBinding binding) {
            super(binding.getRoot());
            imageView = binding.image;
            nameView = binding.name;
            countView = binding.tvCount;
        }
    }

}
