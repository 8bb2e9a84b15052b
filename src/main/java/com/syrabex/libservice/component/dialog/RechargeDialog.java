/*
 * Runs a bottom-sheet recharge picker: a server price grid, an optional reward line for the
 * selected price, and a time-limited offer list read from local storage. initData requests prices.
 * On success, onPriceLoaded fills the grid and then fetches the reward action, which may hide the
 * offer list. show loads the offer list and the balance; when offer data is missing, it posts a
 * request event and reloads when the response event arrives. A price with zero or one pay method
 * is paid directly, while more methods go through a channel-choice dialog. Balance-update and
 * Google payment-success events close the dialog.
 */
package com.syrabex.libservice.component.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrabex.libbase.base.dialog.BaseDialog2;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libbase.utils.view.ActivityUtil;
import com.syrabex.libbase.utils.view.DialogUtil;
import com.syrabex.libbase.widget.layoutManager.MyGridLayoutManager;
import com.syrabex.libbase.widget.layoutManager.MyLinearLayoutManager;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.DialogRechargeBinding;
import com.syrabex.libservice.manager.app.AnalyticsManager;
import com.syrabex.libservice.manager.recharge.GooglePayManager;
import com.syrabex.libservice.manager.recharge.RechargeManager;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.ActiveRechargePrice;
import com.syrabex.libservice.server.entity.OffRechargeBean;
import com.syrabex.libservice.server.entity.RechargeActionBean;
import com.syrabex.libservice.server.entity.RechargeItemBean;
import com.syrabex.libservice.server.entity.RechargePayMethodBean;
import com.syrabex.libservice.server.entity.RechargePriceBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.ui.adapter.FirstRechargeAdapter;
import com.syrabex.libservice.ui.adapter.RechargeAdapter;
import com.syrabex.libservice.utils.UserUtil;
import com.psd.tracker.HcTracker;
import com.dalrivel.rxbus.RxBus;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

import java.util.List;

import kotlin.Unit;

public class RechargeDialog extends BaseDialog2<DialogRechargeBinding> {

    private RechargeAdapter rechargeAdapter;
    private FirstRechargeAdapter firstRechargeAdapter;

    /**
     * The price chosen with the recharge button; it is read only inside onRechargeClick.
     */
    private RechargeItemBean selectItemBean;
    /**
     * Set only when the server returns an action of type 2; while it is null, the reward line
     * stays hidden.
     */
    private RechargeActionBean rechargeActionBean;

    /**
     * Static, so it is shared by every instance: show sets it and dismiss clears it.
     */
    public static boolean isShowing = false;

    /**
     * Once true, dismiss skips the "cancel" tracking click.
     */
    private boolean isClickPay; // 是否点过支付
    private int hintType = 0;
    /**
     * Stays 0 until prices load successfully, then becomes 1; it is passed to every rechargeByType
     * call.
     */
    private int rechargeType;
    /**
     * -1 means no override; any other value replaces the source passed to recordRechargeSource.
     */
    private int forcedPayType = -1;
    private int callSource = 0;


    public RechargeDialog(@NonNull Context context) {
        super(context, R.style.dialogStyle);
    }

