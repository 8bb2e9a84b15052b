package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.result.IncomeResult;

import app.contract.IncomeContract;

import io.reactivex.b0_2;

public class IncomeModel implements IncomeContract.IncomeApi {

    @Override
    public b0_2<IncomeResult> loadIncome() {
        return UserApiRepo.get().loadIncome();
    }
}
