package app.mvp.contract;

import com.syrabex.applive.server.entiey.BackpackGift;
import com.syrabex.applive.server.result.FreshmanGuideResult;
import com.syrabex.applive.server.result.GameBoxInfoBean;
import com.syrabex.applive.server.result.GameBoxReceiveBean;
import com.syrabex.libservice.manager.database.entity.GiftBean;
import com.syrabex.libservice.server.entity.PartyBasicChatBean;
import com.syrabex.libservice.server.entity.PartyGiftBean;
import com.syrabex.libservice.server.entity.UserBean;

import java.util.List;

// 这里封装一些默认方法
public final class PartyViewHelper {

    /**
     * Holds the default bodies for the PartyView callbacks as static methods that each take the
     * view first and do nothing. PartyView's default methods forward here, so a screen that
     * doesn't override a callback gets a silent no-op. The list parameters are raw List, which
     * accepts the typed lists the defaults pass in. Giving any of these a body changes behaviour
     * for every PartyView that doesn't override the matching method. This method is reached from
     * PartyView.iViewShowBatterView with the gift, int count and user ids unchanged.
     */
    public static void iViewShowBatterView(PartyContract.PartyView view, GiftBean sendGiftBean, int combinationNum, List userIds) {}

    /**
     * Receives the long totalCombinationNum straight from iViewShowGiftAnimator.
     */
    public static void iViewShowGiftAnimator(PartyContract.PartyView view, GiftBean item, long totalCombinationNum) {}

    public static void iViewShowGiftCombo(PartyContract.PartyView view, PartyGiftBean data) {}

    public static void iViewShowGiftNum(PartyContract.PartyView view) {}

    public static void iViewShowRechargeDialog(PartyContract.PartyView view) {}

    public static void iViewUploadMediaData(PartyContract.PartyView view) {}

    /**
     * The raw List receives the List<GiftBean> passed from IViewMyGiftBean.
     */
    public static void IViewMyGiftBean(PartyContract.PartyView view, List data) {}

    public static void IViewNewPeopleReward(PartyContract.PartyView view, FreshmanGuideResult data) {}

    /**
     * The raw List receives the List<GameBean> passed from IViewPartyGame.
     */
    public static void IViewPartyGame(PartyContract.PartyView view, List data) {}

    /**
     * The raw List receives the List<BannerBean> passed from iViewBannerGameSuccess, and
     * iViewBannerSuccess below gets the same type.
     */
    public static void iViewBannerGameSuccess(PartyContract.PartyView view, List data) {}

    public static void iViewBannerSuccess(PartyContract.PartyView view, List data) {}

    public static void onPartyStart(PartyContract.PartyView view) {}

    /**
     * The parameter is named isSend, though PartyView passes its showAudioMenu value here.
     */
    public static void iViewDialogShowChatMenu(PartyContract.PartyView view, boolean isSend) {}

    public static void iViewDialogShowMenuLayout(PartyContract.PartyView view, boolean isSend) {}

    public static void iViewFollowUserSuccess(PartyContract.PartyView view) {}

    public static void iViewGameBoxInfo(PartyContract.PartyView view, GameBoxInfoBean data) {}

    public static void iViewJoinPartyFail(PartyContract.PartyView view) {}

    public static void iViewJoinPartySuccess(PartyContract.PartyView view) {}

    public static void iViewMicEndSuccess(PartyContract.PartyView view) {}

    public static void iViewMicStartSuccess(PartyContract.PartyView view) {}

    public static void iViewPartyExitSuccess(PartyContract.PartyView view) {}

    public static void iViewPartyRecoverEnd(PartyContract.PartyView view) {}

    public static void iViewPartyStopFail(PartyContract.PartyView view) {}

    public static void iViewPartyStopSuccess(PartyContract.PartyView view) {}

    public static void iViewPartyRefresh(PartyContract.PartyView view) {}

    public static void iViewPartyReset(PartyContract.PartyView view) {}

    public static void onPartyEnd(PartyContract.PartyView view) {}

    public static void onPartyJoined(PartyContract.PartyView view) {}

    public static void iViewProcessLocalChatBean(PartyContract.PartyView view, PartyBasicChatBean data) {}

    public static void iViewReceiveGameBox(PartyContract.PartyView view, GameBoxReceiveBean data) {}

    /**
     * The raw List receives the List<PartyHomeBean> passed from iViewRecommendLikeParty.
     */
    public static void iViewRecommendLikeParty(PartyContract.PartyView view, List data) {}

    public static void showUser(PartyContract.PartyView view, UserBean data) {}

    public static void iViewRoseGift(PartyContract.PartyView view, BackpackGift item) {}

    /**
     * Has the same argument list as iViewShowBatterView, and both ignore every argument.
     */
    public static void iViewSendGiftSuccess(PartyContract.PartyView view, GiftBean sendGiftBean, int combinationNum, List userIds) {}
}
