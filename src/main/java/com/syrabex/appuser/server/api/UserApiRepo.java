/*
 * A single shared gateway sends each user-feature call through ServiceApiRepo. Input reaches
 * UserApi in one of three forms: a request object encoded with ServiceApiRepo.encode, a one-entry
 * map turned to JSON for the guild lookups, or null where the endpoint takes no input. The UserApi
 * call's result goes through ServiceApiRepo.process, or through processNull for the endpoints
 * typed NullResult. The one UserApi proxy is built lazily in get() and shared by all callers. No
 * method keeps state between calls, so calls may come in any order.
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

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

/**
 * Runs UserApi on the same client as ServiceApiRepo: the request goes as JSON in "params", the
 * answer comes unwrapped on the main thread, a server error code as ServerException.
 */
public class UserApiRepo {

    /**
     * Declared volatile so that the write in get() becomes visible to threads that read this field
     * without taking the lock.
     */
    private static volatile UserApiRepo instance;

    /**
     * The UserApi proxy made by ServiceApiRepo.createApi. It is final and set once, so every
     * method below talks through the same client.
     */
    private final UserApi api;

    /**
     * Private, so the only instance is the one handed out by get().
     */
    private UserApiRepo(UserApi api) {
        this.api = api;
    }

    /**
     * Double-checked locking. The first test skips the lock once the instance exists. The second
     * test, inside the lock, keeps two threads that both saw null from each building their own
     * UserApi.
     */
    public static UserApiRepo get() {
        if (instance == null) {
            synchronized (UserApiRepo.class) {
                if (instance == null) {
                    // createApi runs at most once, on the first call of get() that finds no
                    // instance.
                    instance = new UserApiRepo(ServiceApiRepo.createApi(UserApi.class));
                }
            }
        }
        return instance;
    }

    /**
     * The pattern for every method that takes a request: encode turns req into the string UserApi
     * expects, and process unwraps the answer into the declared type, here a list of GameBean.
     */
    public Observable<List<GameBean>> getGameList(IReq req) {
        return ServiceApiRepo.process(api.getGameList(ServiceApiRepo.encode(req)));
    }

    public Observable<LivePhotoBean> livePhoto() {
        // Passes null instead of an encoded request because this call has no input. Every method
        // without parameters does the same.
        return ServiceApiRepo.process(api.livePhoto(null));
    }

    public Observable<NullResult> releaseVideo(IReq req) {
        // Uses processNull instead of process. That pairing holds for each endpoint whose result
        // type is NullResult, such as joinGuild, switchPropState, updatePhoto and recordVisitor.
        return ServiceApiRepo.processNull(api.releaseVideo(ServiceApiRepo.encode(req)));
    }

    public Observable<ListResult<EpayOrderBean>> fetchEpayOrders(IReq req) {
        // The answer is a ListResult page of orders. The paging values travel inside req; an
        // EpayOrderRequest, for instance, carries pageNumber and pageSize.
        return ServiceApiRepo.process(api.fetchEpayOrders(ServiceApiRepo.encode(req)));
    }

    public Observable<List<GiftListDetailBean>> fetchGiftList(IReq req) {
        // GiftListDetailRequest is the shown request type for this call; it carries the userId
        // whose gifts are listed.
        return ServiceApiRepo.process(api.fetchGiftList(ServiceApiRepo.encode(req)));
    }

    public Observable<GuideMineResult> fetchGuideMine(IReq req) {
        // GuideMineRequest carries the week offset for this call.
        return ServiceApiRepo.process(api.fetchGuideMine(ServiceApiRepo.encode(req)));
    }

    public Observable<VipRechargeNoticeBean> fetchVipNotice() {
        return ServiceApiRepo.process(api.fetchVipNotice(null));
    }

    public Observable<ListResult<VisitorBean>> loadVisitors(IReq req) {
        return ServiceApiRepo.process(api.loadVisitors(ServiceApiRepo.encode(req)));
    }

    public Observable<IncomeResult> loadIncome() {
        return ServiceApiRepo.process(api.loadIncome(null));
    }

    public Observable<List<IncomeResult>> fetchIncomes(IReq req) {
        return ServiceApiRepo.process(api.fetchIncomes(ServiceApiRepo.encode(req)));
    }

