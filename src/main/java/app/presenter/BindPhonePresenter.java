/*
 * Drives the phone-binding screen by loading a country code, sending a binding SMS and binding the
 * phone with a new password. Each public method builds a request, sends it through the model,
 * passes the stream through bindLifecycle() and hands the single result or error to a private
 * callback that updates the view. The three flows are independent and share no state. Failures are
 * toasted with the exception message, except a failed country-code load, which falls back to "us".
 */
package app.presenter;

import com.blankj.utilcode.util.EncodeUtils;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libbase.utils.LanguageUtil;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.BindPhoneRequest;
import com.syrabex.libservice.server.request.SendSmsRequest;

import contract.BindPhoneContract;

import model.BindPhoneModel;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.View2, BindPhoneContract.Model> {

    public BindPhonePresenter(BindPhoneContract.View2 view) {
        super(view, new BindPhoneModel());
    }

    public void bindPhone(String phone, String areaCode, String code, String newPassword) {
        // The new password is sent as Base64 of its bytes in the platform default charset, for
        // example "abc" becomes "YWJj". The request takes the area code before the phone, unlike
        // this method's parameter order.
        getModel().bindPhone(new BindPhoneRequest(areaCode, phone, code, new String(EncodeUtils.base64Encode(newPassword.getBytes()))))
                .compose(bindLifecycle())
                .subscribe(this::onBindSuccess, this::onBindError);
    }

    private void onBindSuccess(NullResult nullResult) throws Exception {
        getView().showBindSuccess();
    }

    private void onBindError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }

    /**
     * Passes the model's country code to the view. The callback parameter is named phone but
     * carries that code.
     */
    public void loadPhoneNumber() {
        getModel().loadCountryCode()
                .compose(bindLifecycle())
                .subscribe(this::showPhone, this::showPhoneError);

    }

    private void showPhone(String phone) throws Exception {
        getView().showCountryCode(phone);
    }

    // 获取失败时使用默认国家码
    private void showPhoneError(Throwable throwable) throws Exception {
        getView().showCountryCode("us");
    }

    public void sendBindSms(String phone, String areaCode, String recaptchaToken) {
        // The SMS purpose is fixed to "BINDING" and the language comes from LanguageUtil, so
        // callers supply only the area code, phone and recaptcha token.
        getModel().sendSms(new SendSmsRequest(areaCode,
                LanguageUtil.getCurrentLanguage(), phone, "BINDING",
                recaptchaToken))
                .compose(bindLifecycle())
                .subscribe(this::onSmsSent, this::onSmsError);
    }

    private void onSmsSent(NullResult nullResult) throws Exception {
        getView().showSmsSent();
    }

    private void onSmsError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }

}
