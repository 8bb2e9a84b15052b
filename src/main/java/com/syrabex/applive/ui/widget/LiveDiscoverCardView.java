/*
 * Fills one discover card from a DiscoverBean: setData pushes the bean's picture, name, state,
 * country flag and video call price into the bound views. initView sets nothing up, so the card
 * stays empty until setData is called.
 */
package com.syrabex.applive.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.syrabex.applive.databinding.LiveItemDiscoverBinding;
import com.syrabex.libbase.base.view.BaseView;
import com.syrabex.libservice.server.entity.DiscoverBean;
import com.syrabex.libservice.utils.CallChargeText;
import com.syrabex.libservice.utils.ImageLoader;

/**
 * One discover card built in code (the older discover list): the user's picture, name, state,
 * country and call price.
 */
public class LiveDiscoverCardView extends BaseView<LiveItemDiscoverBinding> {

    public LiveDiscoverCardView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
    }

    public void setData(DiscoverBean bean) {
        ImageLoader.load(mBinding.imgPoster, bean.getShowUrl());
        mBinding.tvName.setText(bean.getNickname());
        mBinding.stateView.setState(bean.getState());
        if (TextUtils.isEmpty(bean.getCountry())) {
            mBinding.ivCountry.setVisibility(View.GONE);
        } else {
            mBinding.ivCountry.setFlag(bean.getCountry());
        }
        mBinding.tvOldToken.setVisibility(View.GONE);
        mBinding.tvToken.setText(CallChargeText.formatPrice(bean.getCallVideoPrice(), getContext()));
        // Only a rate of exactly 1 shows the badge; INVISIBLE rather than GONE keeps its space, so
        // the rest of the card does not shift.
        mBinding.imgExcellent.setVisibility(bean.getRate() == 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
