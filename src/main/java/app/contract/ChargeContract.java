/*
 * Declares the call-charging contract: the model charges a call from a CallChargeRequest and emits
 * the updated UserBean, and the view shows coin and diamond counts.
 */
package app.contract;

import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.request.CallChargeRequest;

import app.mvp.BaseModel;
import app.mvp.BaseView2;

/**
 * 描述：通话花费
 */
public interface ChargeContract {
    interface ChargeView extends BaseView2 {
        void showChargeResult(int coins, int diamonds);
    }

    interface ChargePresenter extends BaseModel {
        io.reactivex.Observable<UserBean> chargeCall(CallChargeRequest request);
    }
}
