/*
 * Pairs the Liver check with a coin fetch: the Api emits a CheckLiverBean for a CheckLiverRequest
 * and a CoinBean for a CoinRequest, and the view has one display method taking each of those
 * result types.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.appuser.server.entity.CheckLiverBean;
import com.syrabex.appuser.server.request.CheckLiverRequest;
import com.syrabex.libservice.server.entity.CoinBean;
import com.syrabex.libservice.server.request.CoinRequest;

/**
 * Describe: 主播审核
 */
public interface LiverCheckContract {

    interface LiverCheckView extends BaseView2 {

        void showCoin(CoinBean coinBean);

        void showLiverCheck(CheckLiverBean checkLiverBean);
    }


    interface LiverCheckApi extends BaseModel {
        io.reactivex.Observable<CheckLiverBean> checkLiver(CheckLiverRequest request);

        io.reactivex.Observable<CoinBean> fetchCoin(CoinRequest request);
    }
}
