/*
 * Runs two independent no-argument queries, one for the discover list and one for a fake-call
 * user. Each has a view callback that takes the same type the query emits.
 */
package app.mvp.contract;

import com.syrabex.libservice.server.entity.DiscoverBean;
import com.syrabex.libservice.server.entity.UserCommonBean;

import io.reactivex.Observable;

import java.util.List;

import mvp.BaseModel;
import mvp.BaseView2;

public interface DiscoverContract {

    interface DiscoverView extends BaseView2 {

        void iViewDiscoverSuccess(List<DiscoverBean> data);

        void iViewFakeCalled(UserCommonBean data);

    }

    interface DiscoverModel extends BaseModel {

        Observable<List<DiscoverBean>> queryDiscover();
        Observable<UserCommonBean> queryFakeCall();

    }
}
