/*
 * Resets a forgotten password by SMS code. loadPhone fills in the country code, falling back to
 * "us" if the model fails. sendResetSms requests the code, and resetPassword submits phone, code
 * and new password. Each call goes through bindLifecycle() and ends in a view callback. Errors
 * from the SMS and reset calls are toasted with the exception message.
 */
package app.presenter;

import com.blankj.utilcode.util.EncodeUtils;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libbase.utils.LanguageUtil;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.RecoverPwdRequest;
import com.syrabex.libservice.server.request.SendSmsRequest;

import contract.ResetPasswordContract;

import model.ResetPasswordModel;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordContract.View2, ResetPasswordContract.Model> {

    public ResetPasswordPresenter(ResetPasswordContract.View2 view) {
        super(view, new ResetPasswordModel());
    }

    public void loadPhone() {
        getModel().loadCountryCode()
                .compose(bindLifecycle())
                .subscribe(this::showPhone, this::showDefaultPhone);
    }

    /**
     * The parameter is named phone but carries the country code passed to showCountryCode.
     */
    private void showPhone(String phone) throws Exception {
        getView().showCountryCode(phone);
    }

    // 获取失败时使用默认国家码
    private void showDefaultPhone(Throwable throwable) throws Exception {
        getView().showCountryCode("us");
    }

    public void resetPassword(String phone, String newPassword, String code, String areaCode) {
        // The request's argument order differs from this method's: area code, encoded password,
        // phone, code. The password is Base64 of its bytes in the platform default charset.
        getModel().recoverPassword(new RecoverPwdRequest(areaCode, new String(EncodeUtils.base64Encode(newPassword.getBytes())), phone, code))
                .compose(bindLifecycle())
                .subscribe(this::onResetSuccess, this::onResetError);
    }

    private void onResetSuccess(NullResult nullResult) throws Exception {
        getView().showResetSuccess();
    }

    private void onResetError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }

    public void sendResetSms(String areaCode, String phone, String recaptchaToken) {
        // The SMS purpose is fixed to "FIND_PASSWORD" and the language comes from LanguageUtil.
        getModel().sendSms(new SendSmsRequest(areaCode,
                LanguageUtil.getCurrentLanguage(), phone, "FIND_PASSWORD",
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
