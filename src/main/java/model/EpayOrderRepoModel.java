/*
 * Fetches e-pay orders for the given request by delegating to UserApiRepo. The paged ListResult
 * comes back as the repository builds it, and nothing is cached here.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.entity.EpayOrderBean;
import com.syrabex.appuser.server.request.EpayOrderRequest;
import com.syrabex.libservice.server.impl.bean.ListResult;

import app.contract.EpayOrderContract;

import io.reactivex.Observable;

public class EpayOrderRepoModel implements EpayOrderContract.EpayOrderApi {

    @Override
    public Observable<ListResult<EpayOrderBean>> fetchEpayOrders(EpayOrderRequest request) {
        return UserApiRepo.get().fetchEpayOrders(request);
    }
}
