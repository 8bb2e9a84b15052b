/*
 * Declares an order-list screen whose single Api call turns an EpayOrderRequest into a ListResult
 * of EpayOrderBean.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.appuser.server.entity.EpayOrderBean;
import com.syrabex.appuser.server.request.EpayOrderRequest;
import com.syrabex.libservice.server.impl.bean.ListResult;

/**
 * Describe: 充值记录
 */
public interface EpayOrderContract {

    /**
     * Declares nothing beyond BaseView2, so fetchEpayOrders has no dedicated display method here.
     */
    interface EpayOrderView extends BaseView2 {
    }

    interface EpayOrderApi extends BaseModel {
        io.reactivex.Observable<ListResult<EpayOrderBean>> fetchEpayOrders(EpayOrderRequest request);
    }
}
