/*
 * Pairs a view whose only declared callback is showDLocalSuccess, taking no data, with an Api that
 * submits a RechargeDLocalInfoRequest and emits a NullResult.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.RechargeDLocalInfoRequest;

public interface DLocalRechargeContract {

    interface DLocalRechargeView extends BaseView2 {

        void showDLocalSuccess();
    }

    interface DLocalRechargeApi extends BaseModel {

        io.reactivex.Observable<NullResult> submitDLocalInfo(RechargeDLocalInfoRequest request);
    }
}
