/*
 * Turns LiveApi into calls that return just the data. Each method passes its IReq through
 * ServiceApiRepo.encode into the params string and calls the matching LiveApi method. It then
 * hands the Observable to ServiceApiRepo.processNull for every NullResult endpoint and to process
 * for all others. The methods keep no state of their own beyond the shared api, built once through
 * ServiceApiRepo.createApi.
 */
package com.syrabex.applive.server.api;

import com.syrabex.applive.server.entiey.AnchorRankingBean;
import com.syrabex.applive.server.entiey.GameBetHelpBean;
import com.syrabex.applive.server.entiey.PostBetBean;
import com.syrabex.applive.server.entiey.BackpackGift;
import com.syrabex.applive.server.entiey.CallWishBean;
import com.syrabex.applive.server.entiey.CountryLanguageBean;
import com.syrabex.applive.server.entiey.FansRankUser;
import com.syrabex.applive.server.entiey.PartyHomeBean;
import com.syrabex.applive.server.entiey.PartyMyGiftBean;
import com.syrabex.applive.server.entiey.RoomRankEntrance;
import com.syrabex.applive.server.entiey.SelectCountryBean;
import com.syrabex.applive.server.entiey.message.LiveRoomDisturbBean;
import com.syrabex.applive.server.result.FakeCallUserBean;
import com.syrabex.applive.server.result.GreetListResult;
import com.syrabex.applive.server.entiey.SendGreetListBean;
import com.syrabex.applive.server.result.LiveGameEntranceTypeBean;
import com.syrabex.applive.server.result.LiveMatchButtonTextBean;
import com.syrabex.applive.server.result.FreshmanGuideResult;
import com.syrabex.applive.server.result.NewPersonGuideResult;
import com.syrabex.applive.ui.model.RecommendPartyInfoBean;
import com.syrabex.applive.server.result.GameBoxInfoBean;
import com.syrabex.applive.server.result.GameBoxReceiveBean;
import com.syrabex.applive.server.result.RechargePackageBean;
import com.syrabex.libservice.server.entity.DiscoverBean;
import com.syrabex.libservice.server.entity.GameBean;
import com.syrabex.libservice.server.entity.HotGuideBean;
import com.syrabex.libservice.server.entity.MainListBean;
import com.syrabex.libservice.server.entity.MatchDetailBean;
import com.syrabex.libservice.server.entity.ShortVideoBean;
import com.syrabex.libservice.server.entity.UserCommonBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.intefaces.IReq;
import com.syrabex.libservice.server.result.CallResult;

import java.util.List;

import io.reactivex.Observable;

/**
 * Runs the LiveApi calls the way ServiceApiRepo runs its own: the request goes as the "params"
 * JSON, the envelope is unwrapped and the data arrives on the main thread.
 */
public class LiveApiRepo {

    /**
     * volatile lets the double-checked creation in get publish a fully built instance to other
     * threads.
     */
    private static volatile LiveApiRepo instance;

    private final LiveApi api;

    private LiveApiRepo(LiveApi api) {
        this.api = api;
    }

    /**
     * The unsynchronized read serves the common case. The second check under the lock stops two
     * racing threads from each building an api.
     */
    public static LiveApiRepo get() {
        if (instance == null) {
            synchronized (LiveApiRepo.class) {
                if (instance == null) {
                    instance = new LiveApiRepo(ServiceApiRepo.createApi(LiveApi.class));
                }
            }
        }
        return instance;
    }

    /**
     * Endpoints without a request skip encode and send no params query.
     */
    public Observable<CountryLanguageBean> getCountryLanguage() {
        return ServiceApiRepo.process(api.getCountryLanguage());
    }

    public Observable<LiveMatchButtonTextBean> getLiveMatchButtonText() {
        return ServiceApiRepo.process(api.getLiveMatchButtonText());
    }

    public Observable<MatchDetailBean> getMatchDetail() {
        return ServiceApiRepo.process(api.getMatchDetail());
    }

    public Observable<ListResult<ShortVideoBean>> userVideoList(IReq req) {
        // encode turns the request object into the params string. A ListResult is unwrapped by
        // process like any other data type.
        return ServiceApiRepo.process(api.userVideoList(ServiceApiRepo.encode(req)));
    }

    public Observable<NullResult> trackVideo(IReq req) {
        // processNull is chosen because the data type is NullResult; every NullResult method below
        // goes the same way.
        return ServiceApiRepo.processNull(api.trackVideo(ServiceApiRepo.encode(req)));
    }

    public Observable<NullResult> userVideoSave(IReq req) {
        return ServiceApiRepo.processNull(api.userVideoSave(ServiceApiRepo.encode(req)));
    }

    public Observable<NullResult> videoDelete(IReq req) {
        return ServiceApiRepo.processNull(api.videoDelete(ServiceApiRepo.encode(req)));
    }