    public RechargeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void findView() {
        super.findView();
        // Both adapters are built here because initView and initListener attach and wire them. The
        // recharge adapter gets 2 and this dialog's track name.
        rechargeAdapter = new RechargeAdapter(getContext(), 2, getTrackName());
        firstRechargeAdapter = new FirstRechargeAdapter(getContext());
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        HcTracker.get().trackClick(this, "enter_page");

        // Requests prices with argument 1. The progress bar shows on subscribe and hides on
        // success or error, and the subscription ends with the dialog's destroy event.
        RechargeManager.getInstance()
                .requestRechargePrice2(1)
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .compose(bindUntilEventDestroy())
                .subscribe(this::onPriceLoaded, this::onPriceLoadError);

        RechargeManager.getInstance().markRecharge("click_recharge_page", "");

        // An extra chat-payment click is tracked only when the chat route is in the activity
        // stack.
        if (ActivityUtil.isContainActivity("/message/chat")) {
            HcTracker.get().trackAllFinalClick("PrivateChatActivity", "chatpay_click");
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListener() {

        // Throttled with RxUtil window 1, so a burst of taps starts one payment.
        RxUtil.throttle(mBinding.tvRecharge, 1)
                .subscribe(this::onRechargeClick);

        firstRechargeAdapter.setOnItemClickListener(this::onFirstRechargeItemClick);
        firstRechargeAdapter.setFinishCallback(this::onFirstRechargeClosed);


        rechargeAdapter.setItemClickListener(this::onRechargeItemClick);
    }

    private void onRechargeClick(Object payload) throws Exception {
        selectItemBean = rechargeAdapter.getSelectedItem();
        // With no selected price, nothing is tracked or started and isClickPay stays false.
        if (selectItemBean == null) {
            return;
        }

        HcTracker.get().trackClick(this, selectItemBean.getPriceId());

        startRecharge(selectItemBean);

        isClickPay = true;
    }
    private void onFirstRechargeItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The offer adapter's data is cast to ActiveRechargePrice, the type that
        // showOffRechargePrices supplies.
        ActiveRechargePrice bean = (ActiveRechargePrice) firstRechargeAdapter.getData().get(position);
        onActivePriceClick(bean);
        isClickPay = true;
    }

    private Unit onFirstRechargeClosed() {
        // Offer countdown timers are stopped before dismissing; dismiss clears them again.
        firstRechargeAdapter.clearTimers();
        dismiss();
        return null;
    }

    private void onRechargeItemClick(BaseQuickAdapter adapter, View view, int position) {
        RechargeItemBean bean = rechargeAdapter.getData().get(position);
        // Tapping a grid price only refreshes the reward line; payment starts from the recharge
        // button.
        updateTokenInfo(bean);
    }

    @Override
    protected void initView() {

        DialogUtil.bottomToUp(getWindow());
        // Prices are laid out in a three-column grid, and offers in a vertical list.
        mBinding.recyclerPrice.setLayoutManager(new MyGridLayoutManager(getContext(), 3));
        mBinding.recyclerPrice.setAdapter(rechargeAdapter);

        mBinding.rvFirstRecharge.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL));
        mBinding.rvFirstRecharge.setAdapter(firstRechargeAdapter);
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagUpdateUserMoney")
    public void onUserMoneyUpdated(UserBean bean) {
        // A balance update refreshes the shown coins and then closes the dialog.
        refreshBalance(bean);
        dismiss();
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagPaySuccessOfGoogle")
    public void onGooglePaySuccess(Integer pay) {
        dismiss();
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tag_response_off_recharge_data")
    public void onOffRechargeResponse(String flag) {
        // Responds to the request posted by loadOffRechargeData; reloading rereads the stored data
        // and timestamps.
        loadOffRechargeData();
    }

    private void applyRechargeAction(RechargeActionBean bean) throws Exception {
        // Only action type 2 enables the reward line; other types hide it and leave
        // rechargeActionBean unchanged.
        if (bean.getRechargeActType() != 2) {
            mBinding.llRechargeToken.setVisibility(View.GONE);
            return;
        }

        this.rechargeActionBean = bean;

        mBinding.tvRechargeTokenDes.setText(bean.getDesc());
        mBinding.llRechargeToken.setOnClickListener(view -> onRechargeActionClick(bean, view));

        // The reward line and the offer list are not shown together, so a type-2 action hides the
        // offer list.
        if (mBinding.rvFirstRecharge.getVisibility() == View.VISIBLE) {
            mBinding.rvFirstRecharge.setVisibility(View.GONE);
        }

        // Recomputed for the grid's current selection, which may have been made before the action
        // response arrived.
        updateTokenInfo(rechargeAdapter.getSelectedItem());
    }

    private static void onRechargeActionClick(RechargeActionBean bean, View view) {
        RouteNavigator.navigateByUrlDefault(bean.getLinkUrl());
    }

    private void updateTokenInfo(RechargeItemBean bean) {
        // Hidden when no type-2 action has arrived or when the price has no reward coins.
        if (rechargeActionBean == null || bean.getRewardCoin() <= 0) {
            mBinding.llRechargeToken.setVisibility(View.GONE);
            return;
        }

        mBinding.llRechargeToken.setVisibility(View.VISIBLE);
        // For example, coin 100, giveAmount 20 and rewardCoin 10 give "100+20+10(r)", where r is
        // the reward rate; with giveAmount 0 the result is "100+10(r)".
        StringBuilder builder = new StringBuilder(bean.getCoin() + "");
        if (bean.getGiveAmount() > 0L) {
            builder.append("+" + bean.getGiveAmount());
        }

        builder.append("+" + bean.getRewardCoin() + "("+ bean.getRewardRate() +")");
        mBinding.tvRechargeTokenNum.setText(builder.toString());
    }


    private void recordRechargeSource(int rechargeType) {
        // Every caller here passes 3, and a value set through setForcedPayType takes precedence.
        if (forcedPayType == -1) {
            GooglePayManager.getInstance().setRechargeType(rechargeType);
        } else {
            GooglePayManager.getInstance().setRechargeType(forcedPayType);
        }
    }

    private void showPriceList(RechargePriceBean bean) {
        // A null bean or an empty list leaves the grid as it was.
        if (bean == null || bean.getRechargePriceList().size() <= 0) {
            return;
        }
        List<RechargeItemBean> dataList = bean.getRechargePriceList();
        rechargeAdapter.setNewData(dataList);
        rechargeAdapter.trackSelected();
    }


    private void refreshBalance(UserBean bean) {
        if (bean == null) {
            // A null bean falls back to the stored user, so callers may pass null.
            bean = UserUtil.getUser();
        }
        mBinding.tvToken.setText(String.format("%s", bean.getRechargeCoin()));
    }

    @SuppressLint("CheckResult")
    private void fetchRechargeAction() {
        // Errors are ignored, which leaves the reward line as it was.
        ServiceApiRepo.get()
                .getRechargeAction()
                .compose(bindUntilEventDestroy())
                .subscribe(this::applyRechargeAction, RechargeDialog::ignoreError);
    }

    private void loadOffRechargeData() {
        // Reads the cached offer JSON and two per-user start timestamps in milliseconds, where 0
        // means unset. Each timestamp opens a validity window of validSeconds.
        OffRechargeBean offRechargeBean = GsonUtil.fromJson(KVUtil.get("first_active_recharge_data", ""), OffRechargeBean.class);
        long open_recharge_dialog_time = KVUtil.getUser("off_recharge_first_time", 0L);
        long open_recharge_view_time = KVUtil.getUser("off_recharge_redo_time", 0L);
        // With neither timestamp set or no cached data, an offer request is posted and the method
        // returns; the response event then calls it again.
        if ((open_recharge_dialog_time == 0 && open_recharge_view_time == 0) || offRechargeBean == null) {
            RxBus.get().post("", "tag_request_off_recharge_data");
            return;
        }

        // When both timestamps are set, only one window counts: the redo window for users who have
        // recharged, and the first-time window for users who have not.
        if (open_recharge_dialog_time != 0 && open_recharge_view_time != 0) {
            if (!UserUtil.getUser().getRecharged()) {
                open_recharge_view_time = 0L;
            } else {
                open_recharge_dialog_time = 0L;
            }
        }

        // The first-time offer shows while the user has not recharged and the window is open. For
        // example, validSeconds 600 with a start 300 s ago gives 300000 < 600000. After the
        // reconciliation above, at most one of the two checks can pass.
        if (!UserUtil.getUser().getRecharged() && open_recharge_dialog_time > 0 && System.currentTimeMillis() - open_recharge_dialog_time < offRechargeBean.validSeconds * 1000L) {
            showOffRechargePrices(offRechargeBean);
        }

        // The redo offer shows while its window is open, unless the has_off_recharge flag is set.
        if (open_recharge_view_time > 0 && !KVUtil.getUser("has_off_recharge", false) && System.currentTimeMillis() - open_recharge_view_time < offRechargeBean.validSeconds * 1000L) {
            showOffRechargePrices(offRechargeBean);
        }

    }


    private void showOffRechargePrices(OffRechargeBean offRechargeBean) {
        // A null or empty offer list leaves the offer list as it is.
        if (offRechargeBean.getRechargePriceList() == null || offRechargeBean.getRechargePriceList().size() <= 0) {
            return;
        }
        List<ActiveRechargePrice> dataList = offRechargeBean.getRechargePriceList();

        long open_recharge_dialog_time = KVUtil.getUser("off_recharge_first_time", 0L);
        long open_recharge_view_time = KVUtil.getUser("off_recharge_redo_time", 0L);
        // Repeats the reconciliation from loadOffRechargeData, so the countdown uses the same
        // window that was checked there.
        if (open_recharge_dialog_time != 0 && open_recharge_view_time != 0) {
            if (!UserUtil.getUser().getRecharged()) {
                open_recharge_view_time = 0L;
            } else {
                open_recharge_dialog_time = 0L;
            }
        }

        long downTime = 0;


        // downTime is the remaining milliseconds, start + validSeconds*1000 - now; validSeconds
        // 600 started 100 s ago gives 500000. A validSeconds of Integer.MAX_VALUE is treated as no
        // expiry and uses Integer.MAX_VALUE as the countdown. The 1000L literal keeps the product
        // in long, so it does not overflow int.
        if (open_recharge_dialog_time != 0) {
            if (System.currentTimeMillis() - open_recharge_dialog_time < offRechargeBean.validSeconds * 1000L) {
                if (offRechargeBean.validSeconds == Integer.MAX_VALUE) {
                    downTime = Integer.MAX_VALUE;
                } else {
                    downTime = open_recharge_dialog_time + offRechargeBean.validSeconds * 1000L - System.currentTimeMillis();
                }

            }
        }

        if (open_recharge_view_time != 0) {

            if (System.currentTimeMillis() - open_recharge_view_time < offRechargeBean.validSeconds * 1000L) {
                if (offRechargeBean.validSeconds == Integer.MAX_VALUE) {
                    downTime = Integer.MAX_VALUE;
                } else {
                    downTime = open_recharge_view_time + offRechargeBean.validSeconds * 1000L - System.currentTimeMillis();
                }
            }
        }

        // A closed window leaves downTime at 0, and the items keep their existing countdown
        // values.
        if (downTime != 0) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setDowntime(downTime);
            }
        }

        // The highest offer price is stored on every item as a string; prices 4.99 and 9.99 give
        // "9.99". Because the search starts at 0, a list with no positive price gives "0.0".
        double maxPrice = 0;
        List<ActiveRechargePrice> list = offRechargeBean.getRechargePriceList();
        int len = list.size();
        for (int i = 0; i < len; i++) {
            double price = list.get(i).getPrice();
            if (maxPrice < price) {
                maxPrice = price;
            }
        }
        for (ActiveRechargePrice price : list) {
            price.setMaxPrice(String.valueOf(maxPrice));
        }


        firstRechargeAdapter.setNewData(list);
        // The list is made visible even if applyRechargeAction hid it earlier.
        mBinding.rvFirstRecharge.setVisibility(View.VISIBLE);
    }

