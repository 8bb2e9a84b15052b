package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.request.IncomesRequest;
import com.syrabex.appuser.server.result.IncomeResult;

import contract.IncomesContract;

import io.reactivex.b0_2;

import java.util.List;

public class IncomesModel implements IncomesContract.IncomesApi {

    @Override
    public b0_2<List<IncomeResult>> fetchIncomes(IncomesRequest request) {
        return UserApiRepo.get().fetchIncomes(request);
    }
}
