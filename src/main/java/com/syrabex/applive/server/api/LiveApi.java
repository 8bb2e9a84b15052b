/*
 * Declares the live module's endpoints for Retrofit. Each method names an HTTP verb and path, and
 * returns an RxJava Observable of the ServerResult envelope around its data type. Input travels as
 * one encoded string in the params query, for POST, PUT and DELETE as well as GET, so no method
 * here sends a request body. LiveApiRepo encodes that input and unwraps the envelope for callers.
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
import com.syrabex.libservice.server.impl.bean.ServerResult;
import com.syrabex.libservice.server.result.CallResult;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import io.reactivex.Observable;

/**
 * The live module's server calls. Each request object goes as JSON in the "params" query.
 */
public interface LiveApi {

    /**
     * Every path starts with "/", so Retrofit resolves it from the host root and drops any path
     * the base URL carries. Methods without parameters send no query at all.
     */
    @GET("/v1/user/country/language")
    Observable<ServerResult<CountryLanguageBean>> getCountryLanguage();

    @GET("/v1/chat/matchingCall/buttonText")
    Observable<ServerResult<LiveMatchButtonTextBean>> getLiveMatchButtonText();

    @GET("/v1/chat/matchingCall/detail")
    Observable<ServerResult<MatchDetailBean>> getMatchDetail();

    /**
     * List data comes either as ListResult, as here, or as a bare List, as in querySendGreetList.
     * The two shapes are read through different types and are not interchangeable.
     */
    @GET("/v1/user/shortVideo/my/list")
    Observable<ServerResult<ListResult<ShortVideoBean>>> userVideoList(@Query("params") String param);

    /**
     * NullResult marks endpoints whose envelope carries no data for the caller to read.
     */
    @POST("/v1/user/shortVideo/track")
    Observable<ServerResult<NullResult>> trackVideo(@Query("params") String param);

    @POST("/v1/user/shortVideo/watch")
    Observable<ServerResult<NullResult>> userVideoSave(@Query("params") String param);

    /**
     * The fully qualified retrofit2.http.DELETE is the same annotation as the imported DELETE on
     * deleteGreetMessage.
     */
    @retrofit2.http.DELETE("/v1/user/shortVideo")
    Observable<ServerResult<NullResult>> videoDelete(@Query("params") String param);

    /**
     * This endpoint shares the /v1/game/live/entrance path with markLiveGameEnter below, which is
     * a POST with no params.
     */
    @GET("/v1/game/live/entrance")
    Observable<ServerResult<LiveGameEntranceTypeBean>> getLiveGameEntranceType();

    @POST("/v1/game/live/entrance/enter")
    Observable<ServerResult<NullResult>> markLiveGameEnter();

    /**
     * The template list and the user list take no input; send, add and delete carry theirs in
     * params.
     */
    @GET("/v1/chat/greet/template/list")
    Observable<ServerResult<GreetListResult>> greetList();

    @GET("/v1/chat/greet/user/list")
    Observable<ServerResult<List<SendGreetListBean>>> querySendGreetList();

    @POST("/v1/chat/greet/send")
    Observable<ServerResult<NullResult>> sendGreetMessage(@Query("params") String param);

    @POST("/v1/chat/greet/template/add")
    Observable<ServerResult<NullResult>> addGreetMessage(@Query("params") String param);

    @DELETE("/v1/chat/greet/template")
    Observable<ServerResult<NullResult>> deleteGreetMessage(@Query("params") String param);

    /**
     * Room lists arrive as ListResult, while the gift rank below is a bare List of FansRankUser.
     */
    @GET("/v1/party/live/list")
    Observable<ServerResult<ListResult<MainListBean>>> requestLiveRoomList(@Query("params") String param);

    @GET("/v1/party/live/rank/entrance")
    Observable<ServerResult<RoomRankEntrance>> requestRoomRankEntrance();

    @GET("/v1/party/live/gift/rank")
    Observable<ServerResult<List<FansRankUser>>> requestLiveRoomGiftRank(@Query("params") String param);

    /**
     * The same disturb path answers GET and PUT, and both return LiveRoomDisturbBean.
     */
    @GET("/v1/party/live/disturb")
    Observable<ServerResult<LiveRoomDisturbBean>> getLiveRoomDisturb(@Query("params") String param);

    @PUT("/v1/party/live/disturb")
    Observable<ServerResult<LiveRoomDisturbBean>> setLiveRoomDisturb(@Query("params") String param);

    @GET("/v1/user/gift/myGift")
    Observable<ServerResult<List<PartyMyGiftBean>>> partyMyGift(@Query("params") String param);

    /**
     * Like the four turntable calls after it, this POST sends params and gets NullResult back.
     */
    @POST("/v1/party/live/anchor/backList")
    Observable<ServerResult<NullResult>> anchorBackListRoom(@Query("params") String param);

    /**
     * The four turntable endpoints share the /v1/party/turntable prefix and have the same shape:
     * POST with params, NullResult back.
     */
    @POST("/v1/party/turntable/init")
    Observable<ServerResult<NullResult>> initLuckyDiscGame(@Query("params") String param);

    @POST("/v1/party/turntable/join")
    Observable<ServerResult<NullResult>> joinLuckyDiscGame(@Query("params") String param);

