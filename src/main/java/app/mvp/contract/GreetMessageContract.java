package app.mvp.contract;

import com.syrabex.applive.server.request.AddGreetMessageRequest;
import com.syrabex.applive.server.request.DeleteGreetMessageRequest;
import com.syrabex.libservice.server.impl.bean.NullResult;

import io.reactivex.b0_2;

import mvp.BaseModel;
import mvp.BaseView2;

public interface GreetMessageContract {

    interface GreetMessageView  extends BaseView2 {

        void showGreetMessage(String greetMessage);

        void onGreetAdded();

        void onGreetDeleted();

        /**
         * Returns a boxed Integer, so unboxing a null from an implementation throws
         * NullPointerException.
         */
        Integer getType();

    }

    interface GreetMessageModel extends BaseModel {

        /**
         * Add and delete return NullResult, so onGreetAdded and onGreetDeleted carry no data.
         */
        b0_2<NullResult> addGreetMessage(AddGreetMessageRequest request);

        b0_2<NullResult> deleteGreetMessage(DeleteGreetMessageRequest localService);
    }
}
