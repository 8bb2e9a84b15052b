/*
 * Declares the user module's HTTP endpoints for Retrofit, each returning an RxJava Observable
 * whose value is a ServerResult wrapping the payload type. Every method, the POST and PUT ones
 * included, takes its whole request as a single String sent as the params query parameter, so no
 * call carries a request body. Each Observable sends its request only when subscribed. Paths begin
 * with a slash, so Retrofit resolves them against the host of the base URL, dropping any path the
 * base URL has.
 */
package com.syrabex.appuser.server.api;

import com.syrabex.appuser.server.entity.CoinDetailBean;
import com.syrabex.libservice.manager.database.entity.FollowFriendBean;
import com.syrabex.libservice.server.entity.ConsumptionBean;
import com.syrabex.libservice.server.entity.CostResultBean;
import com.syrabex.libservice.server.entity.MySignBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.appuser.server.entity.EpayOrderBean;
import com.syrabex.appuser.server.entity.GiftListDetailBean;
import com.syrabex.appuser.server.entity.CheckGuildBean;
import com.syrabex.appuser.server.entity.FindGuildBean;
import com.syrabex.appuser.server.entity.GuildInfoBean;
import com.syrabex.appuser.server.entity.InvitationIncomeBean;
import com.syrabex.appuser.server.entity.InvitationRewardBean;
import com.syrabex.appuser.server.entity.InvitationUserBean;
import com.syrabex.appuser.server.entity.InviteScrollBean;
import com.syrabex.appuser.server.entity.TreasureBoxBean;
import com.syrabex.appuser.server.entity.USDTRechargeBean;
import com.syrabex.appuser.server.entity.VideoStateBean;
import com.syrabex.appuser.server.entity.VisitorBean;
import com.syrabex.appuser.server.result.CallRatioResult;
import com.syrabex.appuser.server.result.GuideMineResult;
import com.syrabex.appuser.server.result.GuildResult;
import com.syrabex.appuser.server.result.GuildUserResult;
import com.syrabex.appuser.server.result.IncomeResult;
import com.syrabex.appuser.server.result.InviteRankResult;
import com.syrabex.appuser.server.result.LivePhotoBean;
import com.syrabex.appuser.server.result.MyPhotoResult;
import com.syrabex.appuser.server.result.PayPropResult;
import com.syrabex.appuser.server.result.WeeklyTasksResult;
import com.syrabex.libservice.server.entity.EnterInviteCodeBean;
import com.syrabex.libservice.server.entity.GameBean;
import com.syrabex.libservice.server.entity.VipRechargeNoticeBean;
import com.syrabex.libservice.server.entity.WithdrawAccountBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.impl.bean.ServerResult;
import com.syrabex.libservice.server.result.UserLabelsResult;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import io.reactivex.Observable;

import java.util.List;

/**
 * User module endpoints. As in ServiceApi, each call takes the whole request as one JSON string
 * bound under "params".
 */
public interface UserApi {

    /**
     * 游戏列表
     */
    @GET("/v1/user/game/list")
    Observable<ServerResult<List<GameBean>>> getGameList(@Query("params") String param);

    /**
     * 直播照
     */
    @GET("/v1/user/livePhoto")
    Observable<ServerResult<LivePhotoBean>> livePhoto(@Query("params") String param);

    /**
     * 发布短视频
     */
    @POST("/v1/user/shortVideo/release")
    Observable<ServerResult<NullResult>> releaseVideo(@Query("params") String param);

    /**
     * 充值记录
     */
    @GET("/v1/user/recharge/epay/order/list")
    Observable<ServerResult<ListResult<EpayOrderBean>>> fetchEpayOrders(@Query("params") String param);

    /**
     * 礼物墙
     */
    @GET("/v1/user/gift/wall")
    Observable<ServerResult<List<GiftListDetailBean>>> fetchGiftList(@Query("params") String param);

    /**
     * 主播每周数据
     */
    @GET("/v1/user/guide/mine")
    Observable<ServerResult<GuideMineResult>> fetchGuideMine(@Query("params") String param);

    /**
     * VIP充值折扣提示
     */
    @GET("/v1/user/recharge/vip/notice")
    Observable<ServerResult<VipRechargeNoticeBean>> fetchVipNotice(@Query("params") String param);

    /**
     * 访客列表
     */
    @GET("/v1/user/access")
    Observable<ServerResult<ListResult<VisitorBean>>> loadVisitors(@Query("params") String param);

    /**
     * Returns one IncomeResult; fetchIncomes below uses the same result type, but as a list from
     * the /income/report path.
     */
    @GET("/v1/user/income")
    Observable<ServerResult<IncomeResult>> loadIncome(@Query("params") String param);

