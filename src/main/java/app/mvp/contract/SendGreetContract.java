/*
 * Sends greeting messages. The model loads greet data and sent-greet lists and posts a greeting.
 * The view shows the free count, the sent count and the message list, then hears when a send
 * finishes.
 */
package app.mvp.contract;

import com.syrabex.applive.server.entiey.GreetMessageBean;
import com.syrabex.applive.server.entiey.SendGreetListBean;
import com.syrabex.applive.server.request.SendGreetMessageRequest;
import com.syrabex.applive.server.result.GreetListResult;
import com.syrabex.libservice.server.impl.bean.NullResult;

import io.reactivex.Observable;

import java.util.List;

import mvp.BaseModel;
import mvp.BaseView2;

public interface SendGreetContract {

    interface SendGreetView extends BaseView2 {

        /**
         * Takes a plain int, so an unknown count must still be given as some number.
         */
        void showGreetCount(int greetFreeCount);

        void showGreetSent(int sendGreetCount);

        void showGreetMessages(List<GreetMessageBean> data);

        void onGreetSent();

    }

    interface SendGreetModel extends BaseModel {

        Observable<GreetListResult> queryGreetList();
        Observable<List<SendGreetListBean>> querySendGreetList();

        Observable<NullResult> sendGreetMessage(SendGreetMessageRequest request);

    }
}
