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

import io.reactivex.b0_2;

public class TreasureBoxRepoModel implements TreasurePropContract.TreasurePropApi {

    @Override
    public b0_2<PayPropResult> buyProp(BuyPropRequest buyPropRequest) {
        return UserApiRepo.get().buyProp(buyPropRequest);
    }

    @Override
    public b0_2<NullResult> switchPropState(SwitchPropStateRequest request) {
        return UserApiRepo.get().switchPropState(request);
    }

    /**
     * The props of the shop.
     */
    @Override
    public b0_2<ListResult<TreasureBoxBean>> fetchShopProps(TreasureBoxRequest request) {
        return UserApiRepo.get().fetchTreasureBoxes(request);
    }

    /**
     * The props in the user's backpack.
     */
    @Override
    public b0_2<ListResult<TreasureBoxBean>> fetchBackpackProps(TreasureBoxRequest request) {
        return UserApiRepo.get().fetchTreasureRenewal(request);
    }
}
