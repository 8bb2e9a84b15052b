package model;

import com.syrabex.libservice.server.api.InfoApiRepo;
import com.syrabex.libservice.server.request.CallCardInfoRequest;
import com.syrabex.libservice.server.result.CallCardInfoResult;

import app.contract.CallCardContract;

import io.reactivex.Observable;

/**
 * Match cards: the caller's cards (as the home screen asks for them), and collecting the ones that
 * can be collected, which answers the cards after collecting.
 */
public class CallCardModel implements CallCardContract.CallCardApi {

    @Override
    public Observable<CallCardInfoResult> fetchCallCard() {
        return InfoApiRepo.get().requestCallCardInfo(new CallCardInfoRequest(1));
    }

    @Override
    public Observable<CallCardInfoResult> fetchCallCardDetail() {
        return InfoApiRepo.get().receiveCallCard();
    }
}
