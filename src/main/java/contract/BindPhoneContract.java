package contract;

import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.BindPhoneRequest;
import com.syrabex.libservice.server.request.SendSmsRequest;

import io.reactivex.Observable;
import mvp.BaseModel;
import mvp.BaseView2;

/**
 * Bind a phone number to the account: country code, the "BINDING" SMS, then phone and password.
 */
public interface BindPhoneContract {

    interface View2 extends BaseView2 {

        void showCountryCode(String areaCode);

        void showSmsSent();

        void showBindSuccess();
    }

    interface Model extends BaseModel {

        /** The country code of the device (its network or SIM, else its locale). */
        Observable<String> loadCountryCode();

        Observable<NullResult> sendSms(SendSmsRequest request);

        Observable<NullResult> bindPhone(BindPhoneRequest request);
    }
}
