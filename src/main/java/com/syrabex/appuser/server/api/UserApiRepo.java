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
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.EnterInviteCodeBean;
import com.syrabex.libservice.server.entity.GameBean;
import com.syrabex.libservice.server.entity.VipRechargeNoticeBean;
import com.syrabex.libservice.server.entity.WithdrawAccountBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.intefaces.IReq;
import com.syrabex.libservice.server.result.UserLabelsResult;

import io.reactivex.b0_2;

import java.util.Collections;
import java.util.List;

/**
 * Runs UserApi on the same client as ServiceApiRepo: the request goes as JSON in "params", the
 * answer comes unwrapped on the main thread, a server error code as ServerException.
 */
public class UserApiRepo {

    private static volatile UserApiRepo instance;

    private final UserApi api;

    private UserApiRepo(UserApi api) {
        this.api = api;
    }

    public static UserApiRepo get() {
        if (instance == null) {
            synchronized (UserApiRepo.class) {
                if (instance == null) {
                    instance = new UserApiRepo(ServiceApiRepo.createApi(UserApi.class));
                }
            }
        }
        return instance;
    }

    public b0_2<List<GameBean>> getGameList(IReq req) {
        return ServiceApiRepo.process(api.getGameList(ServiceApiRepo.encode(req)));
    }

    public b0_2<LivePhotoBean> livePhoto() {
        return ServiceApiRepo.process(api.livePhoto(null));
    }

    public b0_2<NullResult> releaseVideo(IReq req) {
        return ServiceApiRepo.processNull(api.releaseVideo(ServiceApiRepo.encode(req)));
    }

    public b0_2<ListResult<EpayOrderBean>> fetchEpayOrders(IReq req) {
        return ServiceApiRepo.process(api.fetchEpayOrders(ServiceApiRepo.encode(req)));
    }

    public b0_2<List<GiftListDetailBean>> fetchGiftList(IReq req) {
        return ServiceApiRepo.process(api.fetchGiftList(ServiceApiRepo.encode(req)));
    }

    public b0_2<GuideMineResult> fetchGuideMine(IReq req) {
        return ServiceApiRepo.process(api.fetchGuideMine(ServiceApiRepo.encode(req)));
    }

    public b0_2<VipRechargeNoticeBean> fetchVipNotice() {
        return ServiceApiRepo.process(api.fetchVipNotice(null));
    }

    public b0_2<ListResult<VisitorBean>> loadVisitors(IReq req) {
        return ServiceApiRepo.process(api.loadVisitors(ServiceApiRepo.encode(req)));
    }

    public b0_2<IncomeResult> loadIncome() {
        return ServiceApiRepo.process(api.loadIncome(null));
    }

    public b0_2<List<IncomeResult>> fetchIncomes(IReq req) {
        return ServiceApiRepo.process(api.fetchIncomes(ServiceApiRepo.encode(req)));
    }

    public b0_2<WeeklyTasksResult> fetchWeeklyTasks(IReq req) {
        return ServiceApiRepo.process(api.fetchWeeklyTasks(ServiceApiRepo.encode(req)));
    }

    public b0_2<GuildUserResult> loadGuildUser(IReq req) {
        return ServiceApiRepo.process(api.loadGuildUser(ServiceApiRepo.encode(req)));
    }

    public b0_2<GuildResult> loadGuild() {
        return ServiceApiRepo.process(api.loadGuild(null));
    }

    public b0_2<ListResult<GuildUserResult>> loadGuildUserList(IReq req) {
        return ServiceApiRepo.process(api.loadGuildUserList(ServiceApiRepo.encode(req)));
    }

    public b0_2<GuildInfoBean> fetchGuildInfo(Long guildId) {
        return ServiceApiRepo.process(api.fetchGuildInfo(GsonUtil.toJson(Collections.singletonMap("guildId", guildId))));
    }

    public b0_2<GuildInfoBean> fetchGuildDetail(Long guildId) {
        return ServiceApiRepo.process(api.fetchGuildDetail(GsonUtil.toJson(Collections.singletonMap("guildId", guildId))));
    }

    public b0_2<FindGuildBean> findGuild(IReq req) {
        return ServiceApiRepo.process(api.findGuild(ServiceApiRepo.encode(req)));
    }

    public b0_2<CheckGuildBean> checkGuild(IReq req) {
        return ServiceApiRepo.process(api.checkGuild(ServiceApiRepo.encode(req)));
    }

    public b0_2<NullResult> joinGuild(IReq req) {
        return ServiceApiRepo.processNull(api.joinGuild(ServiceApiRepo.encode(req)));
    }

    public b0_2<InvitationRewardBean> loadInvitationReward() {
        return ServiceApiRepo.process(api.loadInvitationReward(null));
    }

    public b0_2<List<InvitationIncomeBean>> loadInvitationIncome() {
        return ServiceApiRepo.process(api.loadInvitationIncome(null));
    }

    public b0_2<List<InvitationUserBean>> loadInvitationUsers() {
        return ServiceApiRepo.process(api.loadInvitationUsers(null));
    }

    public b0_2<List<InviteScrollBean>> loadInviteScroll(IReq req) {
        return ServiceApiRepo.process(api.loadInviteScroll(ServiceApiRepo.encode(req)));
    }

