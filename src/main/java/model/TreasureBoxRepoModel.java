/*
 * Forwards prop shop calls to UserApiRepo: buying a prop, switching a prop's state, and listing
 * props for the shop or the backpack. Requests pass through unchanged and the Observables come
 * back as is.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.entity.TreasureBoxBean;
import com.syrabex.appuser.server.request.BuyPropRequest;
import com.syrabex.appuser.server.request.SwitchPropStateRequest;
import com.syrabex.appuser.server.request.TreasureBoxRequest;
import com.syrabex.appuser.server.result.PayPropResult;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.impl.bean.NullResult;

import app.contract.TreasurePropContract;

import io.reactivex.Observable;

public class TreasureBoxRepoModel implements TreasurePropContract.TreasurePropApi {

    @Override
    public Observable<PayPropResult> buyProp(BuyPropRequest buyPropRequest) {
        // Answers with a PayPropResult, unlike the NullResult of switchPropState.
        return UserApiRepo.get().buyProp(buyPropRequest);
    }

    @Override
    public Observable<NullResult> switchPropState(SwitchPropStateRequest request) {
        return UserApiRepo.get().switchPropState(request);
    }

    /**
     * The props of the shop.
     */
    @Override
    public Observable<ListResult<TreasureBoxBean>> fetchShopProps(TreasureBoxRequest request) {
        return UserApiRepo.get().fetchTreasureBoxes(request);
    }

    /**
     * The props in the user's backpack.
     */
    @Override
    public Observable<ListResult<TreasureBoxBean>> fetchBackpackProps(TreasureBoxRequest request) {
        // The backpack list uses fetchTreasureRenewal while the shop uses fetchTreasureBoxes,
        // though both take a TreasureBoxRequest and return TreasureBoxBean lists.
        return UserApiRepo.get().fetchTreasureRenewal(request);
    }
}
