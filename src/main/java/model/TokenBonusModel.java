package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.entity.CoinDetailBean;
import com.syrabex.appuser.server.request.TokenBonusDetailRequest;
import com.syrabex.libservice.server.entity.ConsumptionBean;
import com.syrabex.libservice.server.impl.bean.ListResult;

import java.util.List;

import app.contract.TokenBonusContract;

import io.reactivex.b0_2;

/**
 * Coin records: the recent ones, the history, and the kinds to filter them by.
 */
public class TokenBonusModel implements TokenBonusContract.TokenBonusApi {

    @Override
    public b0_2<ListResult<CoinDetailBean>> fetchTokenBonusDetails(TokenBonusDetailRequest request) {
        return UserApiRepo.get().fetchTokenBonusDetails(request);
    }

    @Override
    public b0_2<ListResult<CoinDetailBean>> fetchTokenBonusHistory(TokenBonusDetailRequest request) {
        return UserApiRepo.get().fetchTokenBonusHistory(request);
    }

    @Override
    public b0_2<List<ConsumptionBean>> fetchConsumptions() {
        return UserApiRepo.get().fetchConsumptions();
    }
}
