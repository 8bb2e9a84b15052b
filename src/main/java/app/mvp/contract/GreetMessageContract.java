/*
 * Adds or deletes a greeting message through the model, and the view is told of each outcome and
 * asked for its type.
 */
package app.mvp.contract;

import com.syrabex.applive.server.request.AddGreetMessageRequest;
import com.syrabex.applive.server.request.DeleteGreetMessageRequest;
import com.syrabex.libservice.server.impl.bean.NullResult;

import io.reactivex.Observable;

import mvp.BaseModel;
import mvp.BaseView2;

public interface GreetMessageContract {

    interface GreetMessageView  extends BaseView2 {

        void showGreetMessage(String greetMessage);

        void onGreetAdded();

        void onGreetDeleted();

        /**
         * Returns Integer, not int, so it may return null, and callers that unbox it must check
         * for that first.
         */
        Integer getType();

    }

    interface GreetMessageModel extends BaseModel {

        Observable<NullResult> addGreetMessage(AddGreetMessageRequest request);

        Observable<NullResult> deleteGreetMessage(DeleteGreetMessageRequest localService);
    }
}
