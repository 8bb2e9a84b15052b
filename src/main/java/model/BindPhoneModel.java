/*
 * Bind-phone model: the country code comes from PhoneCheckModel, and the SMS and bind requests go
 * to the service API.
 */
package model;

import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.BindPhoneRequest;
import com.syrabex.libservice.server.request.SendSmsRequest;

import contract.BindPhoneContract;
import io.reactivex.Observable;

/**
 * Bind-phone data: the device's country code, the SMS and the bind request.
 */
public class BindPhoneModel implements BindPhoneContract.Model {

    @Override
    public Observable<String> loadCountryCode() {
        // Delegates to PhoneCheckModel so the phone screens share one way of finding the starting
        // country code.
        return new PhoneCheckModel().loadCountryCode();
    }

    @Override
    public Observable<NullResult> sendSms(SendSmsRequest request) {
        return ServiceApiRepo.get().sendSmsCode(request);
    }

    @Override
    public Observable<NullResult> bindPhone(BindPhoneRequest request) {
        // Answers only NullResult, so the screen learns success or failure, not the bound number.
        return ServiceApiRepo.get().bindPhone(request);
    }
}
