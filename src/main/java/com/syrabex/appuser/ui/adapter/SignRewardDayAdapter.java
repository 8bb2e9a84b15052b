/*
 * Renders the seven-day sign-in reward strip. The list is expected to be ordered by day: each
 * row's day label, right margin and layout variant come from its adapter position 0–6. Its prize
 * picture and colors come from its sign status. findPrizePic picks the picture whose type equals
 * the status, and getDayLabel maps the position to a day string. Both the regular and the
 * seventh-day view groups are filled on every bind, and position 6 decides which of the two is
 * visible.
 */
package com.syrabex.appuser.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserItemSignRewardBinding;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libbase.utils.view.ViewUtil;
import com.syrabex.libservice.server.entity.MySignBean;
import com.syrabex.libservice.utils.ImageLoader;

import java.util.List;

/**
 * @Desc : 签到奖励天数
 */
public class SignRewardDayAdapter extends BaseViewBindingAdapter<MySignBean.SignDailyVoList, SignRewardDayAdapter.SignDayViewHolder> {

    public SignRewardDayAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected SignDayViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        UserItemSignRewardBinding binding = UserItemSignRewardBinding
                .inflate(LayoutInflater.from(context), parent, false);
        return new SignDayViewHolder(binding);
    }

    @Override
    protected void convertItem(SignDayViewHolder helper, MySignBean.SignDailyVoList item) {

        // The sign status doubles as the picture-type key, so each status shows its own artwork.
        // When no picture matches, an empty string is passed to the loader.
        String pic = findPrizePic(item.getSignDailyStatus(), item.getPrizeInfoVo().getPrizePicList());

        helper.binding.tvSignDay.setText(getDayLabel(helper.getAbsoluteAdapterPosition()));

        ImageLoader.loadPrizeImage(helper.binding.imgSignIcon, pic);

        helper.binding.tvRewardNumber.setText(String.valueOf(item.getPrizeNum()));

        // The seventh-day group gets the same label, image and count as the regular group. Only
        // visibility, set below, tells them apart.
        helper.binding.tvSevenSignDay.setText(getDayLabel(helper.getAbsoluteAdapterPosition()));

        ImageLoader.loadPrizeImage(helper.binding.imgSevenSignIcon, pic);

        helper.binding.tvSevenRewardNumber.setText(String.valueOf(item.getPrizeNum()));

        // Position 6, the seventh day, shows the larger group and hides the regular one; every
        // other position does the reverse.
        if (helper.getAbsoluteAdapterPosition() == 6) {
            helper.binding.groupSevenSign.setVisibility(View.VISIBLE);
            helper.binding.groupSign.setVisibility(View.GONE);
        } else {
            helper.binding.groupSevenSign.setVisibility(View.GONE);
            helper.binding.groupSign.setVisibility(View.VISIBLE);
        }

        // Positions 3 and 6 get no right margin and all others get 9dp. dp2px converts dp to
        // pixels, e.g. 9dp on a 2.0-density screen becomes 18px.
        if (helper.getAbsoluteAdapterPosition() == 3 || helper.getAbsoluteAdapterPosition() == 6) {
            ViewUtil.setRightMargin(helper.binding.layoutSignRewardBg, SizeUtils.dp2px(0f));
        } else {
            ViewUtil.setRightMargin(helper.binding.layoutSignRewardBg, SizeUtils.dp2px(9f));
        }

        // Status 0 gets the highlighted background with white text. Status 1 shows the check mark
        // with gray_3 text. Statuses 2 and 3 get gray_7 text and no check mark. Any other status
        // leaves the styling from the holder's previous bind.
        if (item.getSignDailyStatus() == 0) {
            helper.binding.layoutSignRewardBg.setBackgroundResource(R.drawable.user_shape_sign_reward_select);
            helper.binding.imgSelectSign.setVisibility(View.GONE);
            helper.binding.tvSignDay.setTextColor(ContextCompat.getColor(context, R.color.white));
            helper.binding.tvRewardNumber.setTextColor(ContextCompat.getColor(context, R.color.white));
            helper.binding.tvSevenSignDay.setTextColor(ContextCompat.getColor(context, R.color.white));
            helper.binding.tvSevenRewardNumber.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (item.getSignDailyStatus() == 1) {
            helper.binding.layoutSignRewardBg.setBackgroundResource(R.drawable.user_shape_sign_reward);
            helper.binding.imgSelectSign.setVisibility(View.VISIBLE);
            helper.binding.tvSignDay.setTextColor(ContextCompat.getColor(context, R.color.gray_3));
            helper.binding.tvRewardNumber.setTextColor(ContextCompat.getColor(context, R.color.gray_3));
            helper.binding.tvSevenSignDay.setTextColor(ContextCompat.getColor(context, R.color.gray_3));
            helper.binding.tvSevenRewardNumber.setTextColor(ContextCompat.getColor(context, R.color.gray_3));

        } else if (item.getSignDailyStatus() == 2 || item.getSignDailyStatus() == 3) {
            helper.binding.layoutSignRewardBg.setBackgroundResource(R.drawable.user_shape_sign_reward);
            helper.binding.imgSelectSign.setVisibility(View.GONE);
            helper.binding.tvSignDay.setTextColor(ContextCompat.getColor(context, R.color.gray_7));
            helper.binding.tvRewardNumber.setTextColor(ContextCompat.getColor(context, R.color.gray_7));
            helper.binding.tvSevenSignDay.setTextColor(ContextCompat.getColor(context, R.color.gray_7));
            helper.binding.tvSevenRewardNumber.setTextColor(ContextCompat.getColor(context, R.color.gray_7));
        }

    }

    static class SignDayViewHolder extends BaseViewHolder {
        private final UserItemSignRewardBinding binding;

        public SignDayViewHolder(UserItemSignRewardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Scans the list in order and returns the first picture whose picType equals status. It
     * returns an empty string when none match or the list is empty.
     */
    private String findPrizePic(int status, List<MySignBean.SignDailyVoList.PrizeInfoVo.PrizePicList> prizePicList) {
        int size = prizePicList.size();
        for (int i = 0; i < size; i++) {
            if (prizePicList.get(i).getPicType() == status) {
                return prizePicList.get(i).getPrizePic();
            }
        }

        return "";
    }


    /**
     * Maps positions 0–6 to their day strings, e.g. position 2 gives R.string.three_day. Any other
     * position yields an empty label.
     */
    private String getDayLabel(int position) {
        String day = "";
        if (position == 0) {
            day = context.getString(R.string.one_day);
        }
        if (position == 1) {
            day = context.getString(R.string.two_day);
        }
        if (position == 2) {
            day = context.getString(R.string.three_day);
        }
        if (position == 3) {
            day = context.getString(R.string.four_day);
        }
        if (position == 4) {
            day = context.getString(R.string.five_day);
        }
        if (position == 5) {
            day = context.getString(R.string.six_day);
        }
        if (position == 6) {
            day = context.getString(R.string.seven_day);
        }
        return day;
    }
}
