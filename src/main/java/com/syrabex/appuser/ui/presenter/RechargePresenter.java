/*
 * Drives the recharge screen: each load method pulls one piece of data from the repository model
 * (or from ServiceApiRepo for proxy users), binds it to the view lifecycle, and passes the result
 * to a matching view call. Banner, VIP notice, recharge action, proxy user and mock picture loads
 * swallow errors in empty handlers, while coin, price and dLocal order failures show the error
 * message as a toast. Buying goes through handleRechargeItem, which picks Google Pay or a dLocal
 * order by method code; the dLocal path shows loading while the order is created, then opens the
 * returned redirect URL.
 */
package com.syrabex.appuser.ui.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.syrabex.appuser.R;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libservice.manager.recharge.GooglePayManager;
import com.syrabex.libservice.manager.recharge.RechargeManager;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.CoinBean;
import com.syrabex.libservice.server.entity.MockPicRechargeItemBean;
import com.syrabex.libservice.server.entity.RechargeActionBean;
import com.syrabex.libservice.server.entity.RechargeItemBean;
import com.syrabex.libservice.server.entity.RechargePriceBean;
import com.syrabex.libservice.server.entity.VipRechargeNoticeBean;
import com.syrabex.libservice.server.request.CoinRequest;
import com.syrabex.libservice.server.result.CreateDLocalOrderResult;
import com.syrabex.libservice.utils.UserUtil;

import io.reactivex.disposables.Disposable;

import app.contract.RechargeContract.RechargeApi;
import app.contract.RechargeContract.RechargeView;

import model.RechargeRepoModel;

import java.util.List;

public class RechargePresenter extends BasePresenter<RechargeView, RechargeApi> {

    public RechargePresenter(RechargeView view) {
        this(view, new RechargeRepoModel());
    }

    public RechargePresenter(RechargeView view, RechargeApi repo) {
        super(view, repo);
    }

    @SuppressLint("CheckResult")
    public void loadBanners() {
        // Errors go to an empty handler, so a failed banner load leaves the view unchanged and
        // raises nothing.
        getModel()
                .fetchBanners()
                .compose(bindLifecycle())
                .subscribe(this::showBanners, RechargePresenter::ignoreBannerError);
    }

    private void showBanners(List bannerBeanList) throws Exception {
        getView().iViewRequestBannersSuccess(bannerBeanList);
    }

    private static void ignoreBannerError(Throwable e) throws Exception {
    }

    @SuppressLint("CheckResult")
    public void loadVipNotice() {
        getModel()
                .fetchVipNotice()
                .compose(bindLifecycle())
                .subscribe(this::showVipNotice, RechargePresenter::ignoreVipError);
    }

    private void showVipNotice(VipRechargeNoticeBean noticeBean) throws Exception {
        getView().showVipNotice(noticeBean);
    }

    private static void ignoreVipError(Throwable e) throws Exception {
    }

    @SuppressLint("CheckResult")
    public void loadRechargeAction() {
        getModel()
                .fetchRechargeAction()
                .compose(bindLifecycle())
                .subscribe(this::showRechargeAction, RechargePresenter::ignoreRechargeError);
    }

    private void showRechargeAction(RechargeActionBean rechargeActionBean) throws Exception {
        getView().showRechargeAction(rechargeActionBean);
    }

    private static void ignoreRechargeError(Throwable e) throws Exception {
    }

    private void showCoins(CoinBean coinBean) throws Exception {
        getView().showCoin(coinBean);
    }

    @SuppressLint("CheckResult")
    public void loadCoins() {
        // Asks for the balance of the coin type "DIAMOND" only.
        getModel()
                .fetchCoin(new CoinRequest("DIAMOND"))
                .compose(bindLifecycle())
                .subscribe(this::showCoins, this::onCoinError);
    }

    private void onCoinError(Throwable throwable) throws Exception {
        // Prints the stack trace as well as showing the message, unlike the silent loaders in this
        // class.
        throwable.printStackTrace();
        getView().iBaseViewShowToast(throwable.getMessage());
    }

    @SuppressLint("CheckResult")
    public void loadProxyUser() {
        ServiceApiRepo.get()
                .getProxyUser()
                .compose(bindLifecycle())
                .subscribe(this::showProxyUsers, RechargePresenter::ignoreProxyError);
    }

