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

import g9.f_2;
import g9.o_2;
import g9.p_2;
import g9.t_2;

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
    @f_2("/v1/user/game/list")
    Observable<ServerResult<List<GameBean>>> getGameList(@t_2("params") String param);

    /**
     * 直播照
     */
    @f_2("/v1/user/livePhoto")
    Observable<ServerResult<LivePhotoBean>> livePhoto(@t_2("params") String param);

    /**
     * 发布短视频
     */
    @o_2("/v1/user/shortVideo/release")
    Observable<ServerResult<NullResult>> releaseVideo(@t_2("params") String param);

    /**
     * 充值记录
     */
    @f_2("/v1/user/recharge/epay/order/list")
    Observable<ServerResult<ListResult<EpayOrderBean>>> fetchEpayOrders(@t_2("params") String param);

    /**
     * 礼物墙
     */
    @f_2("/v1/user/gift/wall")
    Observable<ServerResult<List<GiftListDetailBean>>> fetchGiftList(@t_2("params") String param);

    /**
     * 主播每周数据
     */
    @f_2("/v1/user/guide/mine")
    Observable<ServerResult<GuideMineResult>> fetchGuideMine(@t_2("params") String param);

    /**
     * VIP充值折扣提示
     */
    @f_2("/v1/user/recharge/vip/notice")
    Observable<ServerResult<VipRechargeNoticeBean>> fetchVipNotice(@t_2("params") String param);

    /**
     * 访客列表
     */
    @f_2("/v1/user/access")
    Observable<ServerResult<ListResult<VisitorBean>>> loadVisitors(@t_2("params") String param);

    @f_2("/v1/user/income")
    Observable<ServerResult<IncomeResult>> loadIncome(@t_2("params") String param);

    @f_2("/v1/user/income/report")
    Observable<ServerResult<List<IncomeResult>>> fetchIncomes(@t_2("params") String param);

    @f_2("/v1/user/weeklyTasks")
    Observable<ServerResult<WeeklyTasksResult>> fetchWeeklyTasks(@t_2("params") String param);

    @f_2("/v1/user/guild/member")
    Observable<ServerResult<GuildUserResult>> loadGuildUser(@t_2("params") String param);

    @f_2("/v1/user/guild")
    Observable<ServerResult<GuildResult>> loadGuild(@t_2("params") String param);

    @f_2("/v1/user/guild/member/list")
    Observable<ServerResult<ListResult<GuildUserResult>>> loadGuildUserList(@t_2("params") String param);

    @f_2("/v1/user/guild/info")
    Observable<ServerResult<GuildInfoBean>> fetchGuildInfo(@t_2("params") String param);

    @f_2("/v1/user/guild/detail")
    Observable<ServerResult<GuildInfoBean>> fetchGuildDetail(@t_2("params") String param);

    @f_2("/v1/user/guild/find")
    Observable<ServerResult<FindGuildBean>> findGuild(@t_2("params") String param);

    @f_2("/v1/user/guild/check")
    Observable<ServerResult<CheckGuildBean>> checkGuild(@t_2("params") String param);

    @o_2("/v1/user/guild/join")
    Observable<ServerResult<NullResult>> joinGuild(@t_2("params") String param);

    @f_2("/v1/user/invitation/reward")
    Observable<ServerResult<InvitationRewardBean>> loadInvitationReward(@t_2("params") String param);

    @f_2("/v1/user/invitation/income")
    Observable<ServerResult<List<InvitationIncomeBean>>> loadInvitationIncome(@t_2("params") String param);

    @f_2("/v1/user/invitation/users")
    Observable<ServerResult<List<InvitationUserBean>>> loadInvitationUsers(@t_2("params") String param);

    @f_2("/v1/user/invite/scroll")
    Observable<ServerResult<List<InviteScrollBean>>> loadInviteScroll(@t_2("params") String param);

    @f_2("/v1/user/invite/rank")
    Observable<ServerResult<InviteRankResult>> loadInviteRank(@t_2("params") String param);

    @o_2("/v1/user/prop/buy")
    Observable<ServerResult<PayPropResult>> buyProp(@t_2("params") String param);

    @p_2("/v1/user/prop/state")
    Observable<ServerResult<NullResult>> switchPropState(@t_2("params") String param);

    @f_2("/v1/user/prop/shop")
    Observable<ServerResult<ListResult<TreasureBoxBean>>> fetchTreasureBoxes(@t_2("params") String param);

    @f_2("/v1/user/prop/backpack")
    Observable<ServerResult<ListResult<TreasureBoxBean>>> fetchTreasureRenewal(@t_2("params") String param);

    @o_2("/v1/user/recharge/usdt")
    Observable<ServerResult<USDTRechargeBean>> submitUsdtRecharge(@t_2("params") String param);

    @f_2("/v1/user/video/state")
    Observable<ServerResult<VideoStateBean>> queryVideoState(@t_2("params") String param);

    @o_2("/v1/user/video/upload")
    Observable<ServerResult<VideoStateBean>> uploadVideo(@t_2("params") String param);

    @f_2("/v1/user/search")
    Observable<ServerResult<Long>> searchUser(@t_2("params") String param);

    @o_2("/v1/user/livePhoto")
    Observable<ServerResult<NullResult>> uploadShowPhoto(@t_2("params") String param);

    @f_2("/v1/user/myPhotos")
    Observable<ServerResult<MyPhotoResult>> loadMyPhotos(@t_2("params") String param);

    @o_2("/v1/user/photo")
    Observable<ServerResult<NullResult>> updatePhoto(@t_2("params") String param);

    /**
     * 填写邀请码
     */
    @o_2("/v1/user/invite/code")
    Observable<ServerResult<EnterInviteCodeBean>> enterInviteCode(@t_2("params") String param);

    /**
     * 用户标签
     */
    @f_2("/v1/user/labels")
    Observable<ServerResult<List<UserLabelsResult>>> fetchUserLabels(@t_2("params") String param);

    /**
     * 记录访客
     */
    @o_2("/v1/user/access")
    Observable<ServerResult<NullResult>> recordVisitor(@t_2("params") String param);

    /**
     * 通话比例
     */
    @f_2("/v1/user/call/ratio")
    Observable<ServerResult<CallRatioResult>> fetchCallRatio(@t_2("params") String param);

    /**
     * 设置通话价格和开关
     */
    @o_2("/v1/user/call/charge")
    Observable<ServerResult<UserBean>> chargeCall(@t_2("params") String param);

    /**
     * 签到列表
     */
    @f_2("/v1/user/sign/list")
    Observable<ServerResult<MySignBean>> fetchMySign(@t_2("params") String param);

    /**
     * dLocal 付款人信息
     */
    @o_2("/v1/user/recharge/dlocal/info")
    Observable<ServerResult<NullResult>> submitDLocalInfo(@t_2("params") String param);

    /**
     * 绑定常用提现账户
     */
    @o_2("/v2/user/assets/withdraw/oftenAccount")
    Observable<ServerResult<NullResult>> bindWithdrawAccount(@t_2("params") String param);

    /**
     * 添加提现账户
     */
    @o_2("/v2/user/assets/withdraw/account")
    Observable<ServerResult<WithdrawAccountBean>> addWithdrawAccount(@t_2("params") String param);

    /**
     * 付费照片价格
     */
    @f_2("/v1/user/photo/cost")
    Observable<ServerResult<CostResultBean>> fetchPhotoCost(@t_2("params") String param);

    /**
     * 点赞照片
     */
    @o_2("/v1/user/photo/support")
    Observable<ServerResult<NullResult>> supportPhoto(@t_2("params") String param);

    /**
     * 解锁照片
     */
    @o_2("/v1/user/photo/unlock")
    Observable<ServerResult<NullResult>> unlockPhoto(@t_2("params") String param);

    /**
     * 金币明细
     */
    @f_2("/v1/user/assets/tokenBonus/detail")
    Observable<ServerResult<ListResult<CoinDetailBean>>> fetchTokenBonusDetails(@t_2("params") String param);

    /**
     * 金币历史明细
     */
    @f_2("/v1/user/assets/tokenBonus/history")
    Observable<ServerResult<ListResult<CoinDetailBean>>> fetchTokenBonusHistory(@t_2("params") String param);

    /**
     * 消费类型
     */
    @f_2("/v1/user/assets/consumptions")
    Observable<ServerResult<List<ConsumptionBean>>> fetchConsumptions(@t_2("params") String param);

    /**
     * 关注的好友
     */
    @f_2("/v1/user/follow/friends")
    Observable<ServerResult<ListResult<FollowFriendBean>>> loadFollowFriends(@t_2("params") String param);
}
