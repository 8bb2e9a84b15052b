/*
 * Serves two contracts through one request. chargeCall and fetchCallCharge both send the request
 * to the user API and return the user as changed.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.request.CallChargeRequest;

import app.contract.CallChargeContract;
import app.contract.ChargeContract;

import io.reactivex.Observable;

/**
 * Call price and switches: the server answers the user as changed.
 */
public class CallChargeModel implements ChargeContract.ChargePresenter, CallChargeContract.CallChargeApi {

    @Override
    public Observable<UserBean> chargeCall(CallChargeRequest request) {
        return UserApiRepo.get().chargeCall(request);
    }

    @Override
    public Observable<UserBean> fetchCallCharge(CallChargeRequest request) {
        // Delegates so both contract entry points share one request path; a change to chargeCall
        // changes both.
        return chargeCall(request);
    }
}
