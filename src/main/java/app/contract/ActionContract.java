/*
 * Pairs a view that reports an action's success or failure with a model whose execute emits a
 * NullResult and whose reset clears it.
 */
package app.contract;

import com.syrabex.libservice.server.impl.bean.NullResult;

import app.mvp.BaseModel;
import app.mvp.BaseView2;

public interface ActionContract {

    interface ActionView extends BaseView2 {
        void showFailure(Throwable e);

        void showSuccess();
    }

    interface ActionPresenter extends BaseModel {
        io.reactivex.Observable<NullResult> execute();

        void reset();
    }

}
