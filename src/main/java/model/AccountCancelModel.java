/*
 * Implements the action contract for deleting an account. execute sends the log-off request to the
 * server, and reset clears the local user.
 */
package model;

import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.LogoutRequest;

import app.contract.ActionContract;
import app.user.UserManager;

import io.reactivex.Observable;

public class AccountCancelModel implements ActionContract.ActionPresenter {

    /**
     * Deletes the account on the server.
     */
    @Override
    public Observable<NullResult> execute() {
        return ServiceApiRepo.get().logOff(new LogoutRequest());
    }

    /**
     * Drops the deleted account's local session.
     */
    @Override
    public void reset() {
        // Touches only local state, so it belongs after the server call in execute has gone
        // through.
        UserManager.getInstance().logout();
    }
}
