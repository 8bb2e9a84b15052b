/*
 * Declares the sign-in contract: the model loads the user's sign record and performs a sign-in,
 * and the view shows the MySignBean.
 */
package app.contract;

import com.syrabex.libservice.server.entity.MySignBean;
import com.syrabex.libservice.server.entity.SignResultBean;

import app.mvp.BaseModel;
import app.mvp.BaseView2;

/**
 * 描述：签到
 */
public interface SignContract {

    interface SignView extends BaseView2 {
        void showMySign(MySignBean mySign);
    }

    interface SignPresenter extends BaseModel {
        io.reactivex.Observable<MySignBean> loadMySign();

        io.reactivex.Observable<SignResultBean> signIn();
    }

}