    public void setHintType(int type) {
        hintType = type;
        // Only type 1 reveals the hint; other values never hide it.
        if (hintType == 1) {
            mBinding.tvEnoughHint.setVisibility(View.VISIBLE);
        }
    }

    public void showMinPriceHint(int minPrice) {
        // The tip text is the number followed by the R.string.min text.
        String tips = minPrice + mContext.getString(R.string.min);
        mBinding.tvPrice.setText(tips);
        mBinding.tvInsufficientBalance.setVisibility(View.VISIBLE);
        mBinding.tvPrice.setVisibility(View.VISIBLE);
        mBinding.tvEnoughHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Clears the static flag, records a cancel click unless a payment was tapped, and stops
        // the offer countdown timers.
        isShowing = false;

        if (!isClickPay) {
            HcTracker.get().trackClick(this, "cancel");
        }

        firstRechargeAdapter.clearTimers();
    }

    @Override
    public void show() {
        super.show();

        // Each show refreshes the offer list and the balance, then logs an event named by the
        // user's sex: 1 logs recharge_female, and any other value logs recharge_male.
        isShowing = true;

        loadOffRechargeData();

        refreshBalance(UserUtil.getUser());

        int sex = UserUtil.getSex();
        AnalyticsManager.getInstance().logEventName(sex == 1 ? "recharge_female" : "recharge_male");
    }

