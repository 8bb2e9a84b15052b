/*
 * A minimal contract whose model submits or cancels an action with no arguments, each emitting
 * NullResult, and whose view adds nothing of its own.
 */
package app.mvp.contract;

import com.syrabex.libservice.server.impl.bean.NullResult;

import io.reactivex.Observable;

import mvp.BaseModel;
import mvp.BaseView2;

public interface SimpleActionContract {

    interface SimpleActionView extends BaseView2 {



    }

    interface SimpleActionModel extends BaseModel {


        Observable<NullResult> submitAction();
        Observable<NullResult> cancelAction();


    }
}
