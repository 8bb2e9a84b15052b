/*
 * Loads match details and a match user list through two no-argument queries. Each result goes to
 * its own view callback, which takes the same type the query emits.
 */
package app.mvp.contract;

import com.syrabex.libservice.server.entity.MatchDetailBean;
import com.syrabex.libservice.server.entity.UserCommonBean;

import io.reactivex.Observable;

import java.util.List;

import mvp.BaseModel;
import mvp.BaseView2;

public interface MatchDetailContract {

    interface MatchDetailView extends BaseView2 {

        void iViewQueryMatchInfoSuccess(MatchDetailBean data);


        void iViewQueryMatchListSuccess(List<UserCommonBean> data);

    }

    interface MatchDetailModel extends BaseModel {

        Observable<MatchDetailBean> queryMatchDetail();

        Observable<List<UserCommonBean>>  queryMatchList();
    }
}
