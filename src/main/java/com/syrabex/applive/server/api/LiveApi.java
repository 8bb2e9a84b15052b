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
import io.reactivex.b0_2;

/**
 * The live module's server calls. Each request object goes as JSON in the "params" query.
 */
public interface LiveApi {

    @f_2("/v1/user/country/language")
    b0_2<ServerResult<CountryLanguageBean>> getCountryLanguage();

    @f_2("/v1/chat/matchingCall/buttonText")
    b0_2<ServerResult<LiveMatchButtonTextBean>> getLiveMatchButtonText();

    @f_2("/v1/chat/matchingCall/detail")
    b0_2<ServerResult<MatchDetailBean>> getMatchDetail();

    @f_2("/v1/user/shortVideo/my/list")
    b0_2<ServerResult<ListResult<ShortVideoBean>>> userVideoList(@t_2("params") String param);

    @o_2("/v1/user/shortVideo/track")
    b0_2<ServerResult<NullResult>> trackVideo(@t_2("params") String param);

    @o_2("/v1/user/shortVideo/watch")
    b0_2<ServerResult<NullResult>> userVideoSave(@t_2("params") String param);

    @g9.b("/v1/user/shortVideo")
    b0_2<ServerResult<NullResult>> videoDelete(@t_2("params") String param);

    @f_2("/v1/game/live/entrance")
    b0_2<ServerResult<LiveGameEntranceTypeBean>> getLiveGameEntranceType();

    @o_2("/v1/game/live/entrance/enter")
    b0_2<ServerResult<NullResult>> markLiveGameEnter();

    @f_2("/v1/chat/greet/template/list")
    b0_2<ServerResult<GreetListResult>> greetList();

    @f_2("/v1/chat/greet/user/list")
    b0_2<ServerResult<List<SendGreetListBean>>> querySendGreetList();

    @o_2("/v1/chat/greet/send")
    b0_2<ServerResult<NullResult>> sendGreetMessage(@t_2("params") String param);

    @o_2("/v1/chat/greet/template/add")
    b0_2<ServerResult<NullResult>> addGreetMessage(@t_2("params") String param);

    @b("/v1/chat/greet/template")
    b0_2<ServerResult<NullResult>> deleteGreetMessage(@t_2("params") String param);

    @f_2("/v1/party/live/list")
    b0_2<ServerResult<ListResult<MainListBean>>> requestLiveRoomList(@t_2("params") String param);

    @f_2("/v1/party/live/rank/entrance")
    b0_2<ServerResult<RoomRankEntrance>> requestRoomRankEntrance();

    @f_2("/v1/party/live/gift/rank")
    b0_2<ServerResult<List<FansRankUser>>> requestLiveRoomGiftRank(@t_2("params") String param);

    @f_2("/v1/party/live/disturb")
    b0_2<ServerResult<LiveRoomDisturbBean>> getLiveRoomDisturb(@t_2("params") String param);

    @p_2("/v1/party/live/disturb")
    b0_2<ServerResult<LiveRoomDisturbBean>> setLiveRoomDisturb(@t_2("params") String param);

    @f_2("/v1/user/gift/myGift")
    b0_2<ServerResult<List<PartyMyGiftBean>>> partyMyGift(@t_2("params") String param);

    @o_2("/v1/party/live/anchor/backList")
    b0_2<ServerResult<NullResult>> anchorBackListRoom(@t_2("params") String param);

    @o_2("/v1/party/turntable/init")
    b0_2<ServerResult<NullResult>> initLuckyDiscGame(@t_2("params") String param);

    @o_2("/v1/party/turntable/join")
    b0_2<ServerResult<NullResult>> joinLuckyDiscGame(@t_2("params") String param);

    @o_2("/v1/party/turntable/start")
    b0_2<ServerResult<NullResult>> startLuckyDiscGame(@t_2("params") String param);

    @o_2("/v1/party/turntable/end")
    b0_2<ServerResult<NullResult>> endLuckyDiscGame(@t_2("params") String param);

