package contract;

import com.syrabex.libservice.server.request.PhoneRegisterRequest;
import com.syrabex.libservice.server.result.PhoneRegisterResult;

import io.reactivex.Observable;
import mvp.BaseModel;
import mvp.BaseView2;

/**
 * Phone sign-up check: the presenter finds the country code and asks whether a number is
 * registered; the screen goes on to password login or to sign-up.
 */
public interface PhoneCheckContract {

    interface View2 extends BaseView2 {

        void showAreaCode(String areaCode);

        /** The number is new: on to choosing a password. */
        void navigateToSignUpPwd();

        /** The number is registered: on to the password login. */
        void navigateToPasswordLogin();

        default void showCountryCode(String areaCode) {
            showAreaCode(areaCode);
        }

        default void showRegistered() {
            navigateToPasswordLogin();
        }

        default void showNotRegistered() {
            navigateToSignUpPwd();
        }
    }

    interface Model extends BaseModel {

        /** The country code of the device (its network or SIM, else its locale). */
        Observable<String> loadCountryCode();

        Observable<PhoneRegisterResult> checkPhone(PhoneRegisterRequest request);
    }
}
