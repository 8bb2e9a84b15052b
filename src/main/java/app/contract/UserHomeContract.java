/*
 * Declares user home and search: fetchUserHome emits a UserOtherBean for a UserHomeRequest, while
 * searchUser emits a boxed Long id for a SearchUserRequest.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.appuser.server.request.SearchUserRequest;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.entity.UserOtherBean;
import com.syrabex.libservice.server.request.UserHomeRequest;

/**
 * Describe: 个人主页
 */
public interface UserHomeContract {

    interface UserHomeView extends BaseView2 {


        void showUser(UserBean userBean);

        /**
         * Primitive long; passing the Long from searchUser straight in would throw
         * NullPointerException on unboxing if it were null.
         */
        void showUserId(long userId);

        /**
         * 显示不存在
         */
        void showSearchEmpty();
    }


    interface UserHomeApi extends BaseModel {
        io.reactivex.Observable<UserOtherBean> fetchUserHome(UserHomeRequest request);

        io.reactivex.Observable<Long> searchUser(SearchUserRequest request);
    }
}
