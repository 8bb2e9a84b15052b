/*
 * Groups the view holder for one gift cell inside a class that cannot be instantiated.
 */
package com.syrabex.libservice.component.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrabex.libservice.R;
import com.syrabex.libservice.manager.database.entity.GiftBean;

/**
 * The views of one gift cell of a gift page.
 */
public class GiftHolder {

    /**
     * Private so the outer class is only a namespace for ViewHolder.
     */
    private GiftHolder() {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mImageView;
        public TextView mTvName;
        public TextView mTvPrice;

        /**
         * Looks up the image, name and price views once per cell so binding does not search again.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.imgGift);
            mTvName = itemView.findViewById(R.id.tvGiftName);
            mTvPrice = itemView.findViewById(R.id.tvGiftPrice);
        }

        /**
         * Marks the gift and its cell as selected or not.
         */
        public void setSelected(GiftBean item, boolean selected) {
            // A null gift changes only the cell's look; otherwise the gift's flag is kept in step
            // with the cell.
            if (item != null) {
                item.setSelected(selected);
            }
            itemView.setSelected(selected);
        }
    }
}
