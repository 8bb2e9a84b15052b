/*
 * Binds guild member rows whose selected state, on the row and on several text views, is on while
 * the member has not exited. showTags controls whether the completion tag and the star are
 * visible. The star shows a progress drawable built from the member's progress. Tapping a row
 * opens the /user/home route with that member's userId.
 */
package com.syrabex.appuser.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appuser.databinding.UserItemGuildManageCurrentBinding;
import com.syrabex.appuser.server.result.GuildUserResult;
import com.syrabex.appuser.util.ProgressDrawableUtils;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;

/**
 * 公会管理适配器当前表
 */
public class GuildCurrentAdapter extends BaseViewBindingAdapter<GuildUserResult.GuildUserData, GuildCurrentAdapter.GuildCurrentHolder> {

    /**
     * False by default; setShowTags only stores the value, so rows change on their next bind.
     */
    private boolean showTags;

    public GuildCurrentAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected GuildCurrentHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        return new GuildCurrentHolder(
                UserItemGuildManageCurrentBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void convertItem(GuildCurrentHolder helper, GuildUserResult.GuildUserData item) {

        // Selected means isExit is false.
        helper.itemView.setSelected(!item.isExit());
        helper.itemView.setSelected(!item.isExit());
        helper.binding.tvBonus.setSelected(!item.isExit());
        helper.binding.tvPoints.setSelected(!item.isExit());
        helper.binding.tvId.setSelected(!item.isExit());
        helper.binding.tvStar.setSelected(!item.isExit());

        helper.binding.tvTagCompletion.setVisibility(showTags ? View.VISIBLE : View.GONE);
        helper.binding.tvStar.setVisibility(showTags ? View.VISIBLE : View.GONE);
        helper.binding.head.setData(item);
        helper.binding.tvName.setText(item.getNickname());
        // A userNumber of 1234 shows as "ID:1234".
        helper.binding.tvId.setText(String.format("ID:%s", String.valueOf(item.getUserNumber())));
        helper.binding.tvBonus.setText(String.valueOf(item.getBonus()));
        helper.binding.tvPoints.setText(String.valueOf(item.getPoint()));
        // A liveTime of 45 shows as "45 min".
        helper.binding.tvDuration.setText(String.format("%s min", String.valueOf(item.getLiveTime())));
        // The star text is a single space; what it shows comes from the drawable set on the next
        // lines.
        helper.binding.tvStar.setText(" ");
        // setCompoundDrawables draws with the bounds the drawable already has, so the drawable
        // returned here needs its bounds set to be visible.
        Drawable progress = ProgressDrawableUtils.getProgressDrawable(item.getProgress());
        helper.binding.tvStar.setCompoundDrawables(null, null, progress, null);


        // A new listener capturing this row's item is set on every bind, so a recycled row opens
        // the member it currently shows.
        helper.itemView.setOnClickListener(view -> openUserHome(item, view));

    }


    /**
     * Builds the /user/home route with the member's userId as a long extra and navigates to it.
     */
    private static void openUserHome(GuildUserResult.GuildUserData item, View v) {
        ARouter.getInstance().build("/user/home")
                .withLong("userId", item.getUserId())
                .navigation();
    }

    public void setShowTags(boolean showTags) {
        this.showTags = showTags;
    }

    /**
     * Keeps the inflated binding so convertItem can reach every field without id lookups.
     */
    static class GuildCurrentHolder extends BaseViewHolder {

        UserItemGuildManageCurrentBinding binding;

        public GuildCurrentHolder(@NonNull UserItemGuildManageCurrentBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

}
