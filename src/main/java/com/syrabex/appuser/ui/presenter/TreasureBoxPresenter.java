/*
 * Supplies paged prop lists for a treasure box screen and handles switching a prop's state, buying
 * and renewal. A caller sets listType and propType first; refresh and loadMore read them to choose
 * backpack props (listType 1) or shop props (any other value), twenty per page, and both run
 * fillPropNames on each page before it reaches the pager. pageNumber is the shared page cursor:
 * refresh resets it to 1, loadMore advances it and steps back on error. Buying and renewing post
 * the same BuyPropRequest built from the price id, but only a purchase also refreshes the user
 * home data.
 */
package com.syrabex.appuser.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.appuser.server.entity.TreasureBoxBean;
import com.syrabex.appuser.server.request.BuyPropRequest;
import com.syrabex.appuser.server.request.SwitchPropStateRequest;
import com.syrabex.appuser.server.request.TreasureBoxRequest;
import com.syrabex.appuser.server.result.PayPropResult;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libservice.manager.language.LanguageManager;
import com.syrabex.libservice.server.entity.LanguageBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.impl.bean.NullResult;

import app.contract.TreasurePropContract.TreasurePropApi;
import app.contract.TreasurePropContract.TreasurePropView;
import app.user.UserManager;

import paging.PageRequester;

import io.reactivex.Observable;

import model.TreasureBoxRepoModel;

import java.util.List;

/**
 * 宝箱
 */
public class TreasureBoxPresenter extends BasePresenter<TreasurePropView, TreasurePropApi> implements PageRequester<TreasureBoxBean> {
    /**
     * Read on every page request; 1 selects the backpack endpoint and anything else the shop
     * endpoint, so with the default 0 shop props are listed.
     */
    private int listType;
    /**
     * Copied into every page request; stays 0 if never set.
     */
    private int propType;

    /**
     * Starts at 1, so a loadMore before any refresh asks for page 2.
     */
    private int pageNumber = 1;

    public TreasureBoxPresenter(TreasurePropView view) {
        super(view, new TreasureBoxRepoModel());
    }

    public TreasureBoxPresenter(TreasurePropView view, TreasurePropApi model) {
        super(view, model);
    }

    public void setPropType(int propType) {
        this.propType = propType;
    }


    public void setListType(int listType) {
        this.listType = listType;
    }

    @SuppressLint("CheckResult")
    public void switchPropState(int backPackId, int stateCode) {
        SwitchPropStateRequest request = new SwitchPropStateRequest();
        request.setId(backPackId);
        request.setUseStatusCode(stateCode);
        // The backpack id and state code from the call are passed back to the view on success, so
        // the view can update the matching entry without reading the empty NullResult.
        getModel()
                .switchPropState(request)
                .compose(bindLifecycle())
                .subscribe(nullBean -> onSwitchStateSuccess(backPackId, stateCode, nullBean), this::onSwitchStateError);
    }

    private void onSwitchStateSuccess(int backPackId, int stateCode, NullResult nullBean) throws Exception {
        getView().iViewSwitchPropSuccess(backPackId, stateCode);
    }

