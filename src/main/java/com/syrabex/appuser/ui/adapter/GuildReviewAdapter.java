/*
 * Binds each guild member's GuildUserResult.GuildUserData into a review row. The row shows actual
 * and expected bonus and points, live duration, ID, name, avatar and a progress drawable. Every
 * styled view's selected or enabled state follows !isExit(), so a member who is leaving looks
 * different from one who stays. Tapping a row routes to that member's home page through ARouter.
 * createViewBindingHolder inflates the generated binding, and the holder keeps it so convertItem
 * reaches the views directly.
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
import com.syrabex.appuser.databinding.UserItemGuildManageReviewBinding;
import com.syrabex.appuser.server.result.GuildUserResult;
import com.syrabex.appuser.util.ProgressDrawableUtils;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;

/**
 * 审核Adapter
 */
public class GuildReviewAdapter extends BaseViewBindingAdapter<GuildUserResult.GuildUserData, GuildReviewAdapter.ReviewViewHolder> {
    public GuildReviewAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void convertItem(ReviewViewHolder holder, GuildUserResult.GuildUserData bean) {

        //true离开  false留在公会
        holder.itemView.setSelected(!bean.isExit());
        // All five text views and the row root take the same !isExit() value, so any state-list
        // colors or backgrounds switch together.
        holder.binding.tvActualBonus.setSelected(!bean.isExit());
        holder.binding.tvActualPoints.setSelected(!bean.isExit());
        holder.binding.tvExpectedBonus.setSelected(!bean.isExit());
        holder.binding.tvExpectedPoints.setSelected(!bean.isExit());
        holder.binding.tvId.setSelected(!bean.isExit());

        holder.binding.tvActualBonus.setText(String.valueOf(bean.getActualBonus()));
        holder.binding.tvActualPoints.setText(String.valueOf(bean.getActualPoint()));
        holder.binding.tvExpectedBonus.setText(String.valueOf(bean.getBonus()));
        holder.binding.tvExpectedPoints.setText(String.valueOf(bean.getPoint()));
        // Duration is shown with a fixed unit suffix. For example, a liveTime of 45 becomes "45
        // min".
        holder.binding.tvDuration.setText(String.format("%s min", String.valueOf(bean.getLiveTime())));
        holder.binding.tvId.setText(String.format("ID:%s", String.valueOf(bean.getUserNumber())));
        holder.binding.tvName.setText(String.valueOf(bean.getNickname()));
        holder.binding.head.setData(bean);
        holder.binding.tvStar.setEnabled(!bean.isExit());
        // The text is a single space, so the progress drawable placed at the end is the visible
        // content. Enabled state follows the same !isExit() rule as above.
        holder.binding.tvStar.setText(" ");
        Drawable progressDrawable = ProgressDrawableUtils.getProgressDrawable(bean.getProgress());
        // setCompoundDrawables uses the drawable's existing bounds, so the drawable returned for
        // bean.getProgress() needs its bounds set before this call.
        holder.binding.tvStar.setCompoundDrawables(null, null, progressDrawable, null);
        // The listener is set again on every bind, so a recycled row opens the user it currently
        // shows and not the one it showed before.
        holder.itemView.setOnClickListener(v -> openUserHome(bean, v));
    }

    /**
     * Builds the "/user/home" route and passes the member's userId as a long extra named "userId".
     */
    private static void openUserHome(GuildUserResult.GuildUserData bean, View v) {
        //跳转主页
        ARouter.getInstance()
                .build("/user/home")
                .withLong("userId", bean.getUserId())
                .navigation();
    }

    @Override
    protected ReviewViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        // The binding is inflated against the parent without attaching it. The RecyclerView
        // attaches the row itself and takes layout params from the parent.
        return new ReviewViewHolder(UserItemGuildManageReviewBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    static class ReviewViewHolder extends BaseViewHolder {
        UserItemGuildManageReviewBinding binding;

        /**
         * Keeping the binding lets convertItem reach every view without findViewById lookups.
         */
        public ReviewViewHolder(@NonNull UserItemGuildManageReviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
