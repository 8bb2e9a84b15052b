/*
 * Shows a list of GameBean entries: an entry with a non-null banner list renders as a banner
 * carousel, and every other entry renders as a game tile. getItemType picks the view type from the
 * bean. createMultiViewHolder builds either a BannerView created in code or an inflated game
 * layout, and convertItem branches on the holder's class to fill it. Game tiles show an image, a
 * name, a label badge, a slogan and a participant count capped at "999+".
 */
package com.syrabex.applive.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveItemGameListBinding;
import com.syrabex.libbase.base.adapter.BaseMultiAdapter;
import com.syrabex.libbase.base.application.BaseApplication;
import com.syrabex.libservice.component.banner.BannerView;
import com.syrabex.libservice.server.entity.GameBean;
import com.syrabex.libservice.server.request.BannerRequestEnum;
import com.syrabex.libservice.utils.ImageLoader;

import java.util.Arrays;

public class LiveGameListAdapter extends BaseMultiAdapter<GameBean, BaseViewHolder> {

    /**
     * View type values returned by getItemType and checked in createMultiViewHolder.
     */
    private static final int TYPE_GAME = 0;
    private static final int TYPE_BANNER = 1;


    public LiveGameListAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createMultiViewHolder(ViewGroup parent, int viewType) {
        // The banner is created in code, so its layout params are set here: full width, wrapping
        // height, dp_5 side margins, no top margin and a dp_10 bottom margin. It requests game
        // page banners.
        if (viewType == TYPE_BANNER) {
            BannerView bannerView = new BannerView(context);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(BaseApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_5),
                    0,
                    BaseApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_5),
                    BaseApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_10));
            bannerView.setLayoutParams(layoutParams);
            bannerView.setBannerRequestEnum(BannerRequestEnum.BannerGamePage.INSTANCE);
            return new BannerViewHolder(bannerView);
        }
        return new GameViewHolder(LiveItemGameListBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected int getItemType(int position) {
        GameBean gameBean = getItem(position);
        // Any non-null banner list, even an empty one, makes the row a banner.
        if (gameBean.getBannerBeans() != null) {
            return TYPE_BANNER;
        }
        return TYPE_GAME;
    }

    @Override
    protected void convertItem(BaseViewHolder viewHolder, GameBean item) {
        // Dispatch uses the holder's class, which matches getItemType because each view type
        // creates exactly one holder class.
        if (viewHolder instanceof BannerViewHolder) {
            ((BannerViewHolder) viewHolder).bannerView.setData(item.getBannerBeans());
        } else {
            GameViewHolder holder = ((GameViewHolder) viewHolder);
            // The game image is loaded with rounded corners of radius 8.
            ImageLoader.loadRoundImage(holder.binding.imgGame, item.getUrl(), 8);
            holder.binding.name.setText(item.getName());
            // Label 1 shows the hot badge and label 2 the new badge. Any other label clears the
            // badge image.
            if (item.getLabel() == 1) holder.binding.badge.setImageResource(R.drawable.live_game_badge_hot);
            else if (item.getLabel() == 2) holder.binding.badge.setImageResource(R.drawable.live_game_badge_new);
            else holder.binding.badge.setImageDrawable(null);
            if (!TextUtils.isEmpty(item.getSlogan())) {
                // The slogan view takes a list, so the single slogan is wrapped in a one-element
                // list. An empty slogan clears the old text.
                holder.binding.slogan.setText(Arrays.asList(item.getSlogan()));
            } else {
                holder.binding.slogan.setText(Arrays.asList(""));
                holder.binding.slogan.setText("");
            }
            // Counts up to 999 are shown as they are; for example, 1200 becomes "999+".
            // Concatenating the empty string turns the int into text.
            if (item.getUsers() <= 999) {
                holder.binding.participateNum.setText(item.getUsers() + "");
            }else {
                holder.binding.participateNum.setText("999+");
            }
        }
    }

    /**
     * Wraps the inflated game tile binding.
     */
    static class GameViewHolder extends BaseViewHolder {

        private final LiveItemGameListBinding binding;

        public GameViewHolder(LiveItemGameListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for the banner row, in which the BannerView is itself the item view.
     */
    static class BannerViewHolder extends BaseViewHolder {

        private final BannerView bannerView;

        public BannerViewHolder(BannerView bannerView) {
            super(bannerView);
            this.bannerView = bannerView;
        }
    }
}
