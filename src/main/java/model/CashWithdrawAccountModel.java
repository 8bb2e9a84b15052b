/*
 * Lists the user's withdraw accounts through the service API and binds the chosen one through the
 * user API.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.WithdrawAccountBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.CashWithdrawAccountRequest;

import java.util.List;

import app.contract.CashWithdrawAccountContract;

import io.reactivex.Observable;

/**
 * The user's withdraw accounts, and choosing the usual one.
 */
public class CashWithdrawAccountModel implements CashWithdrawAccountContract.CashWithdrawAccountApi {

    @Override
    public Observable<List<WithdrawAccountBean>> fetchWithdrawAccounts() {
        // Passes null as the request argument to the list call.
        return ServiceApiRepo.get().requestWithdrawAccountList(null);
    }

    @Override
    public Observable<NullResult> bindWithdrawAccount(CashWithdrawAccountRequest request) {
        // Answers only NullResult, so the list has to be fetched again to show which account is
        // now the usual one.
        return UserApiRepo.get().bindWithdrawAccount(request);
    }
}
