package contract;

import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.SendSmsRequest;
import com.syrabex.libservice.server.request.SignUpRequest;

import io.reactivex.Observable;
import mvp.BaseModel;
import mvp.BaseView2;

/**
 * Phone registration: the registration SMS, then sign-up; the new user goes on to complete the
 * profile.
 */
public interface RegisterContract {

    interface View2 extends BaseView2 {

        void showSmsSent();

        void toCompleteInfo(UserBean userBean);
    }

    interface Model extends BaseModel {

        Observable<NullResult> sendSms(SendSmsRequest request);

        Observable<UserBean> register(SignUpRequest request);

        /** Keeps the signed-up user as the logged-in one. */
        void saveUser(UserBean userBean);
    }
}
