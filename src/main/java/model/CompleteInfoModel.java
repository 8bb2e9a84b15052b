package model;

import com.dalrivel.rxbus.RxBus;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.request.CompleteInfoRequest;

import app.user.UserManager;
import contract.CompleteInfoContract;
import io.reactivex.b0_2;

/**
 * Profile data for the complete-info and edit screens: the avatar already known, the profile
 * submit, and keeping the answered user as the current one.
 */
public class CompleteInfoModel implements CompleteInfoContract.Model, app.contract.CompleteInfoContract.CompleteInfoApi {

    @Override
    public b0_2<String> loadHeadUrl() {
        String headUrl = UserManager.getInstance().getUser().getHeadUrl();
        return b0_2.l3(headUrl == null ? "" : headUrl);
    }

    @Override
    public b0_2<UserBean> completeInfo(CompleteInfoRequest request) {
        return ServiceApiRepo.get().completeInfo(request);
    }

    @Override
    public b0_2<UserBean> submitInfo(CompleteInfoRequest request) {
        return completeInfo(request);
    }

    @Override
    public void saveUser(UserBean userBean) {
        UserManager.getInstance().setUser(userBean);
        RxBus.get().post(userBean, "tagUpdateUserInfo");
    }
}