    /**
     * getLiveGameEntranceType and markLiveGameEnter take no request object.
     */
    public Observable<LiveGameEntranceTypeBean> getLiveGameEntranceType() {
        return ServiceApiRepo.process(api.getLiveGameEntranceType());
    }

    public Observable<NullResult> markLiveGameEnter() {
        return ServiceApiRepo.processNull(api.markLiveGameEnter());
    }

    /**
     * greetList and querySendGreetList have no input; the three greeting changes after them encode
     * a request.
     */
    public Observable<GreetListResult> greetList() {
        return ServiceApiRepo.process(api.greetList());
    }

    public Observable<List<SendGreetListBean>> querySendGreetList() {
        return ServiceApiRepo.process(api.querySendGreetList());
    }

    public Observable<NullResult> sendGreetMessage(IReq req) {
        return ServiceApiRepo.processNull(api.sendGreetMessage(ServiceApiRepo.encode(req)));
    }

    public Observable<NullResult> addGreetMessage(IReq req) {
        return ServiceApiRepo.processNull(api.addGreetMessage(ServiceApiRepo.encode(req)));
    }

    public Observable<NullResult> deleteGreetMessage(IReq req) {
        return ServiceApiRepo.processNull(api.deleteGreetMessage(ServiceApiRepo.encode(req)));
    }

    /**
     * The room list keeps its ListResult wrapper after process unwraps the envelope.
     */
    public Observable<ListResult<MainListBean>> requestLiveRoomList(IReq req) {
        return ServiceApiRepo.process(api.requestLiveRoomList(ServiceApiRepo.encode(req)));
    }

    public Observable<RoomRankEntrance> requestRoomRankEntrance() {
        return ServiceApiRepo.process(api.requestRoomRankEntrance());
    }

    /**
     * The users who sent the most gifts in a live room, best first.
     */
    public Observable<List<FansRankUser>> requestLiveRoomGiftRank(IReq req) {
        return ServiceApiRepo.process(api.requestLiveRoomGiftRank(ServiceApiRepo.encode(req)));
    }

    public Observable<LiveRoomDisturbBean> getLiveRoomDisturb(IReq req) {
        // The read and the change of the disturb setting both yield LiveRoomDisturbBean, each
        // through process.
        return ServiceApiRepo.process(api.getLiveRoomDisturb(ServiceApiRepo.encode(req)));
    }

    public Observable<LiveRoomDisturbBean> setLiveRoomDisturb(IReq req) {
        return ServiceApiRepo.process(api.setLiveRoomDisturb(ServiceApiRepo.encode(req)));
    }

    public Observable<List<PartyMyGiftBean>> partyMyGift(IReq req) {
        return ServiceApiRepo.process(api.partyMyGift(ServiceApiRepo.encode(req)));
    }

    /**
     * This and the four turntable methods after it all go through processNull with an encoded
     * request.
     */
    public Observable<NullResult> anchorBackListRoom(IReq req) {
        return ServiceApiRepo.processNull(api.anchorBackListRoom(ServiceApiRepo.encode(req)));
    }

    public Observable<NullResult> initLuckyDiscGame(IReq req) {
        return ServiceApiRepo.processNull(api.initLuckyDiscGame(ServiceApiRepo.encode(req)));
    }

    public Observable<NullResult> joinLuckyDiscGame(IReq req) {
        return ServiceApiRepo.processNull(api.joinLuckyDiscGame(ServiceApiRepo.encode(req)));
    }

    public Observable<NullResult> startLuckyDiscGame(IReq req) {
        return ServiceApiRepo.processNull(api.startLuckyDiscGame(ServiceApiRepo.encode(req)));
    }

    public Observable<NullResult> endLuckyDiscGame(IReq req) {
        return ServiceApiRepo.processNull(api.endLuckyDiscGame(ServiceApiRepo.encode(req)));
    }

    /**
     * The game list comes back as a bare List of GameBean.
     */
    public Observable<List<GameBean>> requestGameList(IReq req) {
        return ServiceApiRepo.process(api.requestGameList(ServiceApiRepo.encode(req)));
    }

    /**
     * Four of the five call steps go through processNull.
     */
    public Observable<NullResult> callConnected(IReq req) {
        return ServiceApiRepo.processNull(api.callConnected(ServiceApiRepo.encode(req)));
    }

    public Observable<CallResult> callEnd(IReq req) {
        // Only callEnd among the call steps yields data, so it goes through process rather than
        // processNull.
        return ServiceApiRepo.process(api.callEnd(ServiceApiRepo.encode(req)));
    }

    public Observable<NullResult> callAnswer(IReq req) {
        return ServiceApiRepo.processNull(api.callAnswer(ServiceApiRepo.encode(req)));
    }

    public Observable<NullResult> callCancel(IReq req) {
        return ServiceApiRepo.processNull(api.callCancel(ServiceApiRepo.encode(req)));
    }

