/*
 * Backs the password reset screen. The SMS code and the new password go to ServiceApiRepo, while
 * the country code lookup is borrowed from PhoneCheckModel.
 */
package model;

import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.RecoverPwdRequest;
import com.syrabex.libservice.server.request.SendSmsRequest;

import contract.ResetPasswordContract;
import io.reactivex.Observable;

/**
 * Password reset data: the device's country code, the SMS and the new password.
 */
public class ResetPasswordModel implements ResetPasswordContract.Model {

    @Override
    public Observable<String> loadCountryCode() {
        // A new PhoneCheckModel is made on each call and its Observable is returned as is; nothing
        // is cached here.
        return new PhoneCheckModel().loadCountryCode();
    }

    @Override
    public Observable<NullResult> sendSms(SendSmsRequest request) {
        return ServiceApiRepo.get().sendSmsCode(request);
    }

    @Override
    public Observable<NullResult> recoverPassword(RecoverPwdRequest request) {
        return ServiceApiRepo.get().recoverPwd(request);
    }
}
