package app.mvp.contract;

import com.syrabex.libservice.server.entity.DiscoverBean;
import com.syrabex.libservice.server.entity.UserCommonBean;

import io.reactivex.b0_2;

import java.util.List;

import mvp.BaseModel;
import mvp.BaseView2;

public interface DiscoverContract {

    interface DiscoverView extends BaseView2 {

        void iViewDiscoverSuccess(List<DiscoverBean> data);

        void iViewFakeCalled(UserCommonBean data);

    }

    /**
     * queryFakeCall returns the same UserCommonBean type that iViewFakeCalled takes.
     */
    interface DiscoverModel extends BaseModel {

        b0_2<List<DiscoverBean>> queryDiscover();
        b0_2<UserCommonBean> queryFakeCall();

    }
}
