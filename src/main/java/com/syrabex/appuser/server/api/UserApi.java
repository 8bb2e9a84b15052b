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

import io.reactivex.b0_2;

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
    b0_2<ServerResult<List<GameBean>>> getGameList(@t_2("params") String param);

    /**
     * 直播照
     */
    @f_2("/v1/user/livePhoto")
    b0_2<ServerResult<LivePhotoBean>> livePhoto(@t_2("params") String param);

    /**
     * 发布短视频
     */
    @o_2("/v1/user/shortVideo/release")
    b0_2<ServerResult<NullResult>> releaseVideo(@t_2("params") String param);

    /**
     * 充值记录
     */
    @f_2("/v1/user/recharge/epay/order/list")
    b0_2<ServerResult<ListResult<EpayOrderBean>>> fetchEpayOrders(@t_2("params") String param);

    /**
     * 礼物墙
     */
    @f_2("/v1/user/gift/wall")
    b0_2<ServerResult<List<GiftListDetailBean>>> fetchGiftList(@t_2("params") String param);

    /**
     * 主播每周数据
     */
    @f_2("/v1/user/guide/mine")
    b0_2<ServerResult<GuideMineResult>> fetchGuideMine(@t_2("params") String param);

    /**
     * VIP充值折扣提示
     */
    @f_2("/v1/user/recharge/vip/notice")
    b0_2<ServerResult<VipRechargeNoticeBean>> fetchVipNotice(@t_2("params") String param);

    /**
     * 访客列表
     */
    @f_2("/v1/user/access")
    b0_2<ServerResult<ListResult<VisitorBean>>> loadVisitors(@t_2("params") String param);

    @f_2("/v1/user/income")
    b0_2<ServerResult<IncomeResult>> loadIncome(@t_2("params") String param);

    @f_2("/v1/user/income/report")
    b0_2<ServerResult<List<IncomeResult>>> fetchIncomes(@t_2("params") String param);

    @f_2("/v1/user/weeklyTasks")
    b0_2<ServerResult<WeeklyTasksResult>> fetchWeeklyTasks(@t_2("params") String param);

    @f_2("/v1/user/guild/member")
    b0_2<ServerResult<GuildUserResult>> loadGuildUser(@t_2("params") String param);

    @f_2("/v1/user/guild")
    b0_2<ServerResult<GuildResult>> loadGuild(@t_2("params") String param);

    @f_2("/v1/user/guild/member/list")
    b0_2<ServerResult<ListResult<GuildUserResult>>> loadGuildUserList(@t_2("params") String param);

    @f_2("/v1/user/guild/info")
    b0_2<ServerResult<GuildInfoBean>> fetchGuildInfo(@t_2("params") String param);

    @f_2("/v1/user/guild/detail")
    b0_2<ServerResult<GuildInfoBean>> fetchGuildDetail(@t_2("params") String param);

    @f_2("/v1/user/guild/find")
    b0_2<ServerResult<FindGuildBean>> findGuild(@t_2("params") String param);

    @f_2("/v1/user/guild/check")
    b0_2<ServerResult<CheckGuildBean>> checkGuild(@t_2("params") String param);

    @o_2("/v1/user/guild/join")
    b0_2<ServerResult<NullResult>> joinGuild(@t_2("params") String param);

    @f_2("/v1/user/invitation/reward")
    b0_2<ServerResult<InvitationRewardBean>> loadInvitationReward(@t_2("params") String param);

    @f_2("/v1/user/invitation/income")
    b0_2<ServerResult<List<InvitationIncomeBean>>> loadInvitationIncome(@t_2("params") String param);

    @f_2("/v1/user/invitation/users")
    b0_2<ServerResult<List<InvitationUserBean>>> loadInvitationUsers(@t_2("params") String param);

    @f_2("/v1/user/invite/scroll")
    b0_2<ServerResult<List<InviteScrollBean>>> loadInviteScroll(@t_2("params") String param);

    @f_2("/v1/user/invite/rank")
    b0_2<ServerResult<InviteRankResult>> loadInviteRank(@t_2("params") String param);

    @o_2("/v1/user/prop/buy")
    b0_2<ServerResult<PayPropResult>> buyProp(@t_2("params") String param);

    @p_2("/v1/user/prop/state")
    b0_2<ServerResult<NullResult>> switchPropState(@t_2("params") String param);

    @f_2("/v1/user/prop/shop")
    b0_2<ServerResult<ListResult<TreasureBoxBean>>> fetchTreasureBoxes(@t_2("params") String param);

    @f_2("/v1/user/prop/backpack")
    b0_2<ServerResult<ListResult<TreasureBoxBean>>> fetchTreasureRenewal(@t_2("params") String param);

    @o_2("/v1/user/recharge/usdt")
    b0_2<ServerResult<USDTRechargeBean>> submitUsdtRecharge(@t_2("params") String param);

    @f_2("/v1/user/video/state")
    b0_2<ServerResult<VideoStateBean>> queryVideoState(@t_2("params") String param);

    @o_2("/v1/user/video/upload")
    b0_2<ServerResult<VideoStateBean>> uploadVideo(@t_2("params") String param);

    @f_2("/v1/user/search")
    b0_2<ServerResult<Long>> searchUser(@t_2("params") String param);

    @o_2("/v1/user/livePhoto")
    b0_2<ServerResult<NullResult>> uploadShowPhoto(@t_2("params") String param);

    @f_2("/v1/user/myPhotos")
    b0_2<ServerResult<MyPhotoResult>> loadMyPhotos(@t_2("params") String param);

    @o_2("/v1/user/photo")
    b0_2<ServerResult<NullResult>> updatePhoto(@t_2("params") String param);

    /**
     * 填写邀请码
     */
    @o_2("/v1/user/invite/code")
    b0_2<ServerResult<EnterInviteCodeBean>> enterInviteCode(@t_2("params") String param);

    /**
     * 用户标签
     */
    @f_2("/v1/user/labels")
    b0_2<ServerResult<List<UserLabelsResult>>> fetchUserLabels(@t_2("params") String param);

    /**
     * 记录访客
     */
    @o_2("/v1/user/access")
    b0_2<ServerResult<NullResult>> recordVisitor(@t_2("params") String param);

    /**
     * 通话比例
     */
    @f_2("/v1/user/call/ratio")
    b0_2<ServerResult<CallRatioResult>> fetchCallRatio(@t_2("params") String param);

    /**
     * 设置通话价格和开关
     */
    @o_2("/v1/user/call/charge")
    b0_2<ServerResult<UserBean>> chargeCall(@t_2("params") String param);

    /**
     * 签到列表
     */
    @f_2("/v1/user/sign/list")
    b0_2<ServerResult<MySignBean>> fetchMySign(@t_2("params") String param);

    /**
     * dLocal 付款人信息
     */
    @o_2("/v1/user/recharge/dlocal/info")
    b0_2<ServerResult<NullResult>> submitDLocalInfo(@t_2("params") String param);

    /**
     * 绑定常用提现账户
     */
    @o_2("/v2/user/assets/withdraw/oftenAccount")
    b0_2<ServerResult<NullResult>> bindWithdrawAccount(@t_2("params") String param);

    /**
     * 添加提现账户
     */
    @o_2("/v2/user/assets/withdraw/account")
    b0_2<ServerResult<WithdrawAccountBean>> addWithdrawAccount(@t_2("params") String param);

    /**
     * 付费照片价格
     */
    @f_2("/v1/user/photo/cost")
    b0_2<ServerResult<CostResultBean>> fetchPhotoCost(@t_2("params") String param);

    /**
     * 点赞照片
     */
    @o_2("/v1/user/photo/support")
    b0_2<ServerResult<NullResult>> supportPhoto(@t_2("params") String param);

    /**
     * 解锁照片
     */
    @o_2("/v1/user/photo/unlock")
    b0_2<ServerResult<NullResult>> unlockPhoto(@t_2("params") String param);

    /**
     * 金币明细
     */
    @f_2("/v1/user/assets/tokenBonus/detail")
    b0_2<ServerResult<ListResult<CoinDetailBean>>> fetchTokenBonusDetails(@t_2("params") String param);

    /**
     * 金币历史明细
     */
    @f_2("/v1/user/assets/tokenBonus/history")
    b0_2<ServerResult<ListResult<CoinDetailBean>>> fetchTokenBonusHistory(@t_2("params") String param);

    /**
     * 消费类型
     */
    @f_2("/v1/user/assets/consumptions")
    b0_2<ServerResult<List<ConsumptionBean>>> fetchConsumptions(@t_2("params") String param);

    /**
     * 关注的好友
     */
    @f_2("/v1/user/follow/friends")
    b0_2<ServerResult<ListResult<FollowFriendBean>>> loadFollowFriends(@t_2("params") String param);
}