    private void startRecharge(RechargeItemBean bean) {


        // With no pay methods, the item's own price id and price are used; with exactly one, that
        // method's id and price are used. Both cases dismiss right away.
        if (bean.getPayMethodList() == null || bean.getPayMethodList().size() == 0) {

            RechargeManager.getInstance().rechargeByType(rechargeType, bean.getPriceId(), bean.getPrice());
            recordRechargeSource(3);
            dismiss();
            return;
        }


        if (bean.getPayMethodList().size() == 1) {
            RechargePayMethodBean methodBean = bean.getPayMethodList().get(0);
            RechargeManager.getInstance().rechargeByType(rechargeType, methodBean.getPriceId(), methodBean.getPrice() + "");
            recordRechargeSource(3);
            dismiss();
            return;
        }


        //选择渠道
        RechargeChannelDialog dialog = new RechargeChannelDialog(getContext(), bean, "quick_recharge_window", 3);
        // With several methods, a channel dialog decides. This dialog stays open when pay method 2
        // is chosen and closes for any other.
        dialog.setResultListener(new RechargeChannelDialog.OnPayMethodChosenListener() {
            @Override
            public void onPayMethodChosen(int payMethod) {
                if (payMethod != 2) {
                    dismiss();
                }
            }
        });
        dialog.show();

    }

