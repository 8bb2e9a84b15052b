/*
 * Renders RelationBean rows with nickname, gender and age, a creation date, and an avatar carrying
 * a frame and a country badge, plus a remove icon. The holder looks up its views once by id.
 * convertItem fills them and registers the remove icon as a child click, so the owner of the
 * adapter decides what removal does.
 */
package com.syrabex.appuser.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appuser.R;
import com.syrabex.libbase.base.adapter.BaseAdapter;
import com.syrabex.libbase.utils.NumberUtil;
import com.syrabex.libbase.utils.text.DateUtils;
import com.syrabex.libservice.component.AttributionView;
import com.syrabex.libservice.component.PortraitImageView;
import com.syrabex.libservice.component.image.ImageLoader;
import com.syrabex.libservice.server.entity.RelationBean;

public class BlacklistAdapter extends BaseAdapter<RelationBean, BlacklistAdapter.BlacklistHolder> {

    public BlacklistAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_blacklist);
    }

    @Override
    protected void convertItem(BlacklistHolder helper, RelationBean item) {
        helper.nameView.setText(item.getNickname());
        // Birthday is turned into text and parsed back with NumberUtil.parseLong, so
        // setGenderAndAge always receives a long, whatever type the bean returns.
        helper.ageView.setGenderAndAge(item.getSex(), NumberUtil.parseLong(String.valueOf(item.getBirthday())));
        // Shows only the date part of the creation time.
        helper.timeView.setText(DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd"));
        helper.avatarView.loadCircleImage(item.getHeadUrl());
        helper.avatarView.setFrameData(item.getUserPropInfo());
        helper.avatarView.setCircleBorderCountryImage(ImageLoader.getInstance().getCountryImage(item.getCountry()));
        // Clicks on imgRemove go to whatever item-child click listener the owner sets on this
        // adapter.
        helper.addOnClickListener(R.id.imgRemove);
    }

    static class BlacklistHolder extends BaseViewHolder {

        PortraitImageView avatarView;
        TextView nameView;
        AttributionView ageView;
        TextView timeView;
        ImageView removeView;


        /**
         * Each view is found once per inflated row and reused across rebinds.
         */
        public BlacklistHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.img_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            ageView = itemView.findViewById(R.id.tv_age);
            timeView = itemView.findViewById(R.id.tv_time);
            removeView= itemView.findViewById(R.id.imgRemove);
        }

    }

}
