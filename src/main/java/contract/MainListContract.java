package contract;

import com.syrabex.libservice.server.entity.MainListBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.request.BasePagerRequest;

import io.reactivex.Observable;

import java.util.Map;

import mvp.BaseModel;

/**
 * A paged list of users (the recommended users on message home) with their online states.
 */
public interface MainListContract {

    interface IView {

        void onRefreshUserState(Map<Long, MainListBean> map);
    }

    interface IModel extends BaseModel {

        Observable<ListResult<MainListBean>> requestMainList(BasePagerRequest request);
    }
}