    private void onActivePriceClick(ActiveRechargePrice priceDTO) {

        // Branches like startRecharge, but each direct payment also marks recharge_action with the
        // price id, and this dialog stays open.
        if (priceDTO.getPayMethodList() == null || priceDTO.getPayMethodList().size() == 0) {
            RechargeManager.getInstance().markRecharge("recharge_action", priceDTO.getPriceId());
            RechargeManager.getInstance().rechargeByType(rechargeType, priceDTO.getPriceId(), priceDTO.getPrice() + "");
            recordRechargeSource(3);

            return;
        }


        if (priceDTO.getPayMethodList().size() == 1) {
            RechargeManager.getInstance().markRecharge("recharge_action", priceDTO.getPriceId());
            RechargePayMethodBean methodBean = priceDTO.getPayMethodList().get(0);
            RechargeManager.getInstance().rechargeByType(rechargeType, methodBean.getPriceId(), methodBean.getPrice() + "");
            recordRechargeSource(3);
            return;
        }


        //选择渠道
        RechargeItemBean bean = new RechargeItemBean();
        // The offer is copied into a RechargeItemBean because the channel dialog takes that type;
        // the price becomes a string.
        bean.setPayMethodList(priceDTO.getPayMethodList());
        bean.setPrice(priceDTO.price + "");
        bean.setCoin(priceDTO.coin);
        bean.setGiveAmount(priceDTO.giveAmount);
        bean.setPriceId(priceDTO.priceId);
        bean.setSortNum(priceDTO.sortNum);
        bean.setIsDefault(priceDTO.isDefault);
        bean.setCallCardCount(priceDTO.callCardCount);
        bean.setBuyType(priceDTO.buyType);
        RechargeChannelDialog dialog = new RechargeChannelDialog(getContext(), bean, "quick_recharge_window", 3);
        dialog.setResultListener(new RechargeChannelDialog.OnPayMethodChosenListener() {
            @Override
            public void onPayMethodChosen(int payMethod) {
                if (payMethod != 2) {
                    dismiss();
                }
            }
        });
        dialog.show();

    }

    /**
     * Used by fetchRechargeAction, so a failed action request has no visible effect.
     */
    private static void ignoreError(Throwable throwable) throws Exception {
    }

    private void onPriceLoaded(RechargePriceBean dataList) throws Exception {
        // An empty result shows a toast and leaves rechargeType unchanged; the action is fetched
        // in either case.
        if (dataList == null || dataList.getRechargePriceList().size() == 0) {
            showToast(getContext().getString(R.string.data_empty));
        } else {
            rechargeType = 1;
            showPriceList(dataList);
        }

        fetchRechargeAction();
    }

    private void onPriceLoadError(Throwable throwable) throws Exception {
        // On error, the same empty-data toast shows and the action request is skipped.
        showToast(getContext().getString(R.string.data_empty));
    }

    private void hideLoading() throws Exception {
        mBinding.progressBar.setVisibility(View.GONE);
    }

    private void showLoading(io.reactivex.disposables.Disposable disposable) throws Exception {
        mBinding.progressBar.setVisibility(View.VISIBLE);
    }


    public void setForcedPayType(int type) {
        // Affects only later payments, through recordRechargeSource.
        forcedPayType = type;
    }

    public void setCallSource(int source) {
        callSource = source;
    }

    @Override
    protected int getCallSource() {
        // Returns the value set by setCallSource, which is 0 by default.
        return callSource;
    }

    @Override
    public String getTrackName() {
        // The recharge adapter receives this same name, and the channel dialogs are given the same
        // literal.
        return "quick_recharge_window";
    }

    public boolean isPayClicked() {
        // True once a price or offer has been tapped for payment; nothing resets it for the
        // dialog's lifetime.
        return isClickPay;
    }
}
