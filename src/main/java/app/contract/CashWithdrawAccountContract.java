/*
 * Declares withdrawal-account handling: the Api lists accounts as a List of WithdrawAccountBean
 * and binds one from a CashWithdrawAccountRequest, emitting only a NullResult.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.libservice.server.entity.WithdrawAccountBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.CashWithdrawAccountRequest;

import java.util.List;

public interface CashWithdrawAccountContract {

    interface CashWithdrawAccountView extends BaseView2 {

        /**
         * Identifies the account by an int source type plus a long id, the same long type that
         * getAccountId returns.
         */
        void showAccountUpdated(int sourceType, long accountId);

        /**
         * Takes the bind outcome as a plain message string rather than a result bean.
         */
        void showBindResult(String message);

        long getAccountId();
    }

    interface CashWithdrawAccountApi extends BaseModel {
        io.reactivex.Observable<List<WithdrawAccountBean>> fetchWithdrawAccounts();

        io.reactivex.Observable<NullResult> bindWithdrawAccount(CashWithdrawAccountRequest request);
    }
}
