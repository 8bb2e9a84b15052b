package e3;

import com.syrabex.appmessage.server.entity.SetTopUserBean;
import com.syrabex.libservice.server.entity.MainListBean;

import java.util.List;
import java.util.Map;

import mvp.BaseView2;

/**
 * The strangers' sessions: removing one, the users' states, the pinned users first, and the
 * customer service accounts.
 */
public interface StrangerMessageContract {

    interface IView extends BaseView2 {

        void iViewRemoveSessionSuccess(int position);

        void iViewRequestUserStateListSuccess(Map<Long, MainListBean> resultList);

        void iViewSuccessListSort(List<SetTopUserBean> list);

        void onCustomerList(List<Long> otherIds);
    }
}
