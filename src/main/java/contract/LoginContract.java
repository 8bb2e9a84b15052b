package contract;

import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.SendSmsRequest;
import com.syrabex.libservice.server.request.SignUpRequest;

import io.reactivex.Observable;
import mvp.BaseModel;
import mvp.BaseView2;

/**
 * Phone login: the presenter sends the login SMS and logs in by SMS code or password; the screen
 * goes on to main or to profile completion.
 */
public interface LoginContract {

    interface View2 extends BaseView2 {

        /** The login attempt is over (either way): the confirm button takes taps again. */
        void enableConfirmButton();

        /** Logged in with a complete profile. */
        void onLoginSuccess(UserBean userBean);

        /** Logged in, profile not complete yet. */
        void onCompleteInfoRequired(UserBean userBean);

        /** The login SMS is sent (nothing to do on a password page). */
        void onNoOp();

        default void showSmsSent() {
            onNoOp();
        }

        default void onLoginFinished() {
            enableConfirmButton();
        }

        default void toMain(UserBean userBean) {
            onLoginSuccess(userBean);
        }

        default void toCompleteInfo(UserBean userBean) {
            onCompleteInfoRequired(userBean);
        }
    }

    interface Model extends BaseModel {

        Observable<NullResult> sendSms(SendSmsRequest request);

        /** Login by phone with an SMS code or a password. */
        Observable<UserBean> login(SignUpRequest request);

        /** Keeps the logged-in user and starts the session. */
        void saveUser(UserBean userBean);
    }
}
