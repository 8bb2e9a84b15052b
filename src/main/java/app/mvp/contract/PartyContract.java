/*
 * Defines the party room contract. The model reaches the server for users, banners, games, gifts,
 * badges, media state and duration, party messages and party lists. It can also send a generic
 * party command, and the caller picks that command's result type by passing a Class. Every view
 * callback is a default method, so an implementing screen compiles without overriding any of them
 * and reacts only to the ones it does override.
 */
package app.mvp.contract;

import com.syrabex.applive.server.entiey.BackpackGift;
import com.syrabex.applive.server.entiey.PartyHomeBean;
import com.syrabex.applive.server.entiey.PartyMyGiftBean;
import com.syrabex.applive.server.request.GiftGuideRequest;
import com.syrabex.applive.server.request.MediaDurationRequest;
import com.syrabex.applive.server.request.PartyCommonListRequest;
import com.syrabex.applive.server.request.PartyMediaStateRequest;
import com.syrabex.applive.server.result.FreshmanGuideResult;
import com.syrabex.applive.server.result.GameBoxInfoBean;
import com.syrabex.applive.server.result.GameBoxReceiveBean;
import com.syrabex.libservice.manager.database.entity.GiftBean;
import com.syrabex.libservice.manager.message.core.entity.message.PartyMessage;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.entity.CallAnswerRequest;
import com.syrabex.libservice.server.entity.GameBean;
import com.syrabex.libservice.server.entity.PartyBasicChatBean;
import com.syrabex.libservice.server.entity.PartyGiftBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.BadgeRemoveRequest;
import com.syrabex.libservice.server.request.BannerRequestEnum;
import com.syrabex.libservice.server.request.PartyCmdRequest;

import io.reactivex.Observable;

import java.util.List;

import mvp.BaseModel;
import mvp.BaseView2;

public interface PartyContract {

    /**
     * Every callback here has an empty static counterpart in PartyViewHelper with the same name,
     * which is its default body; implementers override the ones they handle.
     */
    interface PartyView extends BaseView2 {

        /**
         * Passing this lets the helper method receive the view instance, although the helper
         * ignores it.
         */
        default void onPartyStart() {
            PartyViewHelper.onPartyStart(this);
        }

        default void iViewBannerSuccess(List<BannerBean> data) {
            PartyViewHelper.iViewBannerSuccess(this, data);
        }

        default void onPartyEnd() {
            PartyViewHelper.onPartyEnd(this);
        }

        default void iViewBannerGameSuccess(List<BannerBean> data) {
            PartyViewHelper.iViewBannerGameSuccess(this, data);
        }

        /**
         * Receives the UserBean that queryUser emits for a user id.
         */
        default void showUser(UserBean data) {
            PartyViewHelper.showUser(this, data);
        }

        default void iViewFollowUserSuccess() {
            PartyViewHelper.iViewFollowUserSuccess(this);
        }

        /**
         * Receives the FreshmanGuideResult that queryFreshmanGuide emits.
         */
        default void IViewNewPeopleReward(FreshmanGuideResult result) {
            PartyViewHelper.IViewNewPeopleReward(this, result);
        }

        /**
         * Takes a plain List<PartyHomeBean>, whereas queryPartyList emits the same bean type
         * wrapped in a ListResult.
         */
        default void iViewRecommendLikeParty(List<PartyHomeBean> data) {
            PartyViewHelper.iViewRecommendLikeParty(this, data);
        }

        default void iViewProcessLocalChatBean(PartyBasicChatBean data) {
            PartyViewHelper.iViewProcessLocalChatBean(this, data);
        }

        default void iViewGameBoxInfo(GameBoxInfoBean data) {
            PartyViewHelper.iViewGameBoxInfo(this, data);
        }

        default void iViewPartyRecoverEnd() {
            PartyViewHelper.iViewPartyRecoverEnd(this);
        }

        default void iViewReceiveGameBox(GameBoxReceiveBean data) {
            PartyViewHelper.iViewReceiveGameBox(this, data);
        }

        /**
         * Uses a long totalCombinationNum, whereas the batter-view and send-success callbacks take
         * an int combinationNum.
         */
        default void iViewShowGiftAnimator(GiftBean item, long totalCombinationNum) {
            PartyViewHelper.iViewShowGiftAnimator(this, item, totalCombinationNum);
        }

        default void iViewPartyStopFail() {
            PartyViewHelper.iViewPartyStopFail(this);
        }

        default void iViewUploadMediaData() {
            PartyViewHelper.iViewUploadMediaData(this);
        }


        default void onPartyJoined() {
            PartyViewHelper.onPartyJoined(this);
        }

        default void iViewPartyStopSuccess() {
            PartyViewHelper.iViewPartyStopSuccess(this);
        }

