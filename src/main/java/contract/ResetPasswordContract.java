package contract;

import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.RecoverPwdRequest;
import com.syrabex.libservice.server.request.SendSmsRequest;

import io.reactivex.Observable;
import mvp.BaseModel;
import mvp.BaseView2;

/**
 * Password reset: country code, the "FIND_PASSWORD" SMS, then the new password.
 */
public interface ResetPasswordContract {

    interface View2 extends BaseView2 {

        void showCountryCode(String areaCode);

        void showSmsSent();

        void showResetSuccess();
    }

    interface Model extends BaseModel {

        /** The country code of the device (its network or SIM, else its locale). */
        Observable<String> loadCountryCode();

        Observable<NullResult> sendSms(SendSmsRequest request);

        Observable<NullResult> recoverPassword(RecoverPwdRequest request);
    }
}
