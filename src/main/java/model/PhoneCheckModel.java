/*
 * Provides the device country code for the phone check screen and forwards the registration check
 * to ServiceApiRepo.
 */
package model;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.syrabex.libbase.base.application.BaseApplication;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.request.PhoneRegisterRequest;
import com.syrabex.libservice.server.result.PhoneRegisterResult;

import java.util.Locale;

import contract.PhoneCheckContract;
import io.reactivex.Observable;

/**
 * Phone check data: the device's country code and the server's "is this number registered".
 */
public class PhoneCheckModel implements PhoneCheckContract.Model {

    @Override
    public Observable<String> loadCountryCode() {
        // Observable.create runs this lookup on each subscription, so a changed SIM or network is
        // picked up the next time.
        return Observable.create(emitter -> {
            String country = null;
            TelephonyManager telephony = (TelephonyManager) BaseApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                // Sources are tried in order: the network country, then the SIM country, then the
                // default locale. Each is used only if the earlier one is empty.
                country = telephony.getNetworkCountryIso();
                if (TextUtils.isEmpty(country)) {
                    country = telephony.getSimCountryIso();
                }
            }
            if (TextUtils.isEmpty(country)) {
                country = Locale.getDefault().getCountry();
            }
            if (TextUtils.isEmpty(country)) {
                // When no source gives a code, the stream errors and emits no value.
                emitter.onError(new IllegalStateException("No country code"));
            } else {
                // Lowercasing with Locale.ROOT avoids locale-specific case rules, so "IN" becomes
                // "in" on every device.
                emitter.onNext(country.toLowerCase(Locale.ROOT));
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<PhoneRegisterResult> checkPhone(PhoneRegisterRequest request) {
        return ServiceApiRepo.get().isPhoneRegister(request);
    }
}
