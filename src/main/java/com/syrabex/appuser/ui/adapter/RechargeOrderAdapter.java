/*
 * Builds the rows of the recharge order history. Each row shows a currency label derived from
 * dscrowType, the creation time, the coin amount with a plus sign, and a colored status text. The
 * status text is looked up by status code in a language list that is loaded once when the adapter
 * is built and reused for every row.
 */
package com.syrabex.appuser.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appuser.R;
import com.syrabex.appuser.server.entity.EpayOrderBean;
import com.syrabex.libbase.base.adapter.BaseAdapter;
import com.syrabex.libbase.utils.text.DateUtils;
import com.syrabex.libservice.helper.language.LanguageManager;
import com.syrabex.libservice.server.entity.LanguageBean;

import java.util.List;

/**
 * @Desc : 充值订单类型
 */
public class RechargeOrderAdapter extends BaseAdapter<EpayOrderBean, RechargeOrderAdapter.ViewHolder> {
    private LanguageManager languageUtil = new LanguageManager();
    /**
     * Language entries from getBeans(5), fetched in the constructor and shared by all rows for
     * status lookup.
     */
    private List<LanguageBean> data;

    public RechargeOrderAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_recharge_order);
        data = languageUtil.getBeans(5);
    }

    @Override
    protected void convertItem(ViewHolder helper, EpayOrderBean item) {
        int dscrowType = item.getDscrowType();
        // Only dscrowType 1 shows "USDT"; every other value, including 0, shows "USD".
        if (dscrowType == 1) {
            helper.coinTypeView.setText("USDT");
        } else {
            helper.coinTypeView.setText("USD");
        }

        helper.timeView.setText(DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        // The amount is always prefixed with "+", e.g. a coin value of 500 shows "+500".
        helper.costView.setText("+"+item.getCoin());

        int status = item.getStatus();
        // Only statuses 0, 1 and 2 set a color. Any other code sets none, so the text keeps the
        // color last applied to that recycled view.
        switch (status) {
            case 0:
                helper.statusView.setTextColor(Color.parseColor("#FFFEB41A"));
                break;
            case 1:
                helper.statusView.setTextColor(Color.parseColor("#FFFF000C"));
                break;
            case 2:
                helper.statusView.setTextColor(Color.parseColor("#FF999999"));
                break;
        }
        // Uses the numeric status as the key into the language list, so the shown text follows the
        // status code.
        helper.statusView.setText(languageUtil.getTextFromList(status, data));
    }

    public static class ViewHolder extends BaseViewHolder {
        TextView coinTypeView;
        TextView timeView;
        TextView costView;
        TextView statusView;

        public ViewHolder(View view) {
            super(view);
            coinTypeView = view.findViewById(R.id.tvCoinType);
            timeView = view.findViewById(R.id.tvTime);
            costView = view.findViewById(R.id.tvCost);
            statusView = view.findViewById(R.id.tvStatus);
        }
    }
}
