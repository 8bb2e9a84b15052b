/*
 * Declares the token-bonus screen: the details and history calls share TokenBonusDetailRequest and
 * emit a ListResult of CoinDetailBean, while the argument-less fetchConsumptions emits a List of
 * ConsumptionBean, the only list type the view displays.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.appuser.server.entity.CoinDetailBean;
import com.syrabex.appuser.server.request.TokenBonusDetailRequest;
import com.syrabex.libservice.server.entity.ConsumptionBean;
import com.syrabex.libservice.server.impl.bean.ListResult;

import java.util.List;

public interface TokenBonusContract {

    interface TokenBonusView extends BaseView2 {

        void showConsumptions(List<ConsumptionBean> consumptions);

        String getTimeRange();

        void hideLoading();

        /**
         * Boxed Integer, so it may return null, unlike the int getType of CoinExchangeView.
         */
        Integer getType();
    }

    interface TokenBonusApi extends BaseModel {

        io.reactivex.Observable<ListResult<CoinDetailBean>> fetchTokenBonusDetails(TokenBonusDetailRequest request);

        io.reactivex.Observable<ListResult<CoinDetailBean>> fetchTokenBonusHistory(TokenBonusDetailRequest request);

        io.reactivex.Observable<List<ConsumptionBean>> fetchConsumptions();
    }
}
