/*
 * Sends the SMS code and signs up through ServiceApiRepo, then stores the returned user in the
 * UserManager singleton.
 */
package model;

import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.SendSmsRequest;
import com.syrabex.libservice.server.request.SignUpRequest;

import app.user.UserManager;
import contract.LoginContract;
import io.reactivex.Observable;

/**
 * Phone login data: the login SMS, the login itself and the session kept after it.
 */
public class LoginModel implements LoginContract.Model {

    @Override
    public Observable<NullResult> sendSms(SendSmsRequest request) {
        return ServiceApiRepo.get().sendSmsCode(request);
    }

    @Override
    public Observable<UserBean> login(SignUpRequest request) {
        // Login is the repository's singUp call with a SignUpRequest; the UserBean it emits is the
        // type saveUser takes.
        return ServiceApiRepo.get().singUp(request);
    }

    @Override
    public void saveUser(UserBean userBean) {
        // The user is stored before login() is called on the same UserManager instance.
        UserManager.getInstance().setUser(userBean);
        UserManager.getInstance().login();
    }
}
