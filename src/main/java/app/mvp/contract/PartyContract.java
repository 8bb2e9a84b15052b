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

import io.reactivex.b0_2;

import java.util.List;

import mvp.BaseModel;
import mvp.BaseView2;

public interface PartyContract {

    /**
     * Every callback here has an empty static counterpart in PartyViewHelper with the same name.
     * Implementers must still implement all of them, because none has a default body.
     */
    interface PartyView extends BaseView2 {

        void onPartyStart();

        void iViewBannerSuccess(List<BannerBean> data);

        void onPartyEnd();

        void iViewBannerGameSuccess(List<BannerBean> data);

        void showUser(UserBean data);

        void iViewFollowUserSuccess();

        void IViewNewPeopleReward(FreshmanGuideResult result);

        void iViewRecommendLikeParty(List<PartyHomeBean> data);

        void iViewProcessLocalChatBean(PartyBasicChatBean data);

        void iViewGameBoxInfo(GameBoxInfoBean data);

        void iViewPartyRecoverEnd();

        void iViewReceiveGameBox(GameBoxReceiveBean data);

        /**
         * totalCombinationNum is a long here, while iViewShowBatterView and iViewSendGiftSuccess
         * take an int combinationNum.
         */
        void iViewShowGiftAnimator(GiftBean item, long totalCombinationNum);

        void iViewPartyStopFail();

        void iViewUploadMediaData();


        void onPartyJoined();

        void iViewPartyStopSuccess();

        void iViewPartyExitSuccess();

        void iViewShowRechargeDialog();

        void IViewPartyGame(List<GameBean> games);

        void iViewMicStartSuccess();

        void iViewMicEndSuccess();

        /**
         * userIds is a List<Long> here, but the PartyViewHelper counterparts take a raw List.
         */
        void iViewShowBatterView(GiftBean sendGiftBean, int combinationNum, List<Long> userIds);

        void IViewMyGiftBean(List<GiftBean> it);

        void iViewSendGiftSuccess(GiftBean sendGiftBean, int combinationNum, List<Long> userIds);
        void iViewShowGiftCombo(PartyGiftBean partyGiftBean);

        void iViewDialogShowMenuLayout(boolean showAudioMenu);
        void iViewDialogShowChatMenu(boolean showAudioMenu);

        void iViewShowGiftNum();

        void iViewRoseGift(BackpackGift item);
        void iViewJoinPartySuccess();

        void iViewJoinPartyFail();
    }

    interface PartyModel extends BaseModel {


        /**
         * queryUser and blockUser are both keyed by a long user id.
         */
        b0_2<UserBean> queryUser(long userId);


        b0_2<List<BannerBean>> queryBanners(BannerRequestEnum bannerRequestEnum);


        // 获取游戏列表
        b0_2<List<GameBean>> queryGames();




        b0_2<FreshmanGuideResult> queryFreshmanGuide(GiftGuideRequest request);

        b0_2<List<PartyMyGiftBean>> queryMyGifts();

        b0_2<BackpackGift> queryBackpackGift();

        b0_2<NullResult> blockUser(long userId);


        b0_2<NullResult> removeBadge(BadgeRemoveRequest request);

        b0_2<NullResult> reportMediaDuration(MediaDurationRequest request);

        /**
         * queryPartyMessage and the generic sendPartyCmd share PartyCmdRequest. sendPartyCmd's
         * result type is set by the Class argument.
         */
        b0_2<PartyMessage> queryPartyMessage(PartyCmdRequest request);


        /**
         * Takes no request and returns NullResult, so it signals only success or failure.
         */
        b0_2<NullResult> queryPartyReady();

        b0_2<NullResult> updateMediaState(PartyMediaStateRequest request);

        b0_2<NullResult> answerCall(CallAnswerRequest request);

        <T> b0_2<T> sendPartyCmd(PartyCmdRequest request, Class<T> dataClass);

        b0_2<ListResult<PartyHomeBean>> queryPartyList(PartyCommonListRequest request);
    }
}
