/*
 * Declares the coin exchange screen. The view supplies an int type through getType and receives
 * coin info with a name, a list of rates, and conversion results tagged with the target type. The
 * Api fetches a CoinBean and a ListResult of CoinRateBean, and both convertCoin and convertCoinFee
 * turn a CoinConvertRequest into a CostResultBean.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.appuser.server.entity.CoinRateBean;
import com.syrabex.appuser.server.request.CoinConvertRequest;
import com.syrabex.appuser.server.request.CoinRateRequest;
import com.syrabex.libservice.server.entity.CoinBean;
import com.syrabex.libservice.server.entity.CostResultBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.request.CoinRequest;

import java.util.List;

/**
 * Describe: 币种互相转换
 */
public interface CoinExchangeContract {

    interface CoinExchangeView extends BaseView2 {

        int getType();

        /**
         * The targetType argument lets one callback serve conversions in either direction, since
         * CostResultBean is the same type for all of them.
         */
        void showConvertResult(CostResultBean resultBean, int targetType);

        void hideLoading();

        void showCoinRates(List<CoinRateBean> coinRateBeans);

        void showCoinInfo(String name, CoinBean coinBean);
    }


    interface CoinExchangeApi extends BaseModel {

        io.reactivex.Observable<CoinBean> fetchCoin(CoinRequest request);

        io.reactivex.Observable<CostResultBean> convertCoin(CoinConvertRequest request);

        io.reactivex.Observable<ListResult<CoinRateBean>> fetchCoinRates(CoinRateRequest request);

        /**
         * Same request and result types as convertCoin, so only the method called distinguishes a
         * fee query from a conversion.
         */
        io.reactivex.Observable<CostResultBean> convertCoinFee(CoinConvertRequest request);
    }
}
