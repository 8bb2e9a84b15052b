/*
 * Declares prop buying and management: buyProp emits a PayPropResult, switchPropState emits a
 * NullResult, and the shop and backpack listings both emit a ListResult of TreasureBoxBean. Every
 * view callback takes an int list position first, followed by the new state or status and, for buy
 * and renewal, the TreasureBoxBean.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.appuser.server.entity.TreasureBoxBean;
import com.syrabex.appuser.server.request.BuyPropRequest;
import com.syrabex.appuser.server.request.SwitchPropStateRequest;
import com.syrabex.appuser.server.request.TreasureBoxRequest;
import com.syrabex.appuser.server.result.PayPropResult;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.impl.bean.NullResult;

/**
 * Describe: 购买道具相关
 */
public interface TreasurePropContract {

    interface TreasurePropView extends BaseView2 {

        /**
         * Receives both an int state and the bean, while buyProp itself emits a PayPropResult, so
         * the bean passed here is not that result.
         */
        void IViewBuyProp(int position, int state, TreasureBoxBean treasureBoxBean);

        /**
         * Takes only the position and status, with no bean, matching switchPropState, which emits
         * only a NullResult.
         */
        void iViewSwitchPropSuccess(int position, int status);

        void IViewRenewalSuccess(int position, TreasureBoxBean treasureBoxBean);
    }


    interface TreasurePropApi extends BaseModel {

        io.reactivex.Observable<PayPropResult> buyProp(BuyPropRequest buyPropRequest);

        /**
         * 切换道具状态
         */
        io.reactivex.Observable<NullResult> switchPropState(SwitchPropStateRequest request);

        io.reactivex.Observable<ListResult<TreasureBoxBean>> fetchShopProps(TreasureBoxRequest request);

        /**
         * The backpack uses the same TreasureBoxRequest and ListResult type as fetchShopProps.
         */
        io.reactivex.Observable<ListResult<TreasureBoxBean>> fetchBackpackProps(TreasureBoxRequest request);
    }
}
