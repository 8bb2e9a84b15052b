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
import com.syrabex.libservice.server.impl.bean.ServerResult;
import com.syrabex.libservice.server.result.CallResult;

import java.util.List;

import g9.b;
import g9.f_2;
import g9.o_2;
import g9.p_2;
import g9.t_2;
import io.reactivex.Observable;

/**
 * The live module's server calls. Each request object goes as JSON in the "params" query.
 */
public interface LiveApi {

    @f_2("/v1/user/country/language")
    Observable<ServerResult<CountryLanguageBean>> getCountryLanguage();

    @f_2("/v1/chat/matchingCall/buttonText")
    Observable<ServerResult<LiveMatchButtonTextBean>> getLiveMatchButtonText();

    @f_2("/v1/chat/matchingCall/detail")
    Observable<ServerResult<MatchDetailBean>> getMatchDetail();

    @f_2("/v1/user/shortVideo/my/list")
    Observable<ServerResult<ListResult<ShortVideoBean>>> userVideoList(@t_2("params") String param);

    @o_2("/v1/user/shortVideo/track")
    Observable<ServerResult<NullResult>> trackVideo(@t_2("params") String param);

    @o_2("/v1/user/shortVideo/watch")
    Observable<ServerResult<NullResult>> userVideoSave(@t_2("params") String param);

    @g9.b("/v1/user/shortVideo")
    Observable<ServerResult<NullResult>> videoDelete(@t_2("params") String param);

    @f_2("/v1/game/live/entrance")
    Observable<ServerResult<LiveGameEntranceTypeBean>> getLiveGameEntranceType();

    @o_2("/v1/game/live/entrance/enter")
    Observable<ServerResult<NullResult>> markLiveGameEnter();

    @f_2("/v1/chat/greet/template/list")
    Observable<ServerResult<GreetListResult>> greetList();

    @f_2("/v1/chat/greet/user/list")
    Observable<ServerResult<List<SendGreetListBean>>> querySendGreetList();

    @o_2("/v1/chat/greet/send")
    Observable<ServerResult<NullResult>> sendGreetMessage(@t_2("params") String param);

    @o_2("/v1/chat/greet/template/add")
    Observable<ServerResult<NullResult>> addGreetMessage(@t_2("params") String param);

    @b("/v1/chat/greet/template")
    Observable<ServerResult<NullResult>> deleteGreetMessage(@t_2("params") String param);

    @f_2("/v1/party/live/list")
    Observable<ServerResult<ListResult<MainListBean>>> requestLiveRoomList(@t_2("params") String param);

    @f_2("/v1/party/live/rank/entrance")
    Observable<ServerResult<RoomRankEntrance>> requestRoomRankEntrance();

    @f_2("/v1/party/live/gift/rank")
    Observable<ServerResult<List<FansRankUser>>> requestLiveRoomGiftRank(@t_2("params") String param);

    @f_2("/v1/party/live/disturb")
    Observable<ServerResult<LiveRoomDisturbBean>> getLiveRoomDisturb(@t_2("params") String param);

    @p_2("/v1/party/live/disturb")
    Observable<ServerResult<LiveRoomDisturbBean>> setLiveRoomDisturb(@t_2("params") String param);

    @f_2("/v1/user/gift/myGift")
    Observable<ServerResult<List<PartyMyGiftBean>>> partyMyGift(@t_2("params") String param);

    @o_2("/v1/party/live/anchor/backList")
    Observable<ServerResult<NullResult>> anchorBackListRoom(@t_2("params") String param);

    @o_2("/v1/party/turntable/init")
    Observable<ServerResult<NullResult>> initLuckyDiscGame(@t_2("params") String param);

    @o_2("/v1/party/turntable/join")
    Observable<ServerResult<NullResult>> joinLuckyDiscGame(@t_2("params") String param);

    @o_2("/v1/party/turntable/start")
    Observable<ServerResult<NullResult>> startLuckyDiscGame(@t_2("params") String param);

    @o_2("/v1/party/turntable/end")
    Observable<ServerResult<NullResult>> endLuckyDiscGame(@t_2("params") String param);

