/*
 * Loads another user's home data from ServiceApiRepo and looks a user up through UserApiRepo,
 * passing each request on unchanged.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.request.SearchUserRequest;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.UserOtherBean;
import com.syrabex.libservice.server.request.UserHomeRequest;

import app.contract.UserHomeContract;

import io.reactivex.Observable;

public class UserHomeModel implements UserHomeContract.UserHomeApi {

    @Override
    public Observable<UserOtherBean> fetchUserHome(UserHomeRequest request) {
        // Uses the same userOtherHome call as UserProfileModel.fetchUserHome.
        return ServiceApiRepo.get().userOtherHome(request);
    }

    /**
     * Answers the user id of the user number.
     */
    @Override
    public Observable<Long> searchUser(SearchUserRequest request) {
        return UserApiRepo.get().searchUser(request);
    }
}
