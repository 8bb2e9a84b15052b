package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.request.CallChargeRequest;

import app.contract.CallChargeContract;
import app.contract.ChargeContract;

import io.reactivex.b0_2;

/**
 * Call price and switches: the server answers the user as changed.
 */
public class CallChargeModel implements ChargeContract.ChargePresenter, CallChargeContract.CallChargeApi {

    @Override
    public b0_2<UserBean> chargeCall(CallChargeRequest request) {
        return UserApiRepo.get().chargeCall(request);
    }

    @Override
    public b0_2<UserBean> fetchCallCharge(CallChargeRequest request) {
        return chargeCall(request);
    }
}
