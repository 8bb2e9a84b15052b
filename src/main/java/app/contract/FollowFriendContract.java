/*
 * Declares the followed-friends contract: the model's loadFollowFriends emits a ListResult of
 * FollowFriendBean, and the view shows either the list or an error.
 */
package app.contract;

import com.syrabex.libservice.manager.database.entity.FollowFriendBean;
import com.syrabex.libservice.server.impl.bean.ListResult;

import java.util.List;

import app.mvp.BaseModel;
import app.mvp.BaseView2;

public interface FollowFriendContract {

    interface FollowFriendView extends BaseView2 {
        void showFollowFriends(List<FollowFriendBean> list);
        /**
         * Receives a text message rather than the Throwable itself.
         */
        void showFollowFriendError(String message);
    }

    interface FollowFriendPresenter extends BaseModel {
        io.reactivex.Observable<ListResult<FollowFriendBean>> loadFollowFriends();
    }

}
