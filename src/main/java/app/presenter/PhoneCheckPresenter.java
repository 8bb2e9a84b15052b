/*
 * Backs a phone-entry step. loadAreaCode fills in the country code, falling back to "us" on
 * failure, and checkPhone asks the model whether a number is already registered. Each call sends
 * one request through bindLifecycle() and routes the result to the view. The two flows share no
 * state.
 */
package app.presenter;

import android.annotation.SuppressLint;

import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libservice.server.request.PhoneRegisterRequest;
import com.syrabex.libservice.server.result.PhoneRegisterResult;

import contract.PhoneCheckContract;

import model.PhoneCheckModel;

public class PhoneCheckPresenter extends BasePresenter<PhoneCheckContract.View2, PhoneCheckContract.Model> {

    public PhoneCheckPresenter(PhoneCheckContract.View2 view) {
        super(view, new PhoneCheckModel());
    }

    @SuppressLint("CheckResult")
    public void loadAreaCode() {
        getModel().loadCountryCode()
                .compose(bindLifecycle())
                .subscribe(this::showAreaCode, this::showDefaultAreaCode);
    }

    private void showAreaCode(String areaCode) throws Exception {
        getView().showCountryCode(areaCode);
    }

    // 获取失败时使用默认国家码
    private void showDefaultAreaCode(Throwable throwable) throws Exception {
        getView().showCountryCode("us");
    }

    @SuppressLint("CheckResult")
    public void checkPhone(String areaCode, String phone) {
        // Area code and phone are passed unchanged, without the AreaCodeManager conversion used in
        // the login flow.
        PhoneRegisterRequest request = new PhoneRegisterRequest();
        request.setAreaCode(areaCode);
        request.setPhoneNumber(phone);

        getModel().checkPhone(request)
                .compose(bindLifecycle())
                .subscribe(this::onPhoneChecked, this::onPhoneCheckError);
    }

    private void onPhoneChecked(PhoneRegisterResult phoneRegisterResult) throws Exception {
        // A false booleanResult maps to showNotRegistered, true to showRegistered.
        if (!phoneRegisterResult.isBooleanResult()) {
            getView().showNotRegistered();
        } else {
            getView().showRegistered();
        }
    }

    private void onPhoneCheckError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }
}
