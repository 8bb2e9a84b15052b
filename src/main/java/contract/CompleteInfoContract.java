package contract;

import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.request.CompleteInfoRequest;

import io.reactivex.Observable;
import mvp.BaseModel;
import mvp.BaseView2;

/**
 * Completing a new user's profile: a suggested avatar, then the profile itself.
 */
public interface CompleteInfoContract {

    interface View2 extends BaseView2 {

        void showHeadUrl(String headUrl);

        void showCompleteSuccess(UserBean userBean);

        void showCompleteError(Throwable throwable);
    }

    interface Model extends BaseModel {

        /** The avatar the user has on the server, if any. */
        Observable<String> loadHeadUrl();

        Observable<UserBean> completeInfo(CompleteInfoRequest request);

        /** Keeps the completed user as the logged-in one. */
        void saveUser(UserBean userBean);
    }
}
