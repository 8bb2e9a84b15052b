/*
 * Serves a token bonus screen: loadCoinBalance pushes consumption records to the view, while
 * refresh and loadMore implement PageRequester for a paged list of 15 items per page. The type
 * field, set through setType, picks the endpoint: 1 uses fetchTokenBonusHistory, and any other
 * value, including the default 0, uses fetchTokenBonusDetails. The view supplies the filter type
 * and time range for every page request.
 */
package com.syrabex.appuser.ui.presenter;

import com.syrabex.appuser.server.entity.CoinDetailBean;
import com.syrabex.appuser.server.request.TokenBonusDetailRequest;
import com.syrabex.libbase.base.presenter.Presenter;
import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libservice.server.impl.bean.ListResult;

import app.contract.TokenBonusContract;

import paging.PageRequester;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import model.TokenBonusModel;

import java.util.List;

public class CoinDetailPresenter extends Presenter<TokenBonusContract.TokenBonusView, TokenBonusContract.TokenBonusApi> implements PageRequester<CoinDetailBean> {

    /**
     * Last page requested; refresh resets it to 1 and loadMore advances it, stepping back when a
     * request fails.
     */
    private int pageNumber = 1;
    private int type;

    public CoinDetailPresenter(TokenBonusContract.TokenBonusView view) {
        this(view, new TokenBonusModel());
    }

    public CoinDetailPresenter(TokenBonusContract.TokenBonusView view, TokenBonusContract.TokenBonusApi model) {
        super(view, model);
    }

    public void loadCoinBalance() {
        // Errors are only printed, so the view gets no call when this load fails.
        getModel().fetchConsumptions().compose(bindLifecycle()).subscribe(this::showCoinDetails, Throwable::printStackTrace);
    }

    private void showCoinDetails(List tokenConsumptions) throws Exception {
        getView().showConsumptions(tokenConsumptions);
    }

    @Override
    public Observable<ListResult<CoinDetailBean>> refresh() {
        // The assignment inside the argument list resets pageNumber to 1 before the request is
        // built, so the following loadMore asks for page 2.
        TokenBonusDetailRequest request = new TokenBonusDetailRequest(getView().getType(),
                getView().getTimeRange(), pageNumber = 1, 15);
        if (this.type == 1) {
            return getModel().fetchTokenBonusHistory(request).compose(bindLifecycle()).flatMap(this::onDetailsLoadedV1);
        } else {
            return getModel().fetchTokenBonusDetails(request).compose(bindLifecycle()).flatMap(this::onDetailsLoadedV2);
        }
    }

    private ObservableSource<ListResult<CoinDetailBean>> onDetailsLoadedV1(ListResult<CoinDetailBean> result) throws Exception {
        // An empty first page hides the view's loading indicator; the result is still emitted
        // unchanged to the paging caller.
        if (ListUtil.isEmpty(result.getList())) {
            getView().hideLoading();
        }
        return Observable.just(result);
    }

    private ObservableSource<ListResult<CoinDetailBean>> onDetailsLoadedV2(ListResult<CoinDetailBean> result) throws Exception {
        if (ListUtil.isEmpty(result.getList())) {
            getView().hideLoading();
        }
        return Observable.just(result);
    }

    @Override
    public Observable<ListResult<CoinDetailBean>> loadMore() {
        // 请求下一页
        TokenBonusDetailRequest request = new TokenBonusDetailRequest(
                getView().getType(),
                getView().getTimeRange(),
                ++pageNumber,
                15
        );
        // Example: after refresh and two loadMore calls pageNumber is 3; if page 3 fails,
        // doOnError returns it to 2 so the next loadMore asks for page 3 again.
        if (this.type == 1) {
            return getModel().fetchTokenBonusHistory(request).compose(bindLifecycle()).doOnError(e -> pageNumber--);
        }
        return getModel().fetchTokenBonusDetails(request).compose(bindLifecycle()).doOnError(e -> pageNumber--);
    }

    public void setType(int type) {
        this.type = type;
    }
}
