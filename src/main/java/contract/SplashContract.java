package contract;

import com.syrabex.libbase.server.entity.TrackConfigurationBean;
import com.syrabex.libservice.server.entity.AppVersionBean;
import com.syrabex.libservice.server.entity.ConfigBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.SignUpRequest;

import io.reactivex.Observable;
import mvp.BaseModel;
import mvp.BaseView2;

/**
 * Splash: the presenter loads the config, checks for an update and logs a stored user in; the
 * screen routes on and shows the dialogs.
 */
public interface SplashContract {

    interface View2 extends BaseView2 {

        void goLogin();

        void goCompleteInfo();

        void navigateNext();

        void showUpdateDialog(AppVersionBean appVersion);

        void postUpdateSticky(AppVersionBean appVersionBean);

        void saveTrackConfig(TrackConfigurationBean trackConfig);

        void onEmptyCallback();

        void showExitDialog(String exitContent);

        void showAreaRestricted();

        void showErrorDialog(String text);

        /** No stored login, or it failed: to the login page. */
        default void toLogin() {
            goLogin();
        }

        /** Logged in with a complete profile: on to main (or where the launch link points). */
        default void toMain() {
            navigateNext();
        }

        /** Logged in, profile not complete yet. */
        default void toCompleteInfo() {
            goCompleteInfo();
        }

        /** A forced update blocks the start: the update dialog is all that is left. */
        default void showForceUpdate(AppVersionBean appVersion) {
            showUpdateDialog(appVersion);
        }

        /** An optional update does not block: it is handed on to the main screen. */
        default void showUpdate(AppVersionBean appVersion) {
            postUpdateSticky(appVersion);
        }

        default void applyTrackConfig(TrackConfigurationBean trackConfig) {
            saveTrackConfig(trackConfig);
        }

        default void onTrackConfigFailed() {
            onEmptyCallback();
        }
    }

    interface Model extends BaseModel {

        Observable<ConfigBean> loadConfig();

        Observable<TrackConfigurationBean> loadTrackConfig();

        /** Visitor sign-up of a first start. */
        Observable<NullResult> signUp(SignUpRequest request);

        /** Login with the stored token. */
        Observable<UserBean> autoLogin(SignUpRequest request);

        boolean isLoggedIn();

        /** This app's build number, compared with the server's latest. */
        int getBuildVersion();

        /** Keeps the logged-in user and starts the session. */
        void saveUser(UserBean userBean);
    }
}
