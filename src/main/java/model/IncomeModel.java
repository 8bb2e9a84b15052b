/*
 * Loads the user's income result from UserApiRepo, with no request parameters, and returns its
 * Observable unchanged.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.result.IncomeResult;

import app.contract.IncomeContract;

import io.reactivex.Observable;

public class IncomeModel implements IncomeContract.IncomeApi {

    @Override
    public Observable<IncomeResult> loadIncome() {
        return UserApiRepo.get().loadIncome();
    }
}