    private void onSwitchStateError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }


    @Override
    public Observable<ListResult<TreasureBoxBean>> loadMore() {
        TreasureBoxRequest request = new TreasureBoxRequest();
        // The pre-increment sends the next page; if page 3 fails, doOnError drops the cursor back
        // to 2 so the next loadMore asks for page 3 again.
        request.setPageNumber(++pageNumber);
        request.setPropType(propType);
        request.setPageSize(20);
        if (listType == 1) {
            return getModel()
                    .fetchBackpackProps(request)
                    .doOnNext(this::fillPropNames)
                    .compose(bindLifecycle())
                    .doOnError(e -> pageNumber--);

        }
        return getModel()
                .fetchShopProps(request)
                .doOnNext(this::fillPropNames)
                .compose(bindLifecycle())
                .doOnError(e -> pageNumber--);
    }

    @Override
    public Observable<ListResult<TreasureBoxBean>> refresh() {
        TreasureBoxRequest request = new TreasureBoxRequest();
        // Unlike loadMore there is no doOnError here, so after a failed refresh the cursor simply
        // stays at 1.
        pageNumber = 1;
        request.setPageNumber(pageNumber);
        request.setPropType(propType);
        request.setPageSize(20);
        if (listType == 1) {
            return getModel()
                    .fetchBackpackProps(request)
                    .doOnNext(this::fillPropNames)
                    .compose(bindLifecycle());

        }
        return getModel()
                .fetchShopProps(request)
                .doOnNext(this::fillPropNames)
                .compose(bindLifecycle());
    }

    /**
     * Fills display fields on each bean in place, so the page handed on to the pager already
     * carries them. For each bean, the first entry in language list 8 whose code equals the prop
     * id gives the localized prop name and, from its English text, the tracked name; the first
     * entry in language list 10 whose code equals the gain type gives the gain description. A bean
     * with no match keeps its previous values. The work is beans times entries, e.g. 20 beans
     * against 50 entries is up to 1000 comparisons per list.
     */
    private void fillPropNames(ListResult<TreasureBoxBean> listResult) {
        List<TreasureBoxBean> list = listResult.getList();
        int beanCount = list.size();

        // Each language list is fetched once per page, not once per bean.
        List<LanguageBean> propLans = LanguageManager.getInstance().getLanguageList(8);
        int propLanCount = propLans.size();
        List<LanguageBean> gainLans = LanguageManager.getInstance().getLanguageList(10);
        int gainLanCount = gainLans.size();
        for (int i = 0; i < beanCount; i++) {
            // 匹配真实名字
            for (int j = 0; j < propLanCount; j++) {
                if (list.get(i).getPropId() == propLans.get(j).getCode()) {
                    String name = LanguageManager.getInstance().getLocalizedText(propLans.get(j));
                    list.get(i).setPropName(name);
                    list.get(i).setTrackedName(propLans.get(j).getEn());
                    break;
                }
            }
            // 匹配获取方式
            for (int j = 0; j < gainLanCount; j++) {
                if (gainLans.get(j).getCode() == list.get(i).getGainType()) {
                    String gain = LanguageManager.getInstance().getLocalizedText(gainLans.get(j));
                    list.get(i).setGainTypeDescribe(gain);
                    break;
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    public void buyProp(int priceId, TreasureBoxBean bean) {
        BuyPropRequest request = new BuyPropRequest();
        request.setPriceId(priceId);
        getModel()
                .buyProp(request)
                .compose(bindLifecycle())
                .subscribe(result -> onPropBought(priceId, bean, result), this::onBuyError);
    }

    private void onPropBought(int priceId, TreasureBoxBean bean, PayPropResult propInfo) throws Exception {
        // Refreshes the user home data with both result and error ignored; it is not awaited, so
        // the view hears of the purchase at once, with the backpack id from the purchase result.
        UserManager.getInstance().fetchUserHome().compose(bindLifecycle()).subscribe(TreasureBoxPresenter::ignoreUserBean, TreasureBoxPresenter::ignoreBuyError);
        getView().IViewBuyProp(propInfo.getBackpackId(), priceId, bean);
    }

    private static void ignoreUserBean(UserBean userBean) throws Exception {
    }

    private static void ignoreBuyError(Throwable throwable) throws Exception {
    }

    private void onBuyError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }


    @SuppressLint("CheckResult")
    public void renewProp(int priceId, TreasureBoxBean bean) {
        BuyPropRequest request = new BuyPropRequest();
        request.setPriceId(priceId);
        // Same buyProp call as a purchase; the success path here only informs the view, with no
        // user home refresh.
        getModel()
                .buyProp(request)
                .compose(bindLifecycle())
                .subscribe(result -> onRenewSuccess(priceId, bean, result), this::onRenewError);
    }

    private void onRenewSuccess(int priceId, TreasureBoxBean bean, PayPropResult propInfo) throws Exception {
        getView().IViewRenewalSuccess(priceId, bean);
    }

    private void onRenewError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }
}
