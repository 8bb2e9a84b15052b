/*
 * Forwards the payer details request for a dLocal recharge to UserApiRepo and hands back its
 * Observable unchanged, keeping no state of its own.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.RechargeDLocalInfoRequest;

import app.contract.DLocalRechargeContract;

import io.reactivex.Observable;

/**
 * The payer's details dLocal needs.
 */
public class DLocalRechargeModel implements DLocalRechargeContract.DLocalRechargeApi {

    @Override
    public Observable<NullResult> submitDLocalInfo(RechargeDLocalInfoRequest request) {
        return UserApiRepo.get().submitDLocalInfo(request);
    }
}
