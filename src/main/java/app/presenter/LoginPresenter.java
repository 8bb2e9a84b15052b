/*
 * Handles phone login, either by SMS code or by password, plus sending the login SMS. Both login
 * methods fill a SignUpRequest with converted area code and credentials, then share doLogin.
 * doLogin attaches device identifiers and sends the request. On success the typed area code and
 * phone are remembered, the user is saved, and the app routes either to profile completion or to
 * the main screen. A sticky bus event announces which of the two happened. Every failure is
 * toasted with the exception message.
 */
package app.presenter;

import android.annotation.SuppressLint;

import com.adjust.sdk.Adjust;
import com.blankj.utilcode.util.EncodeUtils;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.LanguageUtil;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libbase.utils.system.SystemUtil;
import com.syrabex.libservice.manager.app.AnalyticsManager;
import com.syrabex.libservice.manager.app.AreaCodeManager;
import com.syrabex.libservice.server.entity.LoginInfoBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.SendSmsRequest;
import com.syrabex.libservice.server.request.SignUpRequest;
import com.syrabex.libservice.server.request.UserDeviceInfoBean;
import com.dalrivel.rxbus.RxBus;

import contract.LoginContract;

import model.LoginModel;

public class LoginPresenter extends BasePresenter<LoginContract.View2, LoginContract.Model> {

    public LoginPresenter(LoginContract.View2 view) {
        super(view, new LoginModel());
    }

    public void sendLoginSms(String areaCode, String phone, String recaptchaToken) {
        // The area code goes through AreaCodeManager.toAreaCode before the request is built, and
        // the SMS purpose is fixed to "LOGIN".
        SendSmsRequest sendSmsRequest = new SendSmsRequest(AreaCodeManager.getInstance().toAreaCode(areaCode),
                LanguageUtil.getCurrentLanguage(), phone, "LOGIN", recaptchaToken);
        getModel().sendSms(sendSmsRequest)
                .compose(bindLifecycle())
                .subscribe(this::onSmsSent, this::onSmsError);
    }

    private void onSmsSent(NullResult nullResult) throws Exception {
        getView().showSmsSent();
    }

    private void onSmsError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }

    public void loginWithCode(String phone, String areaCode, String authCode) {
        // Code login and password login differ only in the constructor value (4 versus 2) and
        // which credential is set; both end in doLogin with the raw area code kept for storage.
        SignUpRequest request = new SignUpRequest(4);
        request.setphoneNumber(phone);
        request.setAreaCode(AreaCodeManager.getInstance().toAreaCode(areaCode));
        request.setAuthCode(authCode);

        doLogin(request, phone, areaCode);
    }

    public void loginWithPassword(String phone, String areaCode, String password) {
        SignUpRequest request = new SignUpRequest(2);
        request.setphoneNumber(phone);
        request.setAreaCode(AreaCodeManager.getInstance().toAreaCode(areaCode));
        // Base64 of the password bytes in the platform default charset, for example "abc" becomes
        // "YWJj".
        request.setPassword(
                new String(EncodeUtils.base64Encode(password.getBytes())));

        doLogin(request, phone, areaCode);
    }

    /**
     * Device identifiers are serialized to JSON: the stored Play ad id (empty if never saved), the
     * device identifier and the attribution SDK's adid. doFinally calls onLoginFinished after
     * success, error or disposal, so the view hears about every outcome.
     */
    @SuppressLint("CheckResult")
    private void doLogin(SignUpRequest request, String phone, String areaCode) {
        // 埋点信息
        UserDeviceInfoBean userDeviceInfoBean = new UserDeviceInfoBean();
        userDeviceInfoBean.setGpsAdid(KVUtil.get("tagGooglePlayAdId", ""));
        userDeviceInfoBean.setAndroidId(SystemUtil.getDeviceIdentify());
        userDeviceInfoBean.setAdid(Adjust.getAdid());
        request.setDeviceIdReqJson(GsonUtil.toJson(userDeviceInfoBean));
        getModel().login(request)
                .compose(bindLifecycle())
                .doFinally(this::onLoginComplete)
                .subscribe(userBean -> onLoginSuccess(areaCode, phone, userBean), this::onLoginError);
    }

    private void onLoginComplete() throws Exception {
        getView().onLoginFinished();
    }

    private void onLoginSuccess(String areaCode, String phone, UserBean userBean) throws Exception {
        AnalyticsManager.getInstance().logLogin();
        // Stores the area code as the caller passed it, not the converted value sent to the
        // server, together with the phone under "tagLoginPhone".
        KVUtil.put("tagLoginPhone", new LoginInfoBean(areaCode, phone));

        getModel().saveUser(userBean);
        // A getSex() of 0 routes to profile completion with a sticky register event; any other
        // value goes to the main screen with a sticky login event. The user id is posted as a
        // string, for example 42 becomes "42".
        if (userBean.getSex() == 0) {
            getView().toCompleteInfo(userBean);
            RxBus.get().postSticky(userBean.getUserId() + "", "tagUserRegister");
        } else {
            getView().toMain(userBean);
            RxBus.get().postSticky(userBean.getUserId() + "", "tagUserLogin");
        }
    }

    private void onLoginError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }
}
