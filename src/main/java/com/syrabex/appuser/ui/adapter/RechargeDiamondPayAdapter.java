/*
 * Builds the rows of the recharge dialog's payment-channel list, one row per CodaPayBean. Each
 * row's label and icons come from the bean's type. Type -1 is a card entry and type -2 is a Paypal
 * entry, and both show a local icon. Any other type shows the bean's own name and a remote icon
 * loaded through Glide. Each row's background and divider are then chosen from its position so the
 * rows read as one rounded group. The row layout is registered as a child click, so a tap goes to
 * the adapter's child-click listener.
 */
package com.syrabex.appuser.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appuser.R;
import com.syrabex.appuser.server.entity.CodaPayBean;
import com.syrabex.libbase.base.adapter.BaseAdapter;
import com.syrabex.libbase.utils.image.glide.GlideApp;
import com.syrabex.libservice.utils.UrlUtils;

/**
 * @Desc : 充值钻石支付类型
 */
public class RechargeDiamondPayAdapter extends BaseAdapter<CodaPayBean, RechargeDiamondPayAdapter.PayViewHolder> {

    public RechargeDiamondPayAdapter(@NonNull Context context) {
        super(context, R.layout.user_dialog_recharge_pay);
    }

    @Override
    protected void convertItem(PayViewHolder helper, CodaPayBean item) {
        int channelId = item.getType();
        // Clears any pending Glide request on this recycled icon first, so a remote icon from an
        // earlier bind cannot land after a local resource is set below.
        GlideApp.with(context).clear(helper.payIcon);
        // The card entry is the only case that shows the card-brand and "more" icons, so the other
        // branches must hide them again on recycled rows.
        if (channelId == -1) {
            helper.payNameView.setText("Credit Card / Bank Card");
            helper.payIcon.setImageResource(R.drawable.bg_splash_icon);
            helper.cardIcon.setImageResource(R.drawable.user_recharge_dialog_mastercard);
            helper.cardIcon.setVisibility(View.VISIBLE);
            helper.moreIcon.setImageResource(R.drawable.user_recharge_dialog_more);
            helper.moreIcon.setVisibility(View.VISIBLE);
        } else if (channelId == -2) {
            helper.payNameView.setText("Paypal");
            helper.payIcon.setImageResource(R.drawable.bg_splash_icon);
            helper.cardIcon.setVisibility(View.GONE);
            helper.moreIcon.setVisibility(View.GONE);
        } else {
            // Any type other than -1 or -2 is treated as a server channel: the name is shown as is
            // and the icon path goes through UrlUtils before loading.
            helper.payNameView.setText(item.getName());
            GlideApp.with(context)
                    .load(UrlUtils.formatUploadPath(item.getIconUrl()))
                    .into(helper.payIcon);
            helper.cardIcon.setVisibility(View.GONE);
            helper.moreIcon.setVisibility(View.GONE);
        }

        // Backgrounds depend on position within the whole list. For example, with 3 items,
        // position 0 gets the top-rounded shape and no divider, position 1 the square shape with a
        // divider, and position 2 the bottom-rounded shape with a divider. A single item gets the
        // fully rounded shape and no divider.
        int itemCount = getData().size();
        if (itemCount == 1) {
            helper.payLayout.setBackgroundResource(R.drawable.dialog_selector_corners_14);
            helper.dividerView.setVisibility(View.GONE);
        } else {
            if (helper.getLayoutPosition() == 0) {
                helper.payLayout.setBackgroundResource(R.drawable.dialog_selector_corners_top_back_14);
                helper.dividerView.setVisibility(View.GONE);
            } else if (helper.getLayoutPosition() == itemCount - 1) {
                helper.payLayout.setBackgroundResource(R.drawable.dialog_selector_corners_bottom_back_14);
                helper.dividerView.setVisibility(View.VISIBLE);
            } else {
                helper.payLayout.setBackgroundResource(R.drawable.dialog_selector_corners_not_back);
                helper.dividerView.setVisibility(View.VISIBLE);
            }
        }

        // Registers llPay as a child-click target so the adapter's child-click listener receives
        // taps on the whole row.
        helper.addOnClickListener(R.id.llPay);
    }

    /**
     * Looks up the row's views once per holder, so binding only sets values.
     */
    static class PayViewHolder extends BaseViewHolder {
        LinearLayout payLayout;
        View dividerView;
        TextView payNameView;
        ImageView payIcon;
        ImageView cardIcon;
        ImageView moreIcon;

        public PayViewHolder(View view) {
            super(view);
            payLayout = view.findViewById(R.id.llPay);
            dividerView = view.findViewById(R.id.divider);
            payNameView = view.findViewById(R.id.tvPayName);
            payIcon = view.findViewById(R.id.ivPayType1);
            cardIcon = view.findViewById(R.id.ivPayType2);
            moreIcon = view.findViewById(R.id.ivPayType3);
        }
    }

}
