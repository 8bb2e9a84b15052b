/*
 * Lists treasure-box props from the presenter in one vertical list and, for a shop prop, its price
 * options in a horizontal second list. The listType argument is passed to the presenter, picks the
 * adapter mode and decides how taps are handled. In the shop, tapping a row loads that prop's
 * price options, and Buy asks for confirmation before buying at the selected price. In the
 * backpack, the two buttons either switch the prop's use state or renew it with its first price. A
 * successful switch or renewal reloads the list; a successful buy only shows a toast.
 */
package com.syrabex.appuser.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserFragmentTreasurePropBinding;
import com.syrabex.appuser.server.entity.TreasureBoxBean;
import com.syrabex.appuser.ui.adapter.PropBuyTimeAdapter;
import com.syrabex.appuser.ui.adapter.TreasureBoxAdapter;
import com.syrabex.appuser.ui.presenter.TreasureBoxPresenter;
import com.syrabex.appuser.widget.NoticeDialog;
import com.syrabex.libbase.base.fragment.BasePresenterFragment;
import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libservice.server.impl.bean.ListResult;

import app.contract.TreasurePropContract;

/**
 * One page of the treasure box: the shop's props (argument listType 0: pick a time, buy) or the
 * backpack's (listType 1: use, stop using, renew).
 */
@Route(path = "/user/treasure/prop")
public class TreasurePropFragment extends BasePresenterFragment<UserFragmentTreasurePropBinding, TreasureBoxPresenter>
        implements TreasurePropContract.TreasurePropView {

    /**
     * Null until initView runs; refresh relies on this to detect an unready fragment.
     */
    private TreasureBoxAdapter propAdapter;
    private PropBuyTimeAdapter buyTimeAdapter;
    /**
     * 1 means backpack; any other value, including the 0 given when there are no arguments, is
     * treated as the shop.
     */
    private int listType;

    @Override
    protected void initView() {
        // getInt returns 0 for a missing key, and missing arguments also give 0, so the default is
        // always the shop.
        listType = getArguments() == null ? 0 : getArguments().getInt("listType");
        getPresenter().setListType(listType);
        propAdapter = new TreasureBoxAdapter(requireContext());
        propAdapter.setMode(listType == 1 ? TreasureBoxAdapter.MODE_BOX_LIST : TreasureBoxAdapter.MODE_PROP_USE);
        mBinding.rvProps.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.rvProps.setAdapter(propAdapter);
        buyTimeAdapter = new PropBuyTimeAdapter(requireContext());
        mBinding.rvBuyTime.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvBuyTime.setAdapter(buyTimeAdapter);
        propAdapter.setOnItemClickListener(this::onPropClick);
        propAdapter.setOnItemChildClickListener(this::onPropChildClick);
        buyTimeAdapter.setOnItemClickListener(this::onBuyTimeClick);
    }

    @Override
    protected void initData() {
        super.initData();
        refresh();
    }

    /** Loads the first page again (the box shows a page again when it is selected). */
    @SuppressLint("CheckResult")
    public void refresh() {
        // refresh is public and can be called before initView has created the adapter; returning
        // then is harmless, because initData calls refresh again once the view exists.
        if (propAdapter == null) {
            return;
        }
        // On success the loaded page replaces the list. On failure the error's message is shown as
        // a toast.
        getPresenter().refresh().subscribe(this::showProps, error -> iBaseViewShowToast(error.getMessage()));
    }

    private void showProps(ListResult<TreasureBoxBean> result) {
        // Replaces the whole list with the loaded page rather than appending to it.
        propAdapter.setNewData(result.getList());
    }

    /** A shop prop tapped: its buying times show, the first chosen. */
    private void onPropClick(BaseQuickAdapter adapter, View view, int position) {
        // Backpack rows have no time picker, so a row tap there does nothing. Setting position 0
        // before the new data arrives keeps an earlier choice, such as position 3, from pointing
        // past a shorter price list.
        if (listType != 1) {
            buyTimeAdapter.setSelectedPosition(0);
            buyTimeAdapter.setNewData(propAdapter.getItem(position).getPropPriceList());
        }
    }

    private void onBuyTimeClick(BaseQuickAdapter adapter, View view, int position) {
        // Every row is redrawn so that the newly selected time is shown as chosen and the previous
        // one is not.
        buyTimeAdapter.setSelectedPosition(position);
        buyTimeAdapter.notifyDataSetChanged();
    }

    private void onPropChildClick(BaseQuickAdapter adapter, View view, int position) {
        TreasureBoxBean bean = propAdapter.getItem(position);
        int id = view.getId();
        if (listType != 1) {
            if (id == R.id.layoutUsing) {
                // Reference comparison: if the times shown belong to another prop, or none are
                // shown yet, this prop's times are loaded first with position 0 selected. For
                // example, if prop A's times are showing and Buy is tapped on prop B, B's first
                // price is the one confirmed.
                if (buyTimeAdapter.getData() != bean.getPropPriceList()) {
                    onPropClick(adapter, view, position);
                }
                // Requires the prop to have at least one price, because the selected index is read
                // from its price list.
                confirmBuy(bean, bean.getPropPriceList().get(buyTimeAdapter.getSelectedPosition()));
            }
            return;
        }
        // Use button: a prop not in use (isUsed 0) is activated; a prop in use with no prices is
        // deactivated; a prop in use with prices is renewed with its first price.
        if (id == R.id.tvUsing) {
            if (bean.getIsUsed() == 0) {
                getPresenter().switchPropState(bean.getId(), TreasureBoxAdapter.STATE_ACTIVE);
            } else if (ListUtil.isEmpty(bean.getPropPriceList())) {
                getPresenter().switchPropState(bean.getId(), TreasureBoxAdapter.STATE_INACTIVE);
            } else {
                getPresenter().renewProp(bean.getPropPriceList().get(0).getId(), bean);
            }
        } else if (id == R.id.tvCancelUse) {
            // Cancel button reverses this: a prop not in use is renewed with its first price, and
            // a prop in use is deactivated.
            if (bean.getIsUsed() == 0) {
                getPresenter().renewProp(bean.getPropPriceList().get(0).getId(), bean);
            } else {
                getPresenter().switchPropState(bean.getId(), TreasureBoxAdapter.STATE_INACTIVE);
            }
        }
    }

    private void confirmBuy(TreasureBoxBean bean, TreasureBoxBean.PropPriceList price) {
        // The message shows the prop name, the number and the price of the chosen option. Only the
        // positive button closes the dialog and buys, using the price's id.
        new NoticeDialog.NoticeDialogBuilder(requireContext())
                .setContent2(getString(R.string.user_prop_buy_confirm, bean.getPropName(), price.getNum(), price.getPrice()))
                .setPositiveButton(getString(R.string.user_prop_buy), (dialog, which) -> {
                    dialog.dismiss();
                    getPresenter().buyProp(price.getId(), bean);
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .create()
                .show();
    }

    @Override
    public void IViewBuyProp(int backpackId, int priceId, TreasureBoxBean bean) {
        // A purchase only shows a toast and does not reload the list, unlike switch and renewal.
        iBaseViewShowToast(getString(R.string.user_prop_bought, bean.getPropName()));
    }

    @Override
    public void iViewSwitchPropSuccess(int backpackId, int status) {
        // Reloads the list so each row shows the new use state.
        refresh();
    }

    @Override
    public void IViewRenewalSuccess(int priceId, TreasureBoxBean bean) {
        refresh();
    }
}