    /**
     * The list comes directly inside ServerResult, not wrapped in ListResult as the visitor and
     * order calls are.
     */
    @GET("/v1/user/income/report")
    Observable<ServerResult<List<IncomeResult>>> fetchIncomes(@Query("params") String param);

    /**
     * Parsed as one WeeklyTasksResult object, not a list.
     */
    @GET("/v1/user/weeklyTasks")
    Observable<ServerResult<WeeklyTasksResult>> fetchWeeklyTasks(@Query("params") String param);

    /**
     * Returns a single GuildUserResult; the member/list path below returns the same type wrapped
     * in ListResult.
     */
    @GET("/v1/user/guild/member")
    Observable<ServerResult<GuildUserResult>> loadGuildUser(@Query("params") String param);

    /**
     * GET on the guild root path; joinGuild posts to a sub-path of it.
     */
    @GET("/v1/user/guild")
    Observable<ServerResult<GuildResult>> loadGuild(@Query("params") String param);

    /**
     * Elements come wrapped in ListResult, unlike the plain List returned by the invitation calls
     * below.
     */
    @GET("/v1/user/guild/member/list")
    Observable<ServerResult<ListResult<GuildUserResult>>> loadGuildUserList(@Query("params") String param);

    /**
     * fetchGuildInfo and fetchGuildDetail parse into the same GuildInfoBean, differing only in
     * path and in whatever params the caller sends.
     */
    @GET("/v1/user/guild/info")
    Observable<ServerResult<GuildInfoBean>> fetchGuildInfo(@Query("params") String param);

    /**
     * Shares GuildInfoBean with the info call above, so a change to that bean affects both
     * endpoints.
     */
    @GET("/v1/user/guild/detail")
    Observable<ServerResult<GuildInfoBean>> fetchGuildDetail(@Query("params") String param);

    /**
     * Parsed into a FindGuildBean; as with every method here, any search input must already be
     * inside the params string.
     */
    @GET("/v1/user/guild/find")
    Observable<ServerResult<FindGuildBean>> findGuild(@Query("params") String param);

    @GET("/v1/user/guild/check")
    Observable<ServerResult<CheckGuildBean>> checkGuild(@Query("params") String param);

    /**
     * A POST with an empty body: the join request travels only in the params query string, and the
     * reply carries a NullResult.
     */
    @POST("/v1/user/guild/join")
    Observable<ServerResult<NullResult>> joinGuild(@Query("params") String param);

    /**
     * Single InvitationRewardBean object, unlike the three invitation lists that follow.
     */
    @GET("/v1/user/invitation/reward")
    Observable<ServerResult<InvitationRewardBean>> loadInvitationReward(@Query("params") String param);

    /**
     * A plain List inside ServerResult, with no ListResult wrapper.
     */
    @GET("/v1/user/invitation/income")
    Observable<ServerResult<List<InvitationIncomeBean>>> loadInvitationIncome(@Query("params") String param);

    /**
     * Same plain-List shape as the income call above, with InvitationUserBean elements.
     */
    @GET("/v1/user/invitation/users")
    Observable<ServerResult<List<InvitationUserBean>>> loadInvitationUsers(@Query("params") String param);

    /**
     * The path uses invite rather than invitation, like the rank call below.
     */
    @GET("/v1/user/invite/scroll")
    Observable<ServerResult<List<InviteScrollBean>>> loadInviteScroll(@Query("params") String param);

    /**
     * Returns one InviteRankResult object rather than a list.
     */
    @GET("/v1/user/invite/rank")
    Observable<ServerResult<InviteRankResult>> loadInviteRank(@Query("params") String param);

    /**
     * A POST whose reply carries a PayPropResult, the only call here returning that type.
     */
    @POST("/v1/user/prop/buy")
    Observable<ServerResult<PayPropResult>> buyProp(@Query("params") String param);

    /**
     * The only PUT in this interface; like the POSTs, its data rides in the params query string
     * and the reply is a NullResult.
     */
    @PUT("/v1/user/prop/state")
    Observable<ServerResult<NullResult>> switchPropState(@Query("params") String param);

    /**
     * fetchTreasureBoxes and fetchTreasureRenewal both parse into a ListResult of TreasureBoxBean,
     * reading /prop/shop and /prop/backpack respectively.
     */
    @GET("/v1/user/prop/shop")
    Observable<ServerResult<ListResult<TreasureBoxBean>>> fetchTreasureBoxes(@Query("params") String param);

    @GET("/v1/user/prop/backpack")
    Observable<ServerResult<ListResult<TreasureBoxBean>>> fetchTreasureRenewal(@Query("params") String param);

