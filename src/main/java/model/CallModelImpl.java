/*
 * Maps each call-screen action onto one repository call. End, refuse, cancel, backpack and party
 * gifts, and wish data go to the live API; answer, prepare, start, gift sending, match, banners
 * and relation go to the service API. No state is kept, and each observable comes back as the
 * repository made it, with one exception, so threading, retries and errors belong to the
 * presenter.
 */
package model;

import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.applive.server.entiey.BackpackGift;
import com.syrabex.applive.server.entiey.CallWishBean;
import com.syrabex.applive.server.entiey.PartyMyGiftBean;
import com.syrabex.applive.server.request.CallWishRequest;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.entity.CallAnswerRequest;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.BannerRequestEnum;
import com.syrabex.libservice.server.request.CallEndRequest;
import com.syrabex.libservice.server.request.CallGiftRequest;
import com.syrabex.libservice.server.request.CallIdRequest;
import com.syrabex.libservice.server.request.CallMatchRequest;
import com.syrabex.libservice.server.request.CallPrepareRequest;
import com.syrabex.libservice.server.request.CallStartRequest;
import com.syrabex.libservice.server.request.UpdateRelationRequest;
import com.syrabex.libservice.server.result.CallPrepareResult;
import com.syrabex.libservice.server.result.CallResult;
import com.syrabex.libservice.server.result.SendMyGiftResult;

import java.util.List;

import app.mvp.contract.CallContract;
import io.reactivex.Observable;

/**
 * The server calls of a one-to-one call.
 */
public class CallModelImpl implements CallContract.CallModel {

    @Override
    public Observable<CallResult> endCall(CallEndRequest request) {
        // Ending answers a CallResult, the finished call's data, not just success.
        return LiveApiRepo.get().callEnd(request);
    }

    @Override
    public Observable<NullResult> answerCall(CallAnswerRequest request) {
        return ServiceApiRepo.get().callAnswer(request);
    }

    @Override
    public Observable<NullResult> rejectCall(CallIdRequest request) {
        // Refusing goes to the live API while answering goes to the service API; both answer
        // NullResult.
        return LiveApiRepo.get().callRefuse(request);
    }

    @Override
    public Observable<CallPrepareResult> prepareCall(CallPrepareRequest request) {
        return ServiceApiRepo.get().callPrepare(request);
    }

    @Override
    public Observable<CallResult> startCall(CallStartRequest request) {
        return ServiceApiRepo.get().callStart(request);
    }

    @Override
    public Observable<BackpackGift> queryBackpackGift() {
        // One of two gift sources: the call backpack here, the party gift list in queryMyGifts.
        return LiveApiRepo.get().getCallBackpackGift();
    }

    @Override
    public Observable<List<PartyMyGiftBean>> queryMyGifts() {
        // Passes null as the request argument to the party gift call.
        return LiveApiRepo.get().partyMyGift(null);
    }

    @Override
    public Observable<SendMyGiftResult> sendGift(CallGiftRequest request) {
        // Gift sending goes to the service API, although both gift lists come from the live API.
        return ServiceApiRepo.get().sendGift(request);
    }

    @Override
    public Observable<NullResult> cancelCall(CallIdRequest request) {
        // Cancel takes the same id request as refuse, and both go to the live API.
        return LiveApiRepo.get().callCancel(request);
    }

    @Override
    public Observable<NullResult> submitMatch(CallMatchRequest request) {
        // The match start's answer is replaced with an empty NullResult, so callers learn only
        // that it succeeded. An error still passes through map untouched.
        return ServiceApiRepo.get().callMatchStart(request).map(bean -> new NullResult());
    }

    @Override
    public Observable<List<BannerBean>> queryBanners(BannerRequestEnum bannerRequestEnum) {
        // The caller picks the banner set here, unlike BannerModel, which is fixed to the my-page
        // set.
        return ServiceApiRepo.get().requestBanners(bannerRequestEnum);
    }

    @Override
    public Observable<NullResult> updateRelation(UpdateRelationRequest request) {
        return ServiceApiRepo.get().updateRelation(request);
    }

    @Override
    public Observable<CallWishBean> queryCallWish(CallWishRequest request) {
        // Wish data comes from the live API, keyed by the caller's CallWishRequest.
        return LiveApiRepo.get().getWishData(request);
    }
}
