package model;

import com.dalrivel.rxbus.RxBus;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.request.CompleteInfoRequest;

import app.user.UserManager;
import contract.CompleteInfoContract;
import io.reactivex.Observable;

/**
 * Profile data for the complete-info and edit screens: the avatar already known, the profile
 * submit, and keeping the answered user as the current one.
 */
public class CompleteInfoModel implements CompleteInfoContract.Model, app.contract.CompleteInfoContract.CompleteInfoApi {

    @Override
    public Observable<String> loadHeadUrl() {
        String headUrl = UserManager.getInstance().getUser().getHeadUrl();
        return Observable.just(headUrl == null ? "" : headUrl);
    }

    @Override
    public Observable<UserBean> completeInfo(CompleteInfoRequest request) {
        return ServiceApiRepo.get().completeInfo(request);
    }

    @Override
    public Observable<UserBean> submitInfo(CompleteInfoRequest request) {
        return completeInfo(request);
    }

    @Override
    public void saveUser(UserBean userBean) {
        UserManager.getInstance().setUser(userBean);
        RxBus.get().post(userBean, "tagUpdateUserInfo");
    }
}
