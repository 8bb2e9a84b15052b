/*
 * Backs phone registration. sendSms and register pass their requests to ServiceApiRepo, and
 * saveUser stores the returned user in UserManager and marks the session logged in.
 */
package model;

import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.SendSmsRequest;
import com.syrabex.libservice.server.request.SignUpRequest;

import app.user.UserManager;
import contract.RegisterContract;
import io.reactivex.Observable;

/**
 * Phone registration data: the SMS, the sign-up, and keeping the new user logged in.
 */
public class RegisterModel implements RegisterContract.Model {

    @Override
    public Observable<NullResult> sendSms(SendSmsRequest request) {
        return ServiceApiRepo.get().sendSmsCode(request);
    }

    @Override
    public Observable<UserBean> register(SignUpRequest request) {
        // The repository method is named singUp; the same call backs SplashModel.autoLogin.
        return ServiceApiRepo.get().singUp(request);
    }

    @Override
    public void saveUser(UserBean userBean) {
        // setUser runs before login(), so the manager already holds the new user when the login
        // state is set.
        UserManager.getInstance().setUser(userBean);
        UserManager.getInstance().login();
    }
}