        default void iViewPartyExitSuccess() {
            PartyViewHelper.iViewPartyExitSuccess(this);
        }

        default void iViewShowRechargeDialog() {
            PartyViewHelper.iViewShowRechargeDialog(this);
        }

        /**
         * Takes the same List<GameBean> type that PartyModel.queryGames emits.
         */
        default void IViewPartyGame(List<GameBean> games) {
            PartyViewHelper.IViewPartyGame(this, games);
        }

        default void iViewMicStartSuccess() {
            PartyViewHelper.iViewMicStartSuccess(this);
        }

        default void iViewMicEndSuccess() {
            PartyViewHelper.iViewMicEndSuccess(this);
        }

        /**
         * Takes the same three arguments as iViewSendGiftSuccess and forwards them to the helper
         * unchanged.
         */
        default void iViewShowBatterView(GiftBean sendGiftBean, int combinationNum, List<Long> userIds) {
            PartyViewHelper.iViewShowBatterView(this, sendGiftBean, combinationNum, userIds);
        }

        /**
         * Takes GiftBean items while queryMyGifts emits PartyMyGiftBean, so the model's result is
         * mapped before it reaches here.
         */
        default void IViewMyGiftBean(List<GiftBean> it) {
            PartyViewHelper.IViewMyGiftBean(this, it);
        }

        default void iViewSendGiftSuccess(GiftBean sendGiftBean, int combinationNum, List<Long> userIds) {
            PartyViewHelper.iViewSendGiftSuccess(this, sendGiftBean, combinationNum, userIds);
        }
        default void iViewShowGiftCombo(PartyGiftBean partyGiftBean) {
            PartyViewHelper.iViewShowGiftCombo(this, partyGiftBean);
        }

        /**
         * The boolean is named showAudioMenu here and isSend in the helper, and only its value is
         * passed through.
         */
        default void iViewDialogShowMenuLayout(boolean showAudioMenu) {
            PartyViewHelper.iViewDialogShowMenuLayout(this, showAudioMenu);
        }
        default void iViewDialogShowChatMenu(boolean showAudioMenu) {
            PartyViewHelper.iViewDialogShowChatMenu(this, showAudioMenu);
        }

        default void iViewShowGiftNum() {
            PartyViewHelper.iViewShowGiftNum(this);
        }

        /**
         * Takes the BackpackGift type that queryBackpackGift emits.
         */
        default void iViewRoseGift(BackpackGift item) {
            PartyViewHelper.iViewRoseGift(this, item);
        }
        default void iViewJoinPartySuccess() {
            PartyViewHelper.iViewJoinPartySuccess(this);
        }

        default void iViewJoinPartyFail() {
            PartyViewHelper.iViewJoinPartyFail(this);
        }

        default void iViewPartyRefresh() {
            PartyViewHelper.iViewPartyRefresh(this);
        }

        default void iViewPartyReset() {
            PartyViewHelper.iViewPartyReset(this);
        }
    }

    interface PartyModel extends BaseModel {


        /**
         * Takes a primitive long id, so a null user id cannot reach this boundary.
         */
        Observable<UserBean> queryUser(long userId);


        Observable<List<BannerBean>> queryBanners(BannerRequestEnum bannerRequestEnum);


        // 获取游戏列表
        Observable<List<GameBean>> queryGames();




        Observable<FreshmanGuideResult> queryFreshmanGuide(GiftGuideRequest request);

        Observable<List<PartyMyGiftBean>> queryMyGifts();

        Observable<BackpackGift> queryBackpackGift();

        /**
         * Emits NullResult instead of a data bean, as removeBadge, reportMediaDuration,
         * queryPartyReady, updateMediaState and answerCall also do.
         */
        Observable<NullResult> blockUser(long userId);


        Observable<NullResult> removeBadge(BadgeRemoveRequest request);

        Observable<NullResult> reportMediaDuration(MediaDurationRequest request);

        /**
         * Both this method and the generic sendPartyCmd take a PartyCmdRequest. This one fixes the
         * result type to PartyMessage, while sendPartyCmd returns the type of the Class the caller
         * passes.
         */
        Observable<PartyMessage> queryPartyMessage(PartyCmdRequest request);


        Observable<NullResult> queryPartyReady();

        Observable<NullResult> updateMediaState(PartyMediaStateRequest request);

        /**
         * Takes the same CallAnswerRequest as answerCall in the call and call-session contracts.
         */
        Observable<NullResult> answerCall(CallAnswerRequest request);

        <T> Observable<T> sendPartyCmd(PartyCmdRequest request, Class<T> dataClass);

        /**
         * Takes only a PartyCommonListRequest, unlike PartyHomeModel.queryPartyList, which also
         * needs sessionId, tagRank and countryCode.
         */
        Observable<ListResult<PartyHomeBean>> queryPartyList(PartyCommonListRequest request);
    }
}
