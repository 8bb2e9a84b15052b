package contract;

import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.SendSmsRequest;
import com.syrabex.libservice.server.request.SignUpRequest;

import io.reactivex.b0_2;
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

        b0_2<NullResult> sendSms(SendSmsRequest request);

        b0_2<UserBean> register(SignUpRequest request);

        /** Keeps the signed-up user as the logged-in one. */
        void saveUser(UserBean userBean);
    }
}
