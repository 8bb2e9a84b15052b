package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.request.EnterCodeRequest;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.CheckInviteCodeBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.CheckInviteCodeRequest;

import app.contract.InviteCodeContract;

import io.reactivex.b0_2;

/**
 * Entering and checking an invitation code at the server.
 */
public class InviteCodeModel implements InviteCodeContract.InviteCodeApi {

    @Override
    public b0_2<NullResult> enterInviteCode(EnterCodeRequest request) {
        return UserApiRepo.get().enterInviteCode(request).z3(bean -> new NullResult());
    }

    @Override
    public b0_2<CheckInviteCodeBean> checkInviteCode(CheckInviteCodeRequest request) {
        return ServiceApiRepo.get().checkInviteCode(request);
    }
}
