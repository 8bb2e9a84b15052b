/*
 * Supplies what the splash screen needs. Both configs come through HawkManager, the visitor
 * sign-up and the token login go through ServiceApiRepo, and the login state is read from
 * UserManager. saveUser sets the user and then marks the session logged in, the same two steps as
 * RegisterModel.saveUser.
 */
package model;

import com.blankj.utilcode.util.AppUtils;
import com.syrabex.libbase.server.entity.TrackConfigurationBean;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.ConfigBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.SignUpRequest;

import app.user.UserManager;
import contract.SplashContract;
import io.reactivex.Observable;

/**
 * Splash data: the config and tracker config, the visitor sign-up and the login with the stored
 * token, and the session kept after it.
 */
public class SplashModel implements SplashContract.Model {

    @Override
    public Observable<ConfigBean> loadConfig() {
        return HawkManager.getInstance().fetchConfig();
    }

    @Override
    public Observable<TrackConfigurationBean> loadTrackConfig() {
        return HawkManager.getInstance().fetchTrackerConfig();
    }

    @Override
    public Observable<NullResult> signUp(SignUpRequest request) {
        // signUp calls the repository's activation, not singUp; autoLogin below is the method that
        // calls singUp.
        return ServiceApiRepo.get().activation(request);
    }

    @Override
    public Observable<UserBean> autoLogin(SignUpRequest request) {
        return ServiceApiRepo.get().singUp(request);
    }

    @Override
    public boolean isLoggedIn() {
        return UserManager.getInstance().isLogin();
    }

    @Override
    public int getBuildVersion() {
        // Returns the installed app's version code as read by AppUtils.
        return AppUtils.getAppVersionCode();
    }

    @Override
    public void saveUser(UserBean userBean) {
        UserManager.getInstance().setUser(userBean);
        UserManager.getInstance().login();
    }
}
