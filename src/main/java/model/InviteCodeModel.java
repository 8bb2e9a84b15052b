/*
 * Sends an entered invite code through UserApiRepo but checks a code through ServiceApiRepo, so
 * the two calls go to different repositories.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.request.EnterCodeRequest;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.CheckInviteCodeBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.CheckInviteCodeRequest;

import app.contract.InviteCodeContract;

import io.reactivex.Observable;

/**
 * Entering and checking an invitation code at the server.
 */
public class InviteCodeModel implements InviteCodeContract.InviteCodeApi {

    @Override
    public Observable<NullResult> enterInviteCode(EnterCodeRequest request) {
        // The server's reply is mapped to a fresh NullResult, so callers learn only success or
        // failure and any data the server returned is dropped.
        return UserApiRepo.get().enterInviteCode(request).map(bean -> new NullResult());
    }

    @Override
    public Observable<CheckInviteCodeBean> checkInviteCode(CheckInviteCodeRequest request) {
        return ServiceApiRepo.get().checkInviteCode(request);
    }
}