    public Observable<WeeklyTasksResult> fetchWeeklyTasks(IReq req) {
        return ServiceApiRepo.process(api.fetchWeeklyTasks(ServiceApiRepo.encode(req)));
    }

    public Observable<GuildUserResult> loadGuildUser(IReq req) {
        return ServiceApiRepo.process(api.loadGuildUser(ServiceApiRepo.encode(req)));
    }

    public Observable<GuildResult> loadGuild() {
        return ServiceApiRepo.process(api.loadGuild(null));
    }

    public Observable<ListResult<GuildUserResult>> loadGuildUserList(IReq req) {
        return ServiceApiRepo.process(api.loadGuildUserList(ServiceApiRepo.encode(req)));
    }

    public Observable<GuildInfoBean> fetchGuildInfo(Long guildId) {
        // No IReq here. A one-entry map is serialized with GsonUtil, so a guildId of 42 goes out
        // as the JSON object {"guildId":42}.
        return ServiceApiRepo.process(api.fetchGuildInfo(GsonUtil.toJson(Collections.singletonMap("guildId", guildId))));
    }

    public Observable<GuildInfoBean> fetchGuildDetail(Long guildId) {
        // Uses the same map encoding as fetchGuildInfo against a separate UserApi method. Both
        // answer with GuildInfoBean.
        return ServiceApiRepo.process(api.fetchGuildDetail(GsonUtil.toJson(Collections.singletonMap("guildId", guildId))));
    }

    public Observable<FindGuildBean> findGuild(IReq req) {
        // FindGuildRequest carries a guild number; the answer unwraps to a FindGuildBean.
        return ServiceApiRepo.process(api.findGuild(ServiceApiRepo.encode(req)));
    }

    public Observable<CheckGuildBean> checkGuild(IReq req) {
        // CheckGuildRequest carries the guildId; the answer is a CheckGuildBean.
        return ServiceApiRepo.process(api.checkGuild(ServiceApiRepo.encode(req)));
    }

    public Observable<NullResult> joinGuild(IReq req) {
        return ServiceApiRepo.processNull(api.joinGuild(ServiceApiRepo.encode(req)));
    }

    public Observable<InvitationRewardBean> loadInvitationReward() {
        return ServiceApiRepo.process(api.loadInvitationReward(null));
    }

    public Observable<List<InvitationIncomeBean>> loadInvitationIncome() {
        return ServiceApiRepo.process(api.loadInvitationIncome(null));
    }

    public Observable<List<InvitationUserBean>> loadInvitationUsers() {
        return ServiceApiRepo.process(api.loadInvitationUsers(null));
    }

    public Observable<List<InviteScrollBean>> loadInviteScroll(IReq req) {
        return ServiceApiRepo.process(api.loadInviteScroll(ServiceApiRepo.encode(req)));
    }

    public Observable<InviteRankResult> loadInviteRank(IReq req) {
        return ServiceApiRepo.process(api.loadInviteRank(ServiceApiRepo.encode(req)));
    }

    public Observable<PayPropResult> buyProp(IReq req) {
        // BuyPropRequest is the request type that carries the chosen priceId. Unlike
        // switchPropState, this call answers with a PayPropResult.
        return ServiceApiRepo.process(api.buyProp(ServiceApiRepo.encode(req)));
    }

    public Observable<NullResult> switchPropState(IReq req) {
        return ServiceApiRepo.processNull(api.switchPropState(ServiceApiRepo.encode(req)));
    }

    public Observable<ListResult<TreasureBoxBean>> fetchTreasureBoxes(IReq req) {
        return ServiceApiRepo.process(api.fetchTreasureBoxes(ServiceApiRepo.encode(req)));
    }

    public Observable<ListResult<TreasureBoxBean>> fetchTreasureRenewal(IReq req) {
        // Yields the same ListResult of TreasureBoxBean as fetchTreasureBoxes, but through a
        // separate UserApi method.
        return ServiceApiRepo.process(api.fetchTreasureRenewal(ServiceApiRepo.encode(req)));
    }

    public Observable<USDTRechargeBean> submitUsdtRecharge(IReq req) {
        return ServiceApiRepo.process(api.submitUsdtRecharge(ServiceApiRepo.encode(req)));
    }