    /**
     * A POST whose reply is a USDTRechargeBean rather than a NullResult.
     */
    @POST("/v1/user/recharge/usdt")
    Observable<ServerResult<USDTRechargeBean>> submitUsdtRecharge(@Query("params") String param);

    /**
     * queryVideoState and uploadVideo both return a VideoStateBean, so the GET and the POST share
     * one response shape.
     */
    @GET("/v1/user/video/state")
    Observable<ServerResult<VideoStateBean>> queryVideoState(@Query("params") String param);

    /**
     * A POST with no body or multipart part: whatever describes the video must fit in the params
     * query string.
     */
    @POST("/v1/user/video/upload")
    Observable<ServerResult<VideoStateBean>> uploadVideo(@Query("params") String param);

    /**
     * The payload is a bare Long rather than a bean.
     */
    @GET("/v1/user/search")
    Observable<ServerResult<Long>> searchUser(@Query("params") String param);

    /**
     * POST to the same path as the GET livePhoto call at the top; Retrofit tells them apart only
     * by HTTP method.
     */
    @POST("/v1/user/livePhoto")
    Observable<ServerResult<NullResult>> uploadShowPhoto(@Query("params") String param);

    /**
     * Parsed into one MyPhotoResult; updatePhoto below posts to /photo and gets back only a
     * NullResult.
     */
    @GET("/v1/user/myPhotos")
    Observable<ServerResult<MyPhotoResult>> loadMyPhotos(@Query("params") String param);

    @POST("/v1/user/photo")
    Observable<ServerResult<NullResult>> updatePhoto(@Query("params") String param);

    /**
     * 填写邀请码
     */
    @POST("/v1/user/invite/code")
    Observable<ServerResult<EnterInviteCodeBean>> enterInviteCode(@Query("params") String param);

    /**
     * 用户标签
     */
    @GET("/v1/user/labels")
    Observable<ServerResult<List<UserLabelsResult>>> fetchUserLabels(@Query("params") String param);

    /**
     * 记录访客
     */
    @POST("/v1/user/access")
    Observable<ServerResult<NullResult>> recordVisitor(@Query("params") String param);

    /**
     * 通话比例
     */
    @GET("/v1/user/call/ratio")
    Observable<ServerResult<CallRatioResult>> fetchCallRatio(@Query("params") String param);

    /**
     * 设置通话价格和开关
     */
    @POST("/v1/user/call/charge")
    Observable<ServerResult<UserBean>> chargeCall(@Query("params") String param);

    /**
     * 签到列表
     */
    @GET("/v1/user/sign/list")
    Observable<ServerResult<MySignBean>> fetchMySign(@Query("params") String param);

    /**
     * dLocal 付款人信息
     */
    @POST("/v1/user/recharge/dlocal/info")
    Observable<ServerResult<NullResult>> submitDLocalInfo(@Query("params") String param);

    /**
     * 绑定常用提现账户
     */
    @POST("/v2/user/assets/withdraw/oftenAccount")
    Observable<ServerResult<NullResult>> bindWithdrawAccount(@Query("params") String param);

    /**
     * 添加提现账户
     */
    @POST("/v2/user/assets/withdraw/account")
    Observable<ServerResult<WithdrawAccountBean>> addWithdrawAccount(@Query("params") String param);

    /**
     * 付费照片价格
     */
    @GET("/v1/user/photo/cost")
    Observable<ServerResult<CostResultBean>> fetchPhotoCost(@Query("params") String param);

    /**
     * 点赞照片
     */
    @POST("/v1/user/photo/support")
    Observable<ServerResult<NullResult>> supportPhoto(@Query("params") String param);

    /**
     * 解锁照片
     */
    @POST("/v1/user/photo/unlock")
    Observable<ServerResult<NullResult>> unlockPhoto(@Query("params") String param);

    /**
     * 金币明细
     */
    @GET("/v1/user/assets/tokenBonus/detail")
    Observable<ServerResult<ListResult<CoinDetailBean>>> fetchTokenBonusDetails(@Query("params") String param);

    /**
     * 金币历史明细
     */
    @GET("/v1/user/assets/tokenBonus/history")
    Observable<ServerResult<ListResult<CoinDetailBean>>> fetchTokenBonusHistory(@Query("params") String param);

    /**
     * 消费类型
     */
    @GET("/v1/user/assets/consumptions")
    Observable<ServerResult<List<ConsumptionBean>>> fetchConsumptions(@Query("params") String param);

    /**
     * 关注的好友
     */
    @GET("/v1/user/follow/friends")
    Observable<ServerResult<ListResult<FollowFriendBean>>> loadFollowFriends(@Query("params") String param);
}
