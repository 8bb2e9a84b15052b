/*
 * Registers a new account by phone, password and SMS code, and sends the registration SMS.
 * register builds a type-1 SignUpRequest, attaches device identifiers as JSON and sends it. On
 * success the phone is remembered with its converted code, the user is saved and sent to profile
 * completion. Analytics, RegisterManager and a sticky bus event are then notified in that order.
 * Failures of either call are toasted with the exception message.
 */
package app.presenter;

import android.annotation.SuppressLint;

import com.adjust.sdk.Adjust;
import com.blankj.utilcode.util.EncodeUtils;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libbase.utils.system.SystemUtil;
import com.syrabex.libservice.manager.app.AnalyticsManager;
import com.syrabex.libservice.manager.app.AreaCodeManager;
import com.syrabex.libservice.manager.app.RegisterManager;
import com.syrabex.libservice.server.entity.LoginInfoBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.SendSmsRequest;
import com.syrabex.libservice.server.request.SignUpRequest;
import com.syrabex.libservice.server.request.UserDeviceInfoBean;
import com.dalrivel.rxbus.RxBus;

import contract.RegisterContract;

import model.RegisterModel;

public class RegisterPresenter extends BasePresenter<RegisterContract.View2, RegisterContract.Model> {

    public RegisterPresenter(RegisterContract.View2 view) {
        super(view, new RegisterModel());
    }

    /**
     * Unlike the other SMS senders here, area code, language and purpose all come from the caller,
     * so the caller must supply the purpose string.
     */
    public void sendRegisterSms(String code, String lang,
                                String phone, String registration,
                                String recaptchaToken) {
        getModel().sendSms(new SendSmsRequest(code, lang, phone, registration, recaptchaToken))
                .compose(bindLifecycle())
                .subscribe(this::onSmsSent, this::onSmsError);
    }

    private void onSmsSent(NullResult nullResult) throws Exception {
        getView().showSmsSent();
    }

    private void onSmsError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }

    @SuppressLint("CheckResult")
    public void register(String areaCode, String phone, String password, String authCode) {
        // Uses type 1 with phone, area code and Base64 of the password bytes in the platform
        // default charset, for example "abc" becomes "YWJj". The area code is sent as given,
        // without AreaCodeManager conversion.
        SignUpRequest request = new SignUpRequest(1, phone, areaCode,
                new String(EncodeUtils.base64Encode(password.getBytes())));
        request.setAuthCode(authCode);
        // 埋点信息
        UserDeviceInfoBean userDeviceInfoBean = new UserDeviceInfoBean();
        userDeviceInfoBean.setGpsAdid(KVUtil.get("tagGooglePlayAdId", ""));
        userDeviceInfoBean.setAndroidId(SystemUtil.getDeviceIdentify());
        userDeviceInfoBean.setAdid(Adjust.getAdid());
        request.setDeviceIdReqJson(GsonUtil.toJson(userDeviceInfoBean));
        // 执行请求
        getModel().register(request)
                .compose(bindLifecycle())
                .subscribe(userBean -> onRegisterSuccess(phone, areaCode, userBean), this::onRegisterError);
    }

    private void onRegisterSuccess(String phone, String areaCode, UserBean userBean) throws Exception {
        // The area code is converted through the area code manager before being stored with the
        // phone for the next login.
        String countryCode = AreaCodeManager.getInstance().toCountryCode(areaCode);
        KVUtil.put("tagLoginPhone", new LoginInfoBean(countryCode, phone));

        getModel().saveUser(userBean);
        // Every new account goes to profile completion, with no sex check as in login. The account
        // is logged to analytics with 0, RegisterManager is told, and a sticky register event with
        // the user id as a string is posted.
        getView().toCompleteInfo(userBean);
        AnalyticsManager.getInstance().logAccountRegister(0);

        RegisterManager.getInstance().onRegisterSuccess();

        RxBus.get().postSticky(userBean.getUserId() + "", "tagUserRegister");
    }

    private void onRegisterError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }
}