    @POST("/v1/party/turntable/start")
    Observable<ServerResult<NullResult>> startLuckyDiscGame(@Query("params") String param);

    @POST("/v1/party/turntable/end")
    Observable<ServerResult<NullResult>> endLuckyDiscGame(@Query("params") String param);

    @GET("/v1/game/entrance/list")
    Observable<ServerResult<List<GameBean>>> requestGameList(@Query("params") String param);

    /**
     * The call steps sit under /v2 while the rest use /v1. Of these five steps, only callEnd
     * returns data (CallResult).
     */
    @POST("/v2/chat/call/connected")
    Observable<ServerResult<NullResult>> callConnected(@Query("params") String param);

    @POST("/v2/chat/call/end")
    Observable<ServerResult<CallResult>> callEnd(@Query("params") String param);

    @POST("/v2/chat/call/answer")
    Observable<ServerResult<NullResult>> callAnswer(@Query("params") String param);

    @POST("/v2/chat/call/cancel")
    Observable<ServerResult<NullResult>> callCancel(@Query("params") String param);

    @POST("/v2/chat/call/refuse")
    Observable<ServerResult<NullResult>> callRefuse(@Query("params") String param);

    /**
     * The call backpack takes no input; getPartyBackpackGift reads the same BackpackGift type from
     * the party path.
     */
    @GET("/v1/user/gift/backpack/call")
    Observable<ServerResult<BackpackGift>> getCallBackpackGift();

    @GET("/v1/chat/call/wish")
    Observable<ServerResult<CallWishBean>> getWishData(@Query("params") String param);

    /**
     * The data is a bare Boolean inside the envelope.
     */
    @GET("/v1/party/video/enabled")
    Observable<ServerResult<Boolean>> ifCanVideo();

    @GET("/v1/party/home/list")
    Observable<ServerResult<ListResult<PartyHomeBean>>> requestPartyHomeList(@Query("params") String param);

    @GET("/v1/party/home/recommend")
    Observable<ServerResult<RecommendPartyInfoBean>> queryRecommendParty();

    @GET("/v1/party/home/guide")
    Observable<ServerResult<NewPersonGuideResult>> queryPartyGuide();

    /**
     * getFakeCallUser takes params and returns FakeCallUserBean, while queryFakeCall on a
     * different path takes none and returns UserCommonBean.
     */
    @GET("/v1/game/sweet/fakeCallUser")
    Observable<ServerResult<FakeCallUserBean>> getFakeCallUser(@Query("params") String param);

    @GET("/v1/user/rank/charm")
    Observable<ServerResult<List<AnchorRankingBean>>> requestAnchorRanking(@Query("params") String param);

    @GET("/v1/user/country/recommend")
    Observable<ServerResult<List<SelectCountryBean>>> queryCountryList();

    /**
     * RechargePackageTipsViewModel reaches this through LiveApiRepo.getLiveRechargeDetail with a
     * RechargePackageRequest.
     */
    @GET("/v1/user/recharge/liveRechargeDetail")
    Observable<ServerResult<RechargePackageBean>> getLiveRechargeDetail(@Query("params") String param);

    @GET("/v1/game/bet/help")
    Observable<ServerResult<List<GameBetHelpBean>>> requestGameBetHelp(@Query("params") String param);

    @GET("/v1/game/bet/history")
    Observable<ServerResult<List<PostBetBean>>> requestGameBetHistory(@Query("params") String param);

    @GET("/v1/user/discover/list")
    Observable<ServerResult<List<DiscoverBean>>> queryDiscover();

    @GET("/v1/chat/fakeCall/user")
    Observable<ServerResult<UserCommonBean>> queryFakeCall();

    /**
     * This is the only endpoint with a second query: sessionId goes as its own value next to
     * params.
     */
    @GET("/v1/user/main/list")
    Observable<ServerResult<ListResult<MainListBean>>> queryMainList(@Query("params") String param, @Query("sessionId") String sessionId);

    @GET("/v1/user/hot/guide")
    Observable<ServerResult<HotGuideBean>> queryHotGuide();

    @GET("/v1/user/gift/backpack/party")
    Observable<ServerResult<BackpackGift>> getPartyBackpackGift();

    @GET("/v1/party/gift/guide")
    Observable<ServerResult<FreshmanGuideResult>> getFreshmanGuide(@Query("params") String param);

    /**
     * reportMediaDuration uses POST and updateMediaState below uses PUT; both send params and get
     * no data.
     */
    @POST("/v1/party/media/duration")
    Observable<ServerResult<NullResult>> reportMediaDuration(@Query("params") String param);

    @PUT("/v1/party/media/state")
    Observable<ServerResult<NullResult>> updateMediaState(@Query("params") String param);

    @GET("/v1/party/gameBox/info")
    Observable<ServerResult<GameBoxInfoBean>> getGameBoxInfo(@Query("params") String param);

    /**
     * receiveGameBox posts and returns GameBoxReceiveBean, next to getGameBoxInfo on the same
     * gameBox prefix.
     */
    @POST("/v1/party/gameBox/receive")
    Observable<ServerResult<GameBoxReceiveBean>> receiveGameBox(@Query("params") String param);
}
