/*
 * Defines the model and view sides of a one-to-one call flow that random matching can reuse. The
 * model turns each call step (prepare, start, answer, reject, cancel, end, match) and the gift,
 * banner, relation and wish queries into RxJava Observables. A presenter subscribes to these and
 * reports outcomes through the view's callbacks. The view also answers state questions, so the
 * presenter can read the current call back from the screen before it picks the next request.
 */
package app.mvp.contract;

import com.syrabex.applive.server.entiey.BackpackGift;
import com.syrabex.applive.server.entiey.CallWishBean;
import com.syrabex.applive.server.entiey.PartyMyGiftBean;
import com.syrabex.applive.server.request.CallWishRequest;
import com.syrabex.libservice.component.gift.GiftSendInfo;
import com.syrabex.libservice.manager.database.entity.GiftBean;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.entity.CallAnswerRequest;
import com.syrabex.libservice.server.entity.CallBean;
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
import com.syrabex.libservice.server.result.SendGiftResult;
import com.syrabex.libservice.server.result.SendMyGiftResult;
import com.syrabex.libservice.server.result.UserWishBean;

import io.reactivex.Observable;

import java.util.List;

import mvp.BaseModel;
import mvp.BaseView2;

/**
 * 一对一电话的接口,同时可以提供给随机匹配使用
 */
public interface CallContract {

    interface CallModel extends BaseModel {

        /**
         * endCall and startCall both emit a CallResult, while answerCall, rejectCall, cancelCall
         * and submitMatch emit only a NullResult.
         */
        Observable<CallResult> endCall(CallEndRequest request);

        Observable<NullResult> answerCall(CallAnswerRequest request);

        /**
         * rejectCall and cancelCall take the same CallIdRequest, so for these two steps a call is
         * addressed only through that request.
         */
        Observable<NullResult> rejectCall(CallIdRequest request);

        Observable<CallPrepareResult> prepareCall(CallPrepareRequest request);

        Observable<CallResult> startCall(CallStartRequest request);

        /**
         * Emits the BackpackGift type that the view's showBackpackGift accepts.
         */
        Observable<BackpackGift> queryBackpackGift();

        /**
         * Emits PartyMyGiftBean items, while the view's IViewMyGiftBean takes GiftBean, so these
         * results reach the view only after mapping.
         */
        Observable<List<PartyMyGiftBean>> queryMyGifts();

        Observable<SendMyGiftResult> sendGift(CallGiftRequest request);

        Observable<NullResult> cancelCall(CallIdRequest request);

        Observable<NullResult> submitMatch(CallMatchRequest request);

        // 查询轮播图
        public Observable<List<BannerBean>> queryBanners(BannerRequestEnum bannerRequestEnum);

        public Observable<NullResult> updateRelation(UpdateRelationRequest request);
        /**
         * 获取通话想要的礼物
         */
        public Observable<CallWishBean> queryCallWish(CallWishRequest localService);
    }

    /**
     * Besides callbacks, this view exposes getters such as isCallConnected, getCallInfo,
     * getFollowedMessage, getCallDuration and getCurrentCallId. These let the presenter read call
     * state from the view.
     */
    interface CallView extends BaseView2 {

        void onCallPrepared();

        void onCallTimeout();
        void showLoading();

        void hideLoading();
        void iViewBannerDate(List<BannerBean> data);

        void IViewMyGiftBean(List<GiftBean> it);

        void onCallStarted();

        void onCallPickedUp();


        void onCallRejected();

        /**
         * Receives a SendGiftResult and a UserWishBean, neither of which sendGift emits directly,
         * since sendGift yields a SendMyGiftResult.
         */
        void iViewSendGiftSuccess(GiftSendInfo giftSendInfo, SendGiftResult sendGiftResult, UserWishBean userWish);

        void onCallBusy();

        /**
         * Both flags arrive in one call, so each update carries the full video and audio state
         * together.
         */
        void updateCallState(boolean videoState, boolean audioState);

        void onRecharge();

        void showBackpackGift(BackpackGift backpackGift);

        void showWishGift(GiftBean item, UserWishBean userWish);

        void onMatchSuccess();

        void onMatchFail();
        void leaveChannelThen(String command);

        /**
         * Takes the CallWishBean that the model's queryCallWish emits.
         */
        void showCallWish(CallWishBean callWishBean);


        void showChatMessage(ChatMessage message);

        void onCallEnd();

        void onCallStart();


        boolean isCallConnected();

        CallBean getCallInfo();

        String getFollowedMessage();

        long getCallDuration();

        void setMicEnabled(boolean enabled);

        /**
         * Returns a primitive long, so a view with no current call must still return some number
         * rather than null.
         */
        long getCurrentCallId();
        void showError(String description);

    }
}
