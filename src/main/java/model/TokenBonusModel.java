/*
 * Forwards coin record queries to UserApiRepo. The recent and history lists take the same
 * TokenBonusDetailRequest but use separate repository calls, and both come back wrapped in
 * ListResult. The kinds list takes no request and returns a plain List.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.entity.CoinDetailBean;
import com.syrabex.appuser.server.request.TokenBonusDetailRequest;
import com.syrabex.libservice.server.entity.ConsumptionBean;
import com.syrabex.libservice.server.impl.bean.ListResult;

import java.util.List;

import app.contract.TokenBonusContract;

import io.reactivex.Observable;

/**
 * Coin records: the recent ones, the history, and the kinds to filter them by.
 */
public class TokenBonusModel implements TokenBonusContract.TokenBonusApi {

    @Override
    public Observable<ListResult<CoinDetailBean>> fetchTokenBonusDetails(TokenBonusDetailRequest request) {
        return UserApiRepo.get().fetchTokenBonusDetails(request);
    }

    @Override
    public Observable<ListResult<CoinDetailBean>> fetchTokenBonusHistory(TokenBonusDetailRequest request) {
        // Differs from fetchTokenBonusDetails only in the repository method it calls.
        return UserApiRepo.get().fetchTokenBonusHistory(request);
    }

    @Override
    public Observable<List<ConsumptionBean>> fetchConsumptions() {
        return UserApiRepo.get().fetchConsumptions();
    }
}