    public Observable<NullResult> callRefuse(IReq req) {
        return ServiceApiRepo.processNull(api.callRefuse(ServiceApiRepo.encode(req)));
    }

    /**
     * The call backpack takes no request, like getPartyBackpackGift further down.
     */
    public Observable<BackpackGift> getCallBackpackGift() {
        return ServiceApiRepo.process(api.getCallBackpackGift());
    }

    public Observable<CallWishBean> getWishData(IReq req) {
        return ServiceApiRepo.process(api.getWishData(ServiceApiRepo.encode(req)));
    }

    /**
     * The result is the bare Boolean from the envelope.
     */
    public Observable<Boolean> ifCanVideo() {
        return ServiceApiRepo.process(api.ifCanVideo());
    }

    /**
     * Party home rows keep their ListResult wrapper; the recommend and guide queries after it take
     * no request.
     */
    public Observable<ListResult<PartyHomeBean>> requestPartyHomeList(IReq req) {
        return ServiceApiRepo.process(api.requestPartyHomeList(ServiceApiRepo.encode(req)));
    }

    public Observable<RecommendPartyInfoBean> queryRecommendParty() {
        return ServiceApiRepo.process(api.queryRecommendParty());
    }

    public Observable<NewPersonGuideResult> queryPartyGuide() {
        return ServiceApiRepo.process(api.queryPartyGuide());
    }

    public Observable<FakeCallUserBean> getFakeCallUser(IReq req) {
        return ServiceApiRepo.process(api.getFakeCallUser(ServiceApiRepo.encode(req)));
    }

    public Observable<List<AnchorRankingBean>> requestAnchorRanking(IReq req) {
        return ServiceApiRepo.process(api.requestAnchorRanking(ServiceApiRepo.encode(req)));
    }

    public Observable<List<SelectCountryBean>> queryCountryList() {
        return ServiceApiRepo.process(api.queryCountryList());
    }

    /**
     * RechargePackageTipsViewModel subscribes to this with a RechargePackageRequest built from its
     * source type. Its success and error handlers take whatever process delivers.
     */
    public Observable<RechargePackageBean> getLiveRechargeDetail(IReq req) {
        return ServiceApiRepo.process(api.getLiveRechargeDetail(ServiceApiRepo.encode(req)));
    }

    public Observable<List<GameBetHelpBean>> requestGameBetHelp(IReq req) {
        return ServiceApiRepo.process(api.requestGameBetHelp(ServiceApiRepo.encode(req)));
    }

    public Observable<List<PostBetBean>> requestGameBetHistory(IReq req) {
        return ServiceApiRepo.process(api.requestGameBetHistory(ServiceApiRepo.encode(req)));
    }

    public Observable<List<DiscoverBean>> queryDiscover() {
        return ServiceApiRepo.process(api.queryDiscover());
    }

    /**
     * The user the server picks to ring the caller now; when it picks none, the call fails.
     */
    public Observable<UserCommonBean> queryFakeCall() {
        return ServiceApiRepo.process(api.queryFakeCall());
    }

    public Observable<ListResult<MainListBean>> queryMainList(IReq req, String sessionId) {
        // sessionId is passed as it stands, not through encode, into its own query next to params.
        return ServiceApiRepo.process(api.queryMainList(ServiceApiRepo.encode(req), sessionId));
    }

    public Observable<HotGuideBean> queryHotGuide() {
        return ServiceApiRepo.process(api.queryHotGuide());
    }

    /**
     * The party's own gift (the rose) in the user's backpack: how many are left.
     */
    public Observable<BackpackGift> getPartyBackpackGift() {
        return ServiceApiRepo.process(api.getPartyBackpackGift());
    }

    /**
     * Whether a newcomer is given tokens for a first party gift, and which gift to send.
     */
    public Observable<FreshmanGuideResult> getFreshmanGuide(IReq req) {
        return ServiceApiRepo.process(api.getFreshmanGuide(ServiceApiRepo.encode(req)));
    }

    /**
     * reportMediaDuration and updateMediaState both yield NullResult through processNull.
     */
    public Observable<NullResult> reportMediaDuration(IReq req) {
        return ServiceApiRepo.processNull(api.reportMediaDuration(ServiceApiRepo.encode(req)));
    }

    public Observable<NullResult> updateMediaState(IReq req) {
        return ServiceApiRepo.processNull(api.updateMediaState(ServiceApiRepo.encode(req)));
    }

    /**
     * The game box info and receive methods both carry data, so both go through process.
     */
    public Observable<GameBoxInfoBean> getGameBoxInfo(IReq req) {
        return ServiceApiRepo.process(api.getGameBoxInfo(ServiceApiRepo.encode(req)));
    }

    public Observable<GameBoxReceiveBean> receiveGameBox(IReq req) {
        return ServiceApiRepo.process(api.receiveGameBox(ServiceApiRepo.encode(req)));
    }
}
