/*
 * Shows invite-ranking rows from InviteRankBean items. Each row has two coin counts, a circular
 * avatar, a formatted creation time and a nickname. The holder finds its views once by id, and
 * convertItem fills them on every bind, loading the avatar through Glide after the upload path is
 * formatted.
 */
package com.syrabex.appuser.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appuser.R;
import com.syrabex.appuser.server.entity.InviteRankBean;
import com.syrabex.libbase.base.adapter.BaseAdapter;
import com.syrabex.libbase.utils.text.DateUtils;
import com.syrabex.libservice.utils.UrlUtils;

public class InviteRankAdapter extends BaseAdapter<InviteRankBean, InviteRankAdapter.InviteRankViewHolder> {
    public InviteRankAdapter(@NonNull Context context) {
        super(context, R.layout.user_invite_item);
    }

    @Override
    protected void convertItem(InviteRankViewHolder holder, InviteRankBean bean) {
        // The %s format renders a null value as the text "null" instead of failing.
        holder.redDiamondText.setText(String.format("%s", bean.getOtherCoin()));
        holder.blueDiamondText.setText(String.format("%s", bean.getCoin()));

        // The chained result isn't kept. The calls configure requestOptions itself, which is then
        // applied below. Placeholder and error both use the default avatar, and circleCrop makes
        // the image round.
        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.ic_placeholder_avatar).placeholder(R.drawable.ic_placeholder_avatar).circleCrop();
        // The head URL is passed through UrlUtils.formatUploadPath before loading.
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(UrlUtils.formatUploadPath(bean.getHeadUrl())).apply(requestOptions).into(holder.headImage);

        // DateUtils.formatDateDetail turns getCreateTime() into the shown time text.
        holder.timeText.setText(DateUtils.formatDateDetail(bean.getCreateTime()));

        holder.nickNameText.setText(bean.getNickName());

    }

    static class InviteRankViewHolder extends BaseViewHolder {
        ImageView headImage;
        TextView nickNameText;
        TextView timeText;
        TextView redDiamondText;
        TextView blueDiamondText;
        /**
         * Views are found once by id and reused on every bind of this holder.
         */
        public InviteRankViewHolder(View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.ivHead);
            nickNameText = itemView.findViewById(R.id.tvNickName);
            timeText = itemView.findViewById(R.id.tvTime);
            redDiamondText = itemView.findViewById(R.id.tvRedDiamond);
            blueDiamondText = itemView.findViewById(R.id.tvBlueDiamond);
        }
    }

}
