/*
 * Pairs an account-setting view, which shows a value and a saved state, with an Api whose
 * argument-less saveAccount emits a NullResult.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.libservice.server.impl.bean.NullResult;

public interface AccountSettingContract {

    interface AccountSettingView extends BaseView2 {

        void showAccountValue(String value);

        void showAccountSaved();
    }

    interface AccountSettingApi extends BaseModel {
        io.reactivex.Observable<NullResult> saveAccount();
    }
}