    private void showProxyUsers(List users) throws Exception {
        getView().showProxyUsers(users);
    }

    private static void ignoreProxyError(Throwable e) throws Exception {
    }

    public void handleRechargeItem(int method, RechargeItemBean info) {
        // Method 1 starts a Google Pay purchase with the item's price id and price; method 3
        // creates a dLocal order from the price id alone; any other code, such as 2, only shows
        // the data_empty toast.
        if (method == 1) {
            GooglePayManager.getInstance().startRecharge(info.getPriceId(), info.getPrice());
        } else if (method == 3) {
            submitDLocalOrder(info.getPriceId());
        } else {
            getView().iBaseViewShowToast(R.string.data_empty);
        }
    }

    @SuppressLint("CheckResult")
    public void loadMockPicRecharge() {
        getModel()
                .fetchMockPicRecharge()
                .compose(bindLifecycle())
                .subscribe(this::showMockPicRecharge, RechargePresenter::ignoreMockPicError);
    }

    /**
     * No body, so a failed mock picture recharge load is silent.
     */
    private static void ignoreMockPicError(Throwable e) throws Exception {
    }

    private void showMockPicRecharge(MockPicRechargeItemBean item) throws Exception {
        // Three guards in turn: a null item, an empty picture URL or an empty skip URL each drop
        // the result with nothing shown, since TextUtils.isEmpty is true for both null and "".
        if (item == null) {
            return;
        }
        if (TextUtils.isEmpty(item.getPicUrl())) {
            return;
        }
        if (TextUtils.isEmpty(item.getSkipUrl())) {
            return;
        }
        getView().showMockPicRecharge(item);
    }

    @SuppressLint("CheckResult")
    public void loadRechargePrices() {
        // doOnSubscribe sits after bindLifecycle here, so loading shows when the downstream
        // subscribe starts; doFinally hides it on success, error or disposal.
        getModel()
                .fetchRechargePrices()
                .compose(bindLifecycle())
                .doOnSubscribe(this::onPriceStart)
                .doFinally(this::onPriceFinish)
                .subscribe(this::showRechargePrices, this::onPriceError);
    }

    private void onPriceStart(Disposable disposable) throws Exception {
        getView().iBaseViewShowLoading();
    }

    private void onPriceFinish() throws Exception {
        getView().iBaseViewHideLoading();
    }

    private void showRechargePrices(RechargePriceBean bean) throws Exception {
        // A null bean or an empty price list both end in the data_empty toast instead of showing
        // prices.
        if (bean != null && bean.getRechargePriceList().size() != 0) {
            getView().showRechargePrices(bean);
        } else {
            getView().iBaseViewShowToast(R.string.data_empty);
        }
    }

    private void onPriceError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }

    @SuppressLint("CheckResult")
    public void submitDLocalOrder(String priceId) {
        // The success handler is static and makes no view call: it hands the order's redirect URL
        // to RechargeManager, so on success the only view change is the loading hidden by
        // doFinally.
        getModel()
                .createDLocalOrder(priceId)
                .doOnSubscribe(this::onDLocalOrderStart)
                .doFinally(this::onDLocalOrderFinish)
                .compose(bindLifecycle())
                .subscribe(RechargePresenter::openRedirectUrl, this::onDLocalOrderError);
    }

    private void onDLocalOrderStart(Disposable disposable) throws Exception {
        getView().iBaseViewShowLoading();
    }

    private void onDLocalOrderFinish() throws Exception {
        getView().iBaseViewHideLoading();
    }

    private static void openRedirectUrl(CreateDLocalOrderResult result) throws Exception {
        RechargeManager.getInstance().openWebUrl(result.getRedirectUrl());
    }

    private void onDLocalOrderError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        getView().iBaseViewShowToast(throwable.getMessage());
    }

    // 检查手机号绑定状态
    public void checkPhoneBinding() {
        String phoneNumber = UserUtil.getUser().getPhoneNumber();
        boolean tagNotRemind = KVUtil.getUser("tagUserBindPhoneNotRemind", false);
        // The view is called only when the user has no phone number and the flag stored under
        // tagUserBindPhoneNotRemind is false, which is also its default when never stored; either
        // a number or a true flag makes this method do nothing.
        if (TextUtils.isEmpty(phoneNumber) && !tagNotRemind) {
            getView().hideRechargeLoading();
        }
    }
}
