package contract;

import com.syrabex.libservice.manager.database.entity.im.SessionMessage;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.entity.MainListBean;
import com.syrabex.libservice.server.request.UserStateRequest;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import mvp.BaseModel;
import mvp.BaseView2;

/**
 * Message home: the chat sessions with the system, official and stranger entries, the banners and
 * the online states of the users shown.
 */
public interface MessageContract {

    interface IView extends BaseView2 {

        void iViewRequestBannersSuccess(List<BannerBean> list);

        void iViewRequestUserStateListSuccess(Map<Long, MainListBean> resultList);

        void initSessionList(List<SessionMessage> sessions) throws Exception;

        void onCustomerList(List<Long> otherIds);

        void iViewShowSystemMessage(SessionMessage message);
    }

    interface IModel extends BaseModel {

        Observable<List<BannerBean>> requestBanners();

        /** The sessions of the local store, newest first. */
        Observable<List<SessionMessage>> requestSessions();

        Observable<List<MainListBean>> requestUserStateList(UserStateRequest request);

        /** Removes the session; gives its row id. */
        Observable<Long> deleteSession(SessionMessage message);
    }
}
