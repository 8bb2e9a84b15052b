/*
 * Declares call pricing: fetchCallCharge sends a CallChargeRequest and emits a UserBean, while the
 * view receives the charge as separate numbers.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.request.CallChargeRequest;

/**
 * Describe: 语音、视频通话计费
 */
public interface CallChargeContract {

    interface CallChargeView extends BaseView2 {

        /**
         * The countdown is a boxed Integer, so it may be null; price and beauty are primitive ints
         * and cannot be.
         */
        void showCallCharge(int price, int beauty, Integer countdown);
    }

    interface CallChargeApi extends BaseModel {

        io.reactivex.Observable<UserBean> fetchCallCharge(CallChargeRequest request);
    }
}
