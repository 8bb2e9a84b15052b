package com.syrabex.appuser.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserItemLevelPriceBinding;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libservice.server.entity.LevelCharmBean;
import com.syrabex.libservice.server.entity.LevelRichBean;

/**
 * 等级详情列表适配器
 * This class is responsible for displaying a list of levels (either charms or richs)
 * and their prices in the UI.
 */
public class LevelDetailAdapter extends BaseViewBindingAdapter<Object, LevelDetailAdapter.LevelViewHolder> {

    final String charmType = "charm"; // Constant for charm level type
    final String richType = "rich"; // Constant for rich level type
    /**
     * setType must be called before the first bind, because the header row calls type.equals and
     * would throw on null.
     */
    private String type; // Currently selected level type (charm or rich)

    /**
     * Constructor that initializes the adapter with a context.
     *
     * @param context The context of the application.
     */
    public LevelDetailAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void convertItem(LevelViewHolder holder, Object bean) {
        // Change the style of the level and price text based on the position in the list
        if (holder.getAbsoluteAdapterPosition() == 0) {
            holder.binding.tvTitle.setTypeface(Typeface.DEFAULT_BOLD); // Set bold style for the title
            holder.binding.tvPrice.setTypeface(Typeface.DEFAULT_BOLD); // Set bold style for the price

            int size = context.getResources().getDimensionPixelSize(R.dimen.text_dimens_17); // Get text size
            holder.binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            holder.binding.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

            holder.binding.layoutLevel.setBackgroundResource(R.drawable.user_item_shape_user_level_top_bj); // Top background
            // Any type other than the rich string, charm included, gets the bonus label.
            if (type.equals(richType)) {
                holder.binding.tvPrice.setText(context.getString(R.string.user_level_token)); // Set text for rich type
            } else {
                holder.binding.tvPrice.setText(context.getString(R.string.user_level_bonus)); // Set text for charm type
            }
        } else if (holder.getAbsoluteAdapterPosition() == getData().size() - 1) {
            // The typeface is reset explicitly because a recycled header holder would still be
            // bold.
            holder.binding.tvPrice.setTypeface(Typeface.DEFAULT); // Default typeface for the last item
            holder.binding.layoutLevel.setBackgroundResource(R.drawable.user_item_shape_user_level_bottom_bj); // Bottom background
            int size = context.getResources().getDimensionPixelSize(R.dimen.text_dimens_15); // Get text size
            holder.binding.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        } else {
            holder.binding.tvPrice.setTypeface(Typeface.DEFAULT); // Default typeface for other items

            // Alternate background colors for items
            if (holder.getAbsoluteAdapterPosition() % 2 == 0) {
                holder.binding.layoutLevel.setBackgroundColor(ContextCompat.getColor(context, R.color.party_input_user_bg));
            } else {
                holder.binding.layoutLevel.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }

            int size = context.getResources().getDimensionPixelSize(R.dimen.text_dimens_15); // Get text size
            holder.binding.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }

        holder.binding.tvTitle.setVisibility(View.VISIBLE);
        holder.binding.attViewLevel.setVisibility(View.VISIBLE);

        // Handle LevelCharmBean type
        if (bean instanceof LevelCharmBean) {
            LevelCharmBean levelCharmBean = (LevelCharmBean) bean;
            if (holder.getAbsoluteAdapterPosition() == 0) {
                holder.binding.attViewLevel.setVisibility(View.GONE); // Hide AttView for the first item
            } else if (holder.getAbsoluteAdapterPosition() == 1) {
                holder.binding.attViewLevel.setVisibility(View.GONE); // Hide AttView for the second item
                holder.binding.tvTitle.setText("-"); // Placeholder text
                holder.binding.tvPrice.setText("0"); // Placeholder price
            } else {
                holder.binding.attViewLevel.setView(2, levelCharmBean.getCharmsLevel()); // Set view for charms level
                holder.binding.tvPrice.setText(String.valueOf(levelCharmBean.getPrice())); // Set price text
                // From position 2 on, the title is hidden and the level is shown through
                // attViewLevel.
                holder.binding.tvTitle.setVisibility(View.GONE); // Hide the title for other items
            }
        }

        // Handle LevelRichBean type
        if (bean instanceof LevelRichBean) {
            LevelRichBean levelRichBean = (LevelRichBean) bean;

            if (holder.getAbsoluteAdapterPosition() == 0) {
                holder.binding.attViewLevel.setVisibility(View.GONE); // Hide AttView for the first item
            } else if (holder.getAbsoluteAdapterPosition() == 1) {
                holder.binding.attViewLevel.setVisibility(View.GONE); // Hide AttView for the second item
                holder.binding.tvTitle.setText("-"); // Placeholder text
                holder.binding.tvPrice.setText("0"); // Placeholder price
            } else {
                holder.binding.attViewLevel.setView(3, levelRichBean.getRichsLevel()); // Set view for richs level
                holder.binding.tvPrice.setText(String.valueOf(levelRichBean.getPrice())); // Set price text
                holder.binding.tvTitle.setVisibility(View.GONE); // Hide the title for other items
            }
        }
    }

    @Override
    protected LevelViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        // Inflate the layout using view binding
        return new LevelViewHolder(UserItemLevelPriceBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    /**
     * Returns the string representation of the rich type.
     *
     * @return The rich type string.
     */
    public String getRichType() {
        // Callers should pass this exact string to setType so the header comparison matches.
        return richType;
    }

    /**
     * Returns the string representation of the charm type.
     *
     * @return The charm type string.
     */
    public String getCharmType() {
        return charmType;
    }

    /**
     * Sets the current level type (charm or rich).
     *
     * @param type The level type to set.
     */
    public void setType(String type) {
        // This does not rebind anything, so rows already shown keep their old header label until
        // the adapter is refreshed.
        this.type = type;
    }

    /**
     * ViewHolder class for level items in the list.
     */
    static class LevelViewHolder extends BaseViewHolder {
        private final UserItemLevelPriceBinding binding; // View binding for the level item layout

        /**
         * Constructor for the LevelViewHolder.
         *
         * @param itemView The binding for the item view.
         */
        public LevelViewHolder(UserItemLevelPriceBinding itemView) {
            super(itemView.getRoot()); // Pass the root view to the superclass
            this.binding = itemView; // Initialize the binding
        }
    }
}
