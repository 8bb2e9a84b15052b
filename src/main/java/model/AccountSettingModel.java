/*
 * Supplies the account settings screen's single server call under the name saveAccount.
 */
package model;

import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.LogoutRequest;

import app.contract.AccountSettingContract;

import io.reactivex.Observable;

public class AccountSettingModel implements AccountSettingContract.AccountSettingApi {

    /**
     * Logs the account out on the server.
     */
    @Override
    public Observable<NullResult> saveAccount() {
        // Only the server session ends here. The local user is not cleared, unlike in
        // AccountCancelModel.reset.
        return ServiceApiRepo.get().logout(new LogoutRequest());
    }
}
