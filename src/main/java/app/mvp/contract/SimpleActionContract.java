package app.mvp.contract;

import com.syrabex.libservice.server.impl.bean.NullResult;

import io.reactivex.b0_2;

import mvp.BaseModel;
import mvp.BaseView2;

public interface SimpleActionContract {

    interface SimpleActionView extends BaseView2 {



    }

    /**
     * Both actions take no arguments and return only NullResult. The view declares no callbacks of
     * its own.
     */
    interface SimpleActionModel extends BaseModel {


        b0_2<NullResult> submitAction();
        b0_2<NullResult> cancelAction();


    }
}
