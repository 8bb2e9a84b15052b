/*
 * Loads another user's profile by id and blocks that user through the model. The view shows the
 * profile, confirms the block and shows a report string that no model method here supplies.
 */
package app.mvp.contract;

import com.syrabex.libservice.server.entity.UserOtherBean;
import com.syrabex.libservice.server.impl.bean.NullResult;

import io.reactivex.Observable;

import mvp.BaseModel;
import mvp.BaseView2;

public interface UserOtherContract {

    interface UserOtherView extends BaseView2 {

        void showUserOther(UserOtherBean data);

        void onBlocked();

        void showReport(String data);

    }

    interface UserOtherModel extends BaseModel {

        Observable<UserOtherBean> queryUserOther(long userId);


        Observable<NullResult> blockUser(long userId);

    }
}
