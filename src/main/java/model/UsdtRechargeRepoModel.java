/*
 * Submits a USDT recharge to UserApiRepo and returns the repository's Observable of
 * USDTRechargeBean unchanged; nothing is checked or kept here.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.entity.USDTRechargeBean;
import com.syrabex.appuser.server.request.USDTRechargeRequest;

import app.contract.UsdtRechargeContract;

import io.reactivex.Observable;

public class UsdtRechargeRepoModel implements UsdtRechargeContract.UsdtRechargeApi {

    @Override
    public Observable<USDTRechargeBean> submitUsdtRecharge(USDTRechargeRequest request) {
        return UserApiRepo.get().submitUsdtRecharge(request);
    }
}
