/*
 * Feeds a ViewPager with pages of gifts, where each page in mList becomes a RecyclerView grid of
 * four columns built by the inner PageAdapter. Each bound cell is styled by mStyleType, reported
 * to the view-holder callback with the gift's hashCode, and wired so that a tap on a real gift
 * reaches the select listener. Because getItemPosition always returns POSITION_NONE, every
 * notifyDataSetChanged rebuilds all pages from the current lists and style.
 */
package com.syrabex.libservice.component.gift;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.syrabex.libservice.R;
import com.syrabex.libservice.manager.database.entity.GiftBean;
import com.syrabex.libservice.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the gift panel: each page is a grid of up to eight gifts (four a row). Every cell
 * made is reported with its gift's hashCode, and taps on a gift go to the select listener.
 */
public class GiftAdapter extends PagerAdapter {

    private final Context mContext;
    /**
     * One inner list per page; setList copies the given pages into this list.
     */
    private final List<List<GiftBean>> mList = new ArrayList<>();
    private int mStyleType = GiftPageDialog.STYLE_LIGHT;
    private OnViewHolderCallBack mOnViewHolderCallBack;
    private OnSelectGiftListener mOnSelectGiftListener;

    public GiftAdapter(Context context) {
        mContext = context;
    }

    public void setStyleType(int styleType) {
        mStyleType = styleType;
    }

    public void setOnViewHolderCallBack(OnViewHolderCallBack callBack) {
        mOnViewHolderCallBack = callBack;
    }

    public void setOnSelectGiftListener(OnSelectGiftListener listener) {
        mOnSelectGiftListener = listener;
    }

    public List<List<GiftBean>> getList() {
        return mList;
    }

    /**
     * Returns null instead of throwing for an index outside the pages.
     */
    public List<GiftBean> get(int index) {
        if (index < 0 || index >= mList.size()) {
            return null;
        }
        return mList.get(index);
    }

    public void setList(List<List<GiftBean>> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so this identity check is
        // enough.
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every page as changed, so the pager destroys and re-creates all pages after
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView page = new RecyclerView(mContext);
        // Four columns: a page of 8 gifts lays out as 2 rows.
        page.setLayoutManager(new GridLayoutManager(mContext, 4));
        page.setAdapter(new PageAdapter(mList.get(position)));
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private class PageAdapter extends RecyclerView.Adapter<GiftHolder.ViewHolder> {

        private final List<GiftBean> gifts;

        PageAdapter(List<GiftBean> gifts) {
            // Keeps the page's list itself, so later changes to that list show up when the grid is
            // bound again.
            this.gifts = gifts;
        }

        @NonNull
        @Override
        public GiftHolder.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_gift_page, parent, false);
            return new GiftHolder.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull GiftHolder.ViewHolder holder, int position) {
            GiftBean item = gifts.get(position);
            // The backpack's placeholder (a gift with no id) shows an empty cell.
            boolean empty = item.isMyGift() && item.getId() == 0;
            // INVISIBLE rather than GONE keeps the placeholder's slot in the grid.
            holder.itemView.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
            // Dark style gets white text, any other style dark gray.
            int textColor = mStyleType == GiftPageDialog.STYLE_DARK ? Color.WHITE : Color.DKGRAY;
            holder.mTvName.setTextColor(textColor);
            holder.mTvName.setText(item.getName());
            holder.mTvPrice.setTextColor(textColor);
            // Owned gifts show their count, e.g. count 3 shows "x3"; other gifts show their coin
            // price.
            holder.mTvPrice.setText(item.isMyGift() ? "x" + item.getCount() : String.valueOf(item.getCoin()));
            ImageLoader.loadImage(holder.mImageView, item.getPic());
            // The cell's selected look comes from the gift's own flag, so selection survives
            // rebinding.
            holder.itemView.setSelected(item.isSelected());
            if (mOnViewHolderCallBack != null) {
                // The key passed on is the gift's hashCode, not its position.
                mOnViewHolderCallBack.onViewHolder(holder, item.hashCode());
            }
            holder.itemView.setOnClickListener(v -> {
                // The gift is the one captured at bind time; taps on a placeholder are ignored.
                if (!empty && mOnSelectGiftListener != null) {
                    mOnSelectGiftListener.onSelectGift(holder, item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return gifts.size();
        }
    }

    public interface OnViewHolderCallBack {
        void onViewHolder(GiftHolder.ViewHolder holder, int code);
    }

    public interface OnSelectGiftListener {
        void onSelectGift(GiftHolder.ViewHolder holder, GiftBean item);
    }
}
