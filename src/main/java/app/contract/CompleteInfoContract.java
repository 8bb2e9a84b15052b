/*
 * Declares the profile-completion form: the view hands over the entered fields through getters and
 * can be prefilled through show methods, while the Api submits a CompleteInfoRequest and emits the
 * resulting UserBean.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.request.CompleteInfoRequest;

/**
 * Describe: 完善信息
 */
public interface CompleteInfoContract {

    interface CompleteInfoView extends BaseView2 {
        void showGender(int gender);

        void showNickName(String nickName);

        String getNickName();

        void showAge(int age);

        int getGender();

        long getBirthTimestamp();

        /**
         * Boxed Integer, so it may return null, unlike showAge, which takes a primitive int.
         */
        Integer getOptionalAge();

        String getBirthday();

        String getSignature();

        String getLocation();

        String getHeadUrl();
    }


    interface CompleteInfoApi extends BaseModel {
        /**
         * 提交基本信息
         */
        io.reactivex.Observable<UserBean> submitInfo(CompleteInfoRequest request);

        /**
         * Synchronous and void, unlike submitInfo, so there is nothing to subscribe to.
         */
        void saveUser(UserBean user);
    }
}
