package com.syrabex.mobile.ui.offrechargedialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrabex.libbase.base.dialog.BaseDialog;
import com.syrabex.libservice.manager.recharge.GooglePayManager;
import com.syrabex.libservice.server.entity.ActiveRechargePrice;
import com.syrabex.libservice.server.entity.OffRechargeBean;
import com.syrabex.libservice.ui.adapter.OffRechargeItemAdapter;
import com.syrabex.mobile.R;
import com.syrabex.mobile.databinding.DialogOffRechargeBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The limited-time recharge offer: the offer's discount and text, its price options (a special
 * offer lists coins with their call cards) and a buy button that starts the Google purchase of the
 * chosen option as an offer payment (recharge type 3). The listener hears the position of the
 * offer bought.
 */
public class OffRechargeDialog extends BaseDialog<DialogOffRechargeBinding> {

    /** The recharge type of an offer payment; its success is posted with this type. */
    private static final int RECHARGE_TYPE_OFFER = 3;

    private final OffRechargeBean offer;
    private final int position;
    private final Function1<Integer, Unit> listener;
    private OffRechargeItemAdapter priceAdapter;

    public OffRechargeDialog(@NonNull Activity activity, List<OffRechargeBean> offers, int position,
                             Function1<Integer, Unit> listener) {
        super(activity, R.style.dialogStyle);
        this.position = Math.max(0, Math.min(position, offers.size() - 1));
        this.offer = offers.get(this.position);
        this.listener = listener;
    }

    @Override
    protected void initView() {
        mBinding.tvTitle.setText(offer.getDiscount());
        mBinding.tvDesc.setText(offer.getDesc());
        RecyclerView recyclerView = mBinding.rvPrice;
        if (offer.getPurchaseType() == 2) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(new OffRechargeChildSpecialItemAdapter(offer.getRechargePriceList()));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            priceAdapter = new OffRechargeItemAdapter(mContext, "off_recharge_dialog");
            priceAdapter.bindToRecyclerView(recyclerView);
            priceAdapter.setNewData(offer.getRechargePriceList());
        }
    }

    @Override
    protected void initListener() {
        mBinding.tvBuy.setOnClickListener(this::onBuyClick);
        mBinding.tvClose.setOnClickListener(v -> dismiss());
    }

    private void onBuyClick(View view) {
        List<ActiveRechargePrice> prices = offer.getRechargePriceList();
        if (prices == null || prices.isEmpty()) {
            return;
        }
        int selected = priceAdapter == null ? 0 : priceAdapter.selectedPosition;
        ActiveRechargePrice price = prices.get(Math.min(selected, prices.size() - 1));
        GooglePayManager.getInstance().setRechargeType(RECHARGE_TYPE_OFFER);
        GooglePayManager.getInstance().startRecharge(price.getPriceId(), String.valueOf(price.getPrice()));
        if (listener != null) {
            listener.invoke(position);
        }
        dismiss();
    }
}