    @f_2("/v1/game/entrance/list")
    Observable<ServerResult<List<GameBean>>> requestGameList(@t_2("params") String param);

    @o_2("/v2/chat/call/connected")
    Observable<ServerResult<NullResult>> callConnected(@t_2("params") String param);

    @o_2("/v2/chat/call/end")
    Observable<ServerResult<CallResult>> callEnd(@t_2("params") String param);

    @o_2("/v2/chat/call/answer")
    Observable<ServerResult<NullResult>> callAnswer(@t_2("params") String param);

    @o_2("/v2/chat/call/cancel")
    Observable<ServerResult<NullResult>> callCancel(@t_2("params") String param);

    @o_2("/v2/chat/call/refuse")
    Observable<ServerResult<NullResult>> callRefuse(@t_2("params") String param);

    @f_2("/v1/user/gift/backpack/call")
    Observable<ServerResult<BackpackGift>> getCallBackpackGift();

    @f_2("/v1/chat/call/wish")
    Observable<ServerResult<CallWishBean>> getWishData(@t_2("params") String param);

    @f_2("/v1/party/video/enabled")
    Observable<ServerResult<Boolean>> ifCanVideo();

    @f_2("/v1/party/home/list")
    Observable<ServerResult<ListResult<PartyHomeBean>>> requestPartyHomeList(@t_2("params") String param);

    @f_2("/v1/party/home/recommend")
    Observable<ServerResult<RecommendPartyInfoBean>> queryRecommendParty();

    @f_2("/v1/party/home/guide")
    Observable<ServerResult<NewPersonGuideResult>> queryPartyGuide();

    @f_2("/v1/game/sweet/fakeCallUser")
    Observable<ServerResult<FakeCallUserBean>> getFakeCallUser(@t_2("params") String param);

    @f_2("/v1/user/rank/charm")
    Observable<ServerResult<List<AnchorRankingBean>>> requestAnchorRanking(@t_2("params") String param);

    @f_2("/v1/user/country/recommend")
    Observable<ServerResult<List<SelectCountryBean>>> queryCountryList();

    @f_2("/v1/user/recharge/liveRechargeDetail")
    Observable<ServerResult<RechargePackageBean>> getLiveRechargeDetail(@t_2("params") String param);

    @f_2("/v1/game/bet/help")
    Observable<ServerResult<List<GameBetHelpBean>>> requestGameBetHelp(@t_2("params") String param);

    @f_2("/v1/game/bet/history")
    Observable<ServerResult<List<PostBetBean>>> requestGameBetHistory(@t_2("params") String param);

    @f_2("/v1/user/discover/list")
    Observable<ServerResult<List<DiscoverBean>>> queryDiscover();

    @f_2("/v1/chat/fakeCall/user")
    Observable<ServerResult<UserCommonBean>> queryFakeCall();

    @f_2("/v1/user/main/list")
    Observable<ServerResult<ListResult<MainListBean>>> queryMainList(@t_2("params") String param, @t_2("sessionId") String sessionId);

    @f_2("/v1/user/hot/guide")
    Observable<ServerResult<HotGuideBean>> queryHotGuide();

    @f_2("/v1/user/gift/backpack/party")
    Observable<ServerResult<BackpackGift>> getPartyBackpackGift();

    @f_2("/v1/party/gift/guide")
    Observable<ServerResult<FreshmanGuideResult>> getFreshmanGuide(@t_2("params") String param);

    @o_2("/v1/party/media/duration")
    Observable<ServerResult<NullResult>> reportMediaDuration(@t_2("params") String param);

    @p_2("/v1/party/media/state")
    Observable<ServerResult<NullResult>> updateMediaState(@t_2("params") String param);

    @f_2("/v1/party/gameBox/info")
    Observable<ServerResult<GameBoxInfoBean>> getGameBoxInfo(@t_2("params") String param);

    @o_2("/v1/party/gameBox/receive")
    Observable<ServerResult<GameBoxReceiveBean>> receiveGameBox(@t_2("params") String param);
}
