/*
 * Declares the invite-code flow: checkInviteCode emits a CheckInviteCodeBean for a
 * CheckInviteCodeRequest, and enterInviteCode submits an EnterCodeRequest and emits a NullResult.
 * The view reports the check result, success, or an error message string, and can hide loading.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.appuser.server.request.EnterCodeRequest;
import com.syrabex.libservice.server.entity.CheckInviteCodeBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.CheckInviteCodeRequest;

/**
 * Describe: 填写邀请码
 */
public interface InviteCodeContract {

    interface InviteCodeView extends BaseView2 {

        void showCodeEntered();

        void showCodeError(String message);

        void showCodeCheck(CheckInviteCodeBean checkInviteCodeBean);

        void hideLoading();
    }


    interface InviteCodeApi extends BaseModel {
        io.reactivex.Observable<NullResult> enterInviteCode(EnterCodeRequest request);

        io.reactivex.Observable<CheckInviteCodeBean> checkInviteCode(CheckInviteCodeRequest request);
    }
}
