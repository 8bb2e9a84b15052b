/*
 * Decides where the app goes at launch. loadConfig fetches the server config and compares its
 * build version with the local one, which may show an optional update or a forced update. A forced
 * update halts the flow. Otherwise signUpWithDevice either auto-logs in a saved user or sends the
 * view to login while a guest sign-up runs in the background. A logged-in user is routed by sex to
 * the main screen or profile completion. loadTrackConfig is a separate call that only reports
 * tracking config success or failure to the view.
 */
package app.presenter;

import android.annotation.SuppressLint;

import com.adjust.sdk.Adjust;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libbase.server.entity.TrackConfigurationBean;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libbase.utils.system.SystemUtil;
import com.syrabex.libservice.manager.app.AnalyticsManager;
import com.syrabex.libservice.server.entity.AppVersionBean;
import com.syrabex.libservice.server.entity.ConfigBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.SignUpRequest;
import com.syrabex.libservice.server.request.UserDeviceInfoBean;
import com.syrabex.libservice.utils.UserUtil;
import com.dalrivel.rxbus.RxBus;

import contract.SplashContract;

import model.SplashModel;

public class SplashPresenter extends BasePresenter<SplashContract.View2, SplashContract.Model> {

    public SplashPresenter(SplashContract.View2 view) {
        this(view, new SplashModel());
    }

    public SplashPresenter(SplashContract.View2 view, SplashContract.Model model) {
        super(view, model);
    }

    /**
     * Sends a type-0 sign-up whose success and error handlers are empty, so its outcome never
     * reaches the view.
     */
    @SuppressLint("CheckResult")
    private void signUpGuest() {
        SignUpRequest request = new SignUpRequest(0);

        getModel().signUp(request).subscribe(SplashPresenter::onSignUpSuccess, SplashPresenter::onSignUpError);
    }

    private static void onSignUpSuccess(NullResult nullResult) throws Exception {

    }

    private static void onSignUpError(Throwable throwable) throws Exception {

    }

    @SuppressLint("CheckResult")
    private void signUpWithDevice() {
        // A logged-in user is re-authenticated with the saved token plus device identifiers as
        // JSON. Otherwise the view goes to login at once and a guest sign-up runs alongside.
        if (getModel().isLoggedIn()) {
            SignUpRequest request = new SignUpRequest(UserUtil.getToken());
            // 埋点信息
            UserDeviceInfoBean userDeviceInfoBean = new UserDeviceInfoBean();
            userDeviceInfoBean.setGpsAdid(KVUtil.get("tagGooglePlayAdId", ""));
            userDeviceInfoBean.setAndroidId(SystemUtil.getDeviceIdentify());
            userDeviceInfoBean.setAdid(Adjust.getAdid());
            request.setDeviceIdReqJson(GsonUtil.toJson(userDeviceInfoBean));

            getModel().autoLogin(request)
                    .compose(bindLifecycle())
                    .subscribe(this::onUserLoaded, this::onUserError);
        } else {
            getView().toLogin();
            signUpGuest();
        }
    }

    @SuppressLint("CheckResult")
    public void loadConfig() {
        getModel().loadConfig()
                .compose(bindLifecycle())
                .subscribe(this::onConfigLoaded, this::onConfigError);

    }

    private void onConfigLoaded(ConfigBean configBean) throws Exception {
        System.out.println("requestConfig==>end111");
        AppVersionBean appVersion = configBean.getAppVersion();
        // Example: server build 120 against local 118 prompts an update. If forced, the method
        // returns here and no login runs. If optional, the prompt shows and the flow still
        // continues to signUpWithDevice. Equal or lower builds skip the prompt.
        if (appVersion.getBuildVersion() > getModel().getBuildVersion()) {
            if (appVersion.isForce()) {
                getView().showForceUpdate(appVersion);
                return;
            }

            getView().showUpdate(appVersion);
        }
        signUpWithDevice();
    }



    /**
     * A config failure logs "error_api_config", sends the user to login and toasts the message; no
     * auto-login is attempted.
     */
    private void onConfigError(Throwable throwable) throws Exception {
        System.out.println("requestConfig==>end222");
        throwable.printStackTrace();
        AnalyticsManager.getInstance().logEventName("error_api_config");
        getView().toLogin();
        getView().iBaseViewShowToast(throwable.getMessage());
    }

    private void onUserLoaded(UserBean userBean) throws Exception {
        AnalyticsManager.getInstance().logLogin();
        getModel().saveUser(userBean);
        // Any non-zero sex goes to the main screen with a sticky login event; 0 goes to profile
        // completion with a sticky register event.
        if (userBean.getSex() != 0) {
            getView().toMain();
            RxBus.get().postSticky(userBean.getUserId() + "", "tagUserLogin");
        } else {
            getView().toCompleteInfo();
            RxBus.get().postSticky(userBean.getUserId() + "", "tagUserRegister");
        }
    }

    /**
     * Auto-login failure toasts the message and falls back to the login screen.
     */
    private void onUserError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
        getView().toLogin();
    }
    /**
     * Runs independently of loadConfig; the result only reaches applyTrackConfig or
     * onTrackConfigFailed.
     */
    @SuppressLint("CheckResult")
    public void loadTrackConfig() {
        getModel().loadTrackConfig()
                .subscribe(this::onTrackConfigLoaded, this::onTrackConfigError);
    }

    private void onTrackConfigLoaded(TrackConfigurationBean bean) throws Exception {
        getView().applyTrackConfig(bean);
    }

    private void onTrackConfigError(Throwable throwable) throws Exception {
        getView().onTrackConfigFailed();
    }
}
