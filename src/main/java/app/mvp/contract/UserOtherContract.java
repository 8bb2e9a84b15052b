package app.mvp.contract;

import com.syrabex.libservice.server.entity.UserOtherBean;
import com.syrabex.libservice.server.impl.bean.NullResult;

import io.reactivex.b0_2;

import mvp.BaseModel;
import mvp.BaseView2;

public interface UserOtherContract {

    interface UserOtherView extends BaseView2 {

        void showUserOther(UserOtherBean data);

        void onBlocked();

        void showReport(String data);

    }

    /**
     * Both calls are keyed by a long user id. blockUser returns NullResult, so onBlocked carries
     * no data.
     */
    interface UserOtherModel extends BaseModel {

        b0_2<UserOtherBean> queryUserOther(long userId);


        b0_2<NullResult> blockUser(long userId);

    }
}