    public b0_2<InviteRankResult> loadInviteRank(IReq req) {
        return ServiceApiRepo.process(api.loadInviteRank(ServiceApiRepo.encode(req)));
    }

    public b0_2<PayPropResult> buyProp(IReq req) {
        return ServiceApiRepo.process(api.buyProp(ServiceApiRepo.encode(req)));
    }

    public b0_2<NullResult> switchPropState(IReq req) {
        return ServiceApiRepo.processNull(api.switchPropState(ServiceApiRepo.encode(req)));
    }

    public b0_2<ListResult<TreasureBoxBean>> fetchTreasureBoxes(IReq req) {
        return ServiceApiRepo.process(api.fetchTreasureBoxes(ServiceApiRepo.encode(req)));
    }

    public b0_2<ListResult<TreasureBoxBean>> fetchTreasureRenewal(IReq req) {
        return ServiceApiRepo.process(api.fetchTreasureRenewal(ServiceApiRepo.encode(req)));
    }

    public b0_2<USDTRechargeBean> submitUsdtRecharge(IReq req) {
        return ServiceApiRepo.process(api.submitUsdtRecharge(ServiceApiRepo.encode(req)));
    }

    public b0_2<VideoStateBean> queryVideoState(IReq req) {
        return ServiceApiRepo.process(api.queryVideoState(ServiceApiRepo.encode(req)));
    }

    public b0_2<VideoStateBean> uploadVideo(IReq req) {
        return ServiceApiRepo.process(api.uploadVideo(ServiceApiRepo.encode(req)));
    }

    public b0_2<Long> searchUser(IReq req) {
        return ServiceApiRepo.process(api.searchUser(ServiceApiRepo.encode(req)));
    }

    public b0_2<NullResult> uploadShowPhoto(IReq req) {
        return ServiceApiRepo.processNull(api.uploadShowPhoto(ServiceApiRepo.encode(req)));
    }

    public b0_2<MyPhotoResult> loadMyPhotos() {
        return ServiceApiRepo.process(api.loadMyPhotos(null));
    }

    public b0_2<NullResult> updatePhoto(IReq req) {
        return ServiceApiRepo.processNull(api.updatePhoto(ServiceApiRepo.encode(req)));
    }

    public b0_2<EnterInviteCodeBean> enterInviteCode(IReq req) {
        return ServiceApiRepo.process(api.enterInviteCode(ServiceApiRepo.encode(req)));
    }

    public b0_2<List<UserLabelsResult>> fetchUserLabels(IReq req) {
        return ServiceApiRepo.process(api.fetchUserLabels(ServiceApiRepo.encode(req)));
    }

    public b0_2<NullResult> recordVisitor(IReq req) {
        return ServiceApiRepo.processNull(api.recordVisitor(ServiceApiRepo.encode(req)));
    }

    public b0_2<CallRatioResult> fetchCallRatio() {
        return ServiceApiRepo.process(api.fetchCallRatio(null));
    }

    public b0_2<UserBean> chargeCall(IReq req) {
        return ServiceApiRepo.process(api.chargeCall(ServiceApiRepo.encode(req)));
    }

    public b0_2<MySignBean> fetchMySign() {
        return ServiceApiRepo.process(api.fetchMySign(null));
    }

    public b0_2<NullResult> submitDLocalInfo(IReq req) {
        return ServiceApiRepo.processNull(api.submitDLocalInfo(ServiceApiRepo.encode(req)));
    }

    public b0_2<NullResult> bindWithdrawAccount(IReq req) {
        return ServiceApiRepo.processNull(api.bindWithdrawAccount(ServiceApiRepo.encode(req)));
    }

    public b0_2<WithdrawAccountBean> addWithdrawAccount(IReq req) {
        return ServiceApiRepo.process(api.addWithdrawAccount(ServiceApiRepo.encode(req)));
    }

    public b0_2<CostResultBean> fetchPhotoCost(IReq req) {
        return ServiceApiRepo.process(api.fetchPhotoCost(ServiceApiRepo.encode(req)));
    }

    public b0_2<NullResult> supportPhoto(IReq req) {
        return ServiceApiRepo.processNull(api.supportPhoto(ServiceApiRepo.encode(req)));
    }

    public b0_2<NullResult> unlockPhoto(IReq req) {
        return ServiceApiRepo.processNull(api.unlockPhoto(ServiceApiRepo.encode(req)));
    }

    public b0_2<ListResult<CoinDetailBean>> fetchTokenBonusDetails(IReq req) {
        return ServiceApiRepo.process(api.fetchTokenBonusDetails(ServiceApiRepo.encode(req)));
    }

    public b0_2<ListResult<CoinDetailBean>> fetchTokenBonusHistory(IReq req) {
        return ServiceApiRepo.process(api.fetchTokenBonusHistory(ServiceApiRepo.encode(req)));
    }

    public b0_2<List<ConsumptionBean>> fetchConsumptions() {
        return ServiceApiRepo.process(api.fetchConsumptions(null));
    }

    public b0_2<ListResult<FollowFriendBean>> loadFollowFriends() {
        return ServiceApiRepo.process(api.loadFollowFriends(null));
    }
}
