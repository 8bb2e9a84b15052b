/*
 * Fetches a list of income results for an IncomesRequest by delegating to UserApiRepo, and returns
 * the repository's Observable without mapping.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.request.IncomesRequest;
import com.syrabex.appuser.server.result.IncomeResult;

import contract.IncomesContract;

import io.reactivex.Observable;

import java.util.List;

public class IncomesModel implements IncomesContract.IncomesApi {

    @Override
    public Observable<List<IncomeResult>> fetchIncomes(IncomesRequest request) {
        return UserApiRepo.get().fetchIncomes(request);
    }
}
