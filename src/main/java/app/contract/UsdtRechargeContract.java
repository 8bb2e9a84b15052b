/*
 * Pairs submitUsdtRecharge, which sends a USDTRechargeRequest and emits a USDTRechargeBean, with a
 * view that takes that same bean type.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.appuser.server.entity.USDTRechargeBean;
import com.syrabex.appuser.server.request.USDTRechargeRequest;

/**
 * Describe: USDT充值
 */
public interface UsdtRechargeContract {

    interface UsdtRechargeView extends BaseView2 {
        void showUsdtRecharge(USDTRechargeBean bean);
    }


    interface UsdtRechargeApi extends BaseModel {

        io.reactivex.Observable<USDTRechargeBean> submitUsdtRecharge(USDTRechargeRequest request);

    }
}