    @f_2("/v1/game/entrance/list")
    b0_2<ServerResult<List<GameBean>>> requestGameList(@t_2("params") String param);

    @o_2("/v2/chat/call/connected")
    b0_2<ServerResult<NullResult>> callConnected(@t_2("params") String param);

    @o_2("/v2/chat/call/end")
    b0_2<ServerResult<CallResult>> callEnd(@t_2("params") String param);

    @o_2("/v2/chat/call/answer")
    b0_2<ServerResult<NullResult>> callAnswer(@t_2("params") String param);

    @o_2("/v2/chat/call/cancel")
    b0_2<ServerResult<NullResult>> callCancel(@t_2("params") String param);

    @o_2("/v2/chat/call/refuse")
    b0_2<ServerResult<NullResult>> callRefuse(@t_2("params") String param);

    @f_2("/v1/user/gift/backpack/call")
    b0_2<ServerResult<BackpackGift>> getCallBackpackGift();

    @f_2("/v1/chat/call/wish")
    b0_2<ServerResult<CallWishBean>> getWishData(@t_2("params") String param);

    @f_2("/v1/party/video/enabled")
    b0_2<ServerResult<Boolean>> ifCanVideo();

    @f_2("/v1/party/home/list")
    b0_2<ServerResult<ListResult<PartyHomeBean>>> requestPartyHomeList(@t_2("params") String param);

    @f_2("/v1/party/home/recommend")
    b0_2<ServerResult<RecommendPartyInfoBean>> queryRecommendParty();

    @f_2("/v1/party/home/guide")
    b0_2<ServerResult<NewPersonGuideResult>> queryPartyGuide();

    @f_2("/v1/game/sweet/fakeCallUser")
    b0_2<ServerResult<FakeCallUserBean>> getFakeCallUser(@t_2("params") String param);

    @f_2("/v1/user/rank/charm")
    b0_2<ServerResult<List<AnchorRankingBean>>> requestAnchorRanking(@t_2("params") String param);

    @f_2("/v1/user/country/recommend")
    b0_2<ServerResult<List<SelectCountryBean>>> queryCountryList();

    @f_2("/v1/user/recharge/liveRechargeDetail")
    b0_2<ServerResult<RechargePackageBean>> getLiveRechargeDetail(@t_2("params") String param);

    @f_2("/v1/game/bet/help")
    b0_2<ServerResult<List<GameBetHelpBean>>> requestGameBetHelp(@t_2("params") String param);

    @f_2("/v1/game/bet/history")
    b0_2<ServerResult<List<PostBetBean>>> requestGameBetHistory(@t_2("params") String param);

    @f_2("/v1/user/discover/list")
    b0_2<ServerResult<List<DiscoverBean>>> queryDiscover();

    @f_2("/v1/chat/fakeCall/user")
    b0_2<ServerResult<UserCommonBean>> queryFakeCall();

    @f_2("/v1/user/main/list")
    b0_2<ServerResult<ListResult<MainListBean>>> queryMainList(@t_2("params") String param, @t_2("sessionId") String sessionId);

    @f_2("/v1/user/hot/guide")
    b0_2<ServerResult<HotGuideBean>> queryHotGuide();

    @f_2("/v1/user/gift/backpack/party")
    b0_2<ServerResult<BackpackGift>> getPartyBackpackGift();

    @f_2("/v1/party/gift/guide")
    b0_2<ServerResult<FreshmanGuideResult>> getFreshmanGuide(@t_2("params") String param);

    @o_2("/v1/party/media/duration")
    b0_2<ServerResult<NullResult>> reportMediaDuration(@t_2("params") String param);

    @p_2("/v1/party/media/state")
    b0_2<ServerResult<NullResult>> updateMediaState(@t_2("params") String param);

    @f_2("/v1/party/gameBox/info")
    b0_2<ServerResult<GameBoxInfoBean>> getGameBoxInfo(@t_2("params") String param);

    @o_2("/v1/party/gameBox/receive")
    b0_2<ServerResult<GameBoxReceiveBean>> receiveGameBox(@t_2("params") String param);
}