    public Observable<VideoStateBean> queryVideoState(IReq req) {
        return ServiceApiRepo.process(api.queryVideoState(ServiceApiRepo.encode(req)));
    }

    public Observable<VideoStateBean> uploadVideo(IReq req) {
        return ServiceApiRepo.process(api.uploadVideo(ServiceApiRepo.encode(req)));
    }

    public Observable<Long> searchUser(IReq req) {
        // The answer unwraps to a bare Long rather than a bean.
        return ServiceApiRepo.process(api.searchUser(ServiceApiRepo.encode(req)));
    }

    public Observable<NullResult> uploadShowPhoto(IReq req) {
        return ServiceApiRepo.processNull(api.uploadShowPhoto(ServiceApiRepo.encode(req)));
    }

    public Observable<MyPhotoResult> loadMyPhotos() {
        return ServiceApiRepo.process(api.loadMyPhotos(null));
    }

    public Observable<NullResult> updatePhoto(IReq req) {
        return ServiceApiRepo.processNull(api.updatePhoto(ServiceApiRepo.encode(req)));
    }

    public Observable<EnterInviteCodeBean> enterInviteCode(IReq req) {
        // EnterCodeRequest carries the invitation code sent here.
        return ServiceApiRepo.process(api.enterInviteCode(ServiceApiRepo.encode(req)));
    }

    public Observable<List<UserLabelsResult>> fetchUserLabels(IReq req) {
        return ServiceApiRepo.process(api.fetchUserLabels(ServiceApiRepo.encode(req)));
    }

    public Observable<NullResult> recordVisitor(IReq req) {
        return ServiceApiRepo.processNull(api.recordVisitor(ServiceApiRepo.encode(req)));
    }

    public Observable<CallRatioResult> fetchCallRatio() {
        return ServiceApiRepo.process(api.fetchCallRatio(null));
    }

    public Observable<UserBean> chargeCall(IReq req) {
        // Answers with a UserBean, so this charge call hands user data back to its subscriber.
        return ServiceApiRepo.process(api.chargeCall(ServiceApiRepo.encode(req)));
    }

    public Observable<MySignBean> fetchMySign() {
        return ServiceApiRepo.process(api.fetchMySign(null));
    }

    public Observable<NullResult> submitDLocalInfo(IReq req) {
        return ServiceApiRepo.processNull(api.submitDLocalInfo(ServiceApiRepo.encode(req)));
    }

    public Observable<NullResult> bindWithdrawAccount(IReq req) {
        return ServiceApiRepo.processNull(api.bindWithdrawAccount(ServiceApiRepo.encode(req)));
    }

    public Observable<WithdrawAccountBean> addWithdrawAccount(IReq req) {
        return ServiceApiRepo.process(api.addWithdrawAccount(ServiceApiRepo.encode(req)));
    }

    public Observable<CostResultBean> fetchPhotoCost(IReq req) {
        return ServiceApiRepo.process(api.fetchPhotoCost(ServiceApiRepo.encode(req)));
    }

    public Observable<NullResult> supportPhoto(IReq req) {
        return ServiceApiRepo.processNull(api.supportPhoto(ServiceApiRepo.encode(req)));
    }

    public Observable<NullResult> unlockPhoto(IReq req) {
        return ServiceApiRepo.processNull(api.unlockPhoto(ServiceApiRepo.encode(req)));
    }

    public Observable<ListResult<CoinDetailBean>> fetchTokenBonusDetails(IReq req) {
        return ServiceApiRepo.process(api.fetchTokenBonusDetails(ServiceApiRepo.encode(req)));
    }

    public Observable<ListResult<CoinDetailBean>> fetchTokenBonusHistory(IReq req) {
        return ServiceApiRepo.process(api.fetchTokenBonusHistory(ServiceApiRepo.encode(req)));
    }

    public Observable<List<ConsumptionBean>> fetchConsumptions() {
        return ServiceApiRepo.process(api.fetchConsumptions(null));
    }

    public Observable<ListResult<FollowFriendBean>> loadFollowFriends() {
        // Takes no input, yet returns a ListResult page of FollowFriendBean.
        return ServiceApiRepo.process(api.loadFollowFriends(null));
    }
}
