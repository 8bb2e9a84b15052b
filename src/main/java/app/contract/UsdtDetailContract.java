/*
 * Declares the Usdt detail screen: fetchCoin emits a CoinBean and fetchUsdtDetails a ListResult of
 * USDTDetailBean, but the view's only declared method is showUsdtBalance, which takes a double.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.appuser.server.entity.USDTDetailBean;
import com.syrabex.appuser.server.request.USDTRechargeRequest;
import com.syrabex.libservice.server.entity.CoinBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.request.CoinRequest;

/**
 * Describe: USDT明细
 */
public interface UsdtDetailContract {

    interface UsdtDetailView extends BaseView2 {
        void showUsdtBalance(double balance);
    }


    interface UsdtDetailApi extends BaseModel {

        io.reactivex.Observable<CoinBean> fetchCoin(CoinRequest request);

        /**
         * Reuses USDTRechargeRequest, the same request type that submitUsdtRecharge in
         * UsdtRechargeContract takes.
         */
        io.reactivex.Observable<ListResult<USDTDetailBean>> fetchUsdtDetails(USDTRechargeRequest request);
    }
}
