/*
 * Shows GameBean rows as an image with rounded corners of radius 6, plus a badge that is visible
 * only when the game's label is 2. The holder finds both image views once by id.
 */
package com.syrabex.appuser.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appuser.R;
import com.syrabex.libbase.base.adapter.BaseAdapter;
import com.syrabex.libservice.server.entity.GameBean;
import com.syrabex.libservice.utils.ImageLoader;

/**
 * 游戏列表适配器
 */
public class GameListAdapter extends BaseAdapter<GameBean, GameListAdapter.GameListHolder> {

    public GameListAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_game_list);
    }

    @Override
    protected void convertItem(GameListHolder helper, GameBean item) {
        ImageLoader.loadRoundImage(helper.avatarView, item.getUrl(), 6);
        // Both branches set visibility, so a recycled row never keeps another game's badge.
        if (item.getLabel() == 2) {
            helper.badgeView.setVisibility(View.VISIBLE);
        } else {
            helper.badgeView.setVisibility(View.GONE);
        }
    }



    static class GameListHolder extends BaseViewHolder {

        /**
         * Receives the game image from item.getUrl().
         */
        ImageView avatarView;
        // 游戏标签
        ImageView badgeView;


        public GameListHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.img_avatar);
            badgeView = itemView.findViewById(R.id.game_badge);

        }

    }

}
