package com.syrabex.applive.ui.presenter;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.ToastUtils;
import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.applive.server.entiey.BackpackGift;
import com.syrabex.applive.server.entiey.PartyMyGiftBean;
import com.syrabex.applive.server.request.GameBoxRequest;
import com.syrabex.applive.server.request.GiftGuideRequest;
import com.syrabex.applive.server.request.InitLuckyDiscGameRequest;
import com.syrabex.applive.server.request.JoinLuckyDiscGameRequest;
import com.syrabex.applive.server.request.MediaDurationRequest;
import com.syrabex.applive.server.request.PartyMediaStateRequest;
import com.syrabex.applive.server.result.FreshmanGuideResult;
import com.syrabex.applive.server.result.PartySendGiftResult;
import com.syrabex.libbase.base.exceptions.ServerException;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libbase.utils.file.FilePathUtil;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.manager.call.AgoraSnapshotManager;
import com.syrabex.libservice.manager.database.entity.GiftBean;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatCallMessage;
import com.syrabex.libservice.manager.party.PartyManager;
import com.syrabex.libservice.manager.upload.UploadFileInfo;
import com.syrabex.libservice.manager.upload.UploadResult;
import com.syrabex.libservice.manager.upload.VideoNameGenerator;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.CallAnswerRequest;
import com.syrabex.libservice.server.entity.PartyBasicChatBean;
import com.syrabex.libservice.server.entity.PartyBasicUserBean;
import com.syrabex.libservice.server.entity.PartyGiftBean;
import com.syrabex.libservice.server.entity.PartyRoomBean;
import com.syrabex.libservice.server.entity.PartyRoomSeatBean;
import com.syrabex.libservice.server.entity.PartyRoomUserBean;
import com.syrabex.libservice.server.request.BannerRequestEnum;
import com.syrabex.libservice.server.request.PartyCmdRequest;
import com.syrabex.libservice.server.request.SnapshotReportRequest;
import com.syrabex.libservice.server.request.UpdateRelationRequest;
import com.syrabex.libservice.server.result.PartyStartResult;
import com.syrabex.libservice.utils.UserUtil;
import com.dalrivel.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.mvp.contract.PartyContract;

import model.PartyModelImpl;

/**
 * What a party room page asks of the server: the room's commands over IM (seats, chat, gifts,
 * leaving, ending), and its gifts, banners, games, follow, game box and media reports over HTTP.
 */
public class PartyRoomPresenter extends BasePresenter<PartyContract.PartyView, PartyContract.PartyModel> {

    /** The room type the lucky disc requests name a party by. */
    private static final int LUCKY_DISC_ROOM_PARTY = 1;
    /** Media being reported: 0 on the mic, 1 on camera. */
    private static final int MEDIA_VIDEO = 1;

    private PartyRoomBean partyRoom;
    /**
     * The id of the room this page joined, kept apart from the shared room bean, which is reset
     * when the page is left (before the server is told).
     */
    private long partyId;
    /** The newcomer's reward answered before the room was known, shown once it is. */
    private FreshmanGuideResult pendingReward;
    private boolean stoppingParty;
    private boolean exitingParty;

    /** The media counted since mediaStartTime, or -1 when none is. */
    private int mediaType = -1;
    private long mediaStartTime;
    private Disposable snapshotDisposable;

    public PartyRoomPresenter(PartyContract.PartyView view) {
        super(view, new PartyModelImpl());
    }

    public PartyRoomPresenter(PartyContract.PartyView view, PartyContract.PartyModel model) {
        super(view, model);
    }

    public void setPartyRoom(PartyRoomBean partyRoom) {
        this.partyRoom = partyRoom;
        if (partyRoom != null) {
            partyId = partyRoom.getPartyId();
        }
        if (partyRoom != null && pendingReward != null) {
            FreshmanGuideResult reward = pendingReward;
            pendingReward = null;
            getView().IViewNewPeopleReward(reward);
        }
    }

    private long getPartyId() {
        return partyId != 0 ? partyId : PartyManager.getInstance().getPartyId();
    }

    public boolean isStoppingParty() {
        return stoppingParty;
    }

    public boolean isExitingParty() {
        return exitingParty;
    }

    // ==========================================
    // Room data
    // ==========================================

    @SuppressLint("CheckResult")
    public void requestPartyGames() {
        getModel().queryGames()
                .compose(bindToLifecycle())
                .subscribe(games -> getView().IViewPartyGame(games), Throwable::printStackTrace);
    }

    /**
     * The gifts the user owns (marked as own gifts with their counts), then the party's rose in
     * the backpack.
     */
    @SuppressLint("CheckResult")
    public void requestMyGifts() {
        getModel().queryMyGifts()
                .compose(bindToLifecycle())
                .subscribe(this::showMyGifts, Throwable::printStackTrace);
        getModel().queryBackpackGift()
                .compose(bindToLifecycle())
                .subscribe(this::showRoseGift, Throwable::printStackTrace);
    }

    private void showMyGifts(List<PartyMyGiftBean> myGifts) throws Exception {
        List<GiftBean> gifts = new ArrayList<>();
        if (myGifts != null) {
            for (PartyMyGiftBean myGift : myGifts) {
                GiftBean gift = myGift.getGiftVo();
                if (gift == null) {
                    continue;
                }
                gift.setMyGift(true);
                gift.setCount(myGift.getCount());
                gifts.add(gift);
            }
        }
        getView().IViewMyGiftBean(gifts);
    }

    private void showRoseGift(BackpackGift backpackGift) throws Exception {
        getView().iViewRoseGift(backpackGift);
    }

    @SuppressLint("CheckResult")
    public void requestFloatBanner() {
        getModel().queryBanners(BannerRequestEnum.FloatPartyRoom.INSTANCE)
                .compose(bindToLifecycle())
                .subscribe(banners -> getView().iViewBannerSuccess(banners), Throwable::printStackTrace);
    }

    @SuppressLint("CheckResult")
    public void requestGameBanner() {
        getModel().queryBanners(BannerRequestEnum.FloatPartyRoomGame.INSTANCE)
                .compose(bindToLifecycle())
                .subscribe(banners -> getView().iViewBannerGameSuccess(banners), Throwable::printStackTrace);
    }

    /**
     * The view hears the reward once the room is known (setPartyRoom): what follows it (the game
     * box) is the room's.
     */
    @SuppressLint("CheckResult")
    public void requestNewPeopleReward() {
        getModel().queryFreshmanGuide(new GiftGuideRequest(getPartyId()))
                .compose(bindToLifecycle())
                .subscribe(this::showNewPeopleReward, Throwable::printStackTrace);
    }

    private void showNewPeopleReward(FreshmanGuideResult result) throws Exception {
        if (partyRoom == null) {
            pendingReward = result;
            return;
        }
        getView().IViewNewPeopleReward(result);
    }

    /**
     * The new-gift mark of the gift panel is seen: it stays off until new gifts come.
     */
    public void cleanGiftPoint() {
        KVUtil.put("tagShowPartyNewGift", false);
    }

    /**
     * Ranks the room's audience of the session (detailId) richest first, as the audience row shows
     * them.
     */
    public void requestRank(long detailId) {
        if (detailId <= 0 || partyRoom == null || partyRoom.getLastDetailId() != detailId) {
            return;
        }
        List<PartyRoomUserBean> audiences = PartyManager.getInstance().getAudienceList();
        Collections.sort(audiences, (a, b) -> Long.compare(b.getRichs(), a.getRichs()));
        getView().iViewPartyRefresh();
    }

    // ==========================================
    // Gifts
    // ==========================================

    /**
     * Sends count of the gift to each of userIds. Own gifts need enough of them left; coins that
     * are short offer a recharge.
     */
    @SuppressLint("CheckResult")
    public void sendGift(GiftBean gift, int count, List<Long> userIds, int type) {
        if (gift == null || ListUtil.isEmpty(userIds) || count <= 0) {
            return;
        }
        if (gift.isMyGift() && gift.getCount() > 0 && gift.getCount() < count * userIds.size()) {
            getView().iViewShowGiftNum();
            return;
        }
        PartyCmdRequest request = PartyCmdRequest.createSendGiftRequest(getPartyId(), gift.getId(), count, userIds, type);
        getModel().sendPartyCmd(request, PartySendGiftResult.class)
                .compose(bindToLifecycle())
                .subscribe(result -> onGiftSent(gift, count, userIds, result), this::onGiftSendError);
    }

    private void onGiftSent(GiftBean gift, int count, List<Long> userIds, PartySendGiftResult result) throws Exception {
        // Own gifts take the count the server has left.
        if (gift.isMyGift() && result.getCount() != null) {
            gift.setCount(result.getCount().intValue());
        }
        getView().iViewSendGiftSuccess(gift, count, userIds);
        getView().iViewShowBatterView(gift, count, userIds);
    }

    private void onGiftSendError(Throwable e) throws Exception {
        if (e instanceof ServerException && ((ServerException) e).getCode() == 32768) {
            getView().iViewShowRechargeDialog();
            return;
        }
        ToastUtils.showShort(e.getMessage());
    }

    /**
     * A gift sent in this room (inRoom) or announced from another one: both show as a combo, which
     * keeps the gifts of other rooms apart by their party id.
     */
    public void handleGift(PartyGiftBean gift, boolean inRoom) {
        if (gift == null) {
            return;
        }
        if (inRoom && gift.getPartyId() == null) {
            gift.setPartyId(getPartyId());
        }
        getView().iViewShowGiftCombo(gift);
    }

    // ==========================================
    // Host and chat
    // ==========================================

    /**
     * relationOption 1 follows the host (the party id is the host's user id).
     */
    @SuppressLint("CheckResult")
    public void followHost(long partyId) {
        UpdateRelationRequest request = new UpdateRelationRequest();
        request.setUserId(UserUtil.getUserId());
        request.setOtherId(partyId);
        request.setRelationOption(1);
        ServiceApiRepo.get()
                .updateRelation(request)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    getView().iViewFollowUserSuccess();
                    RxBus.get().post(partyId, "tagPartyFollowSuccess");
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    /**
     * The line reaches everyone in the room, the sender too, through the room's IM messages.
     */
    @SuppressLint("CheckResult")
    public void sendChatMessage(String content, PartyBasicUserBean otherUser) {
        PartyBasicChatBean bean = PartyBasicChatBean.create(2, content, otherUser);
        PartyCmdRequest request = PartyCmdRequest.createChatRequest(getPartyId(), content, GsonUtil.toJson(bean));
        getModel().queryPartyMessage(request)
                .compose(bindToLifecycle())
                .subscribe(reply -> {
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    // ==========================================
    // Seats
    // ==========================================

    /**
     * Takes a free seat; the server answers with its index.
     */
    @SuppressLint("CheckResult")
    public void requestMicStart() {
        getModel().sendPartyCmd(PartyCmdRequest.createMicStartRequest(getPartyId()), PartyRoomSeatBean.class)
                .compose(bindToLifecycle())
                .subscribe(seat -> {
                    PartyManager.getInstance().setMySeatIndex(seat.getSeatIndex());
                    getView().iViewMicStartSuccess();
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    /**
     * The user leaves the seat (the view hears of it), or the host takes another user off.
     */
    @SuppressLint("CheckResult")
    public void requestMicEnd(long userId) {
        getModel().queryPartyMessage(PartyCmdRequest.createMicEndRequest(getPartyId(), userId))
                .compose(bindToLifecycle())
                .subscribe(reply -> {
                    if (userId == UserUtil.getUserId()) {
                        requestAllMedia();
                        stopMediaUpload();
                        PartyManager.getInstance().setMySeatIndex(-1);
                        getView().iViewMicEndSuccess();
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    /**
     * state 1 locks the seat, 0 unlocks it.
     */
    @SuppressLint("CheckResult")
    public void requestMicLock(int seatIndex, int state) {
        getModel().queryPartyMessage(PartyCmdRequest.createMicLockRequest(getPartyId(), seatIndex, state))
                .compose(bindToLifecycle())
                .subscribe(reply -> {
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    public void setLocalVideoState(boolean enabled) {
        PartyRoomSeatBean seat = PartyManager.getInstance().getMySeat();
        if (seat != null) {
            seat.setVideoEnabled(enabled);
        }
    }

    @SuppressLint("CheckResult")
    public void requestVideoState(boolean enabled) {
        getModel().updateMediaState(new PartyMediaStateRequest(getPartyId(), enabled))
                .compose(bindToLifecycle())
                .subscribe(result -> {
                }, Throwable::printStackTrace);
    }

    // ==========================================
    // Media time on the mic or camera
    // ==========================================

    /**
     * Starts counting time on the mic (0) or camera (1). On camera, a snapshot is taken every
     * callSnapTimeinterval seconds for review (uploadSnapshot).
     */
    public void startMediaUpload(int type) {
        if (mediaType == type) {
            return;
        }
        if (mediaType != -1) {
            requestAllMedia();
        }
        mediaType = type;
        mediaStartTime = System.currentTimeMillis();
        disposeSnapshots();
        int interval = HawkManager.getInstance().getConfig().getCallSnapTimeinterval();
        if (type == MEDIA_VIDEO && interval > 0) {
            snapshotDisposable = Observable.interval(interval, interval, TimeUnit.SECONDS)
                    .subscribe(tick -> takeSnapshot(), Throwable::printStackTrace);
        }
    }

    public void stopMediaUpload() {
        mediaType = -1;
        disposeSnapshots();
    }

    /**
     * Reports the time counted since the last report, and counts on from now.
     */
    @SuppressLint("CheckResult")
    public void requestAllMedia() {
        if (mediaType == -1) {
            return;
        }
        long now = System.currentTimeMillis();
        long seconds = (now - mediaStartTime) / 1000;
        if (seconds <= 0) {
            return;
        }
        mediaStartTime = now;
        getModel().reportMediaDuration(new MediaDurationRequest(getPartyId(), mediaType, seconds))
                .compose(bindToLifecycle())
                .subscribe(result -> {
                }, Throwable::printStackTrace);
    }

    private void takeSnapshot() {
        String path = String.format(Locale.getDefault(), "%s/party_%d_%d.jpg", FilePathUtil.getSnapshotDir(),
                getPartyId(), System.currentTimeMillis());
        AgoraSnapshotManager.takeSnapshot(path);
    }

    private void disposeSnapshots() {
        if (snapshotDisposable != null) {
            snapshotDisposable.dispose();
            snapshotDisposable = null;
        }
    }

    /**
     * The snapshot goes to /party/snapshot/{partyId} and its address is reported for review.
     */
    @SuppressLint("CheckResult")
    public void uploadSnapshot(String filePath) {
        final long partyId = getPartyId();
        final UploadFileInfo fileInfo = new UploadFileInfo(filePath, "/party/snapshot/" + partyId);
        VideoNameGenerator.getInstance()
                .upload(fileInfo)
                .filter(UploadResult::isSuccess)
                .map(state -> fileInfo.getUploadUrl())
                .flatMap(url -> ServiceApiRepo.get().screenshotReport(SnapshotReportRequest.createPorn(partyId, url, 7)))
                .compose(bindToLifecycle())
                .subscribe(result -> {
                }, e -> L.e(TAG, e));
    }

    // ==========================================
    // Leaving, ending, recovering
    // ==========================================

    /**
     * Leaves the room while paging to another one: the view hears it as an exit.
     */
    public void quitParty() {
        requestExitParty();
    }

    @SuppressLint("CheckResult")
    public void requestExitParty() {
        long partyId = getPartyId();
        if (partyId == 0) {
            getView().iViewPartyExitSuccess();
            return;
        }
        exitingParty = true;
        requestAllMedia();
        stopMediaUpload();
        getModel().queryPartyMessage(PartyCmdRequest.createPartyQuitRequest(partyId))
                .compose(bindToLifecycle())
                .doFinally(() -> exitingParty = false)
                .subscribe(reply -> getView().iViewPartyExitSuccess(), e -> {
                    L.e(TAG, e);
                    getView().iViewPartyExitSuccess();
                });
    }

    /**
     * The host ends the party for everyone.
     */
    @SuppressLint("CheckResult")
    public void requestStopParty() {
        stoppingParty = true;
        requestAllMedia();
        stopMediaUpload();
        getModel().queryPartyMessage(PartyCmdRequest.createPartyStopRequest(getPartyId()))
                .compose(bindToLifecycle())
                .doFinally(() -> stoppingParty = false)
                .subscribe(reply -> getView().iViewPartyStopSuccess(), e -> {
                    L.e(TAG, e);
                    getView().iViewPartyStopFail();
                });
    }

    /**
     * After the network came back, the host opens the party again with the type it had.
     */
    @SuppressLint("CheckResult")
    public void recoverHostParty() {
        PartyManager manager = PartyManager.getInstance();
        PartyCmdRequest request = PartyCmdRequest.createPartyStartRequest((int) manager.getPartyRoom().getPartyType(),
                String.valueOf(UserUtil.getUserId()), String.valueOf(manager.getPartyId()), 0);
        getModel().sendPartyCmd(request, PartyStartResult.class)
                .compose(bindToLifecycle())
                .doFinally(() -> getView().iViewPartyRecoverEnd())
                .subscribe(this::onPartyRecovered, e -> {
                    L.e(TAG, e);
                    getView().iViewPartyStopFail();
                });
    }

    /**
     * After the network came back, a guest joins the party again (rejoin: also the RTC channel);
     * a party that ended meanwhile is left.
     */
    @SuppressLint("CheckResult")
    public void recoverParty(boolean rejoin) {
        getModel().sendPartyCmd(PartyCmdRequest.createPartyJoinRequest(getPartyId()), PartyStartResult.class)
                .compose(bindToLifecycle())
                .doFinally(() -> getView().iViewPartyRecoverEnd())
                .subscribe(result -> {
                    onPartyRecovered(result);
                    if (rejoin) {
                        getView().iViewJoinPartySuccess();
                    }
                }, e -> {
                    L.e(TAG, e);
                    getView().iViewJoinPartyFail();
                });
    }

    private void onPartyRecovered(PartyStartResult result) throws Exception {
        PartyManager.getInstance().enterParty(result.getPartyId(), result.getAgoraToken(), result.getChannelId(),
                result.getCar(), result.getPartyType());
    }

    // ==========================================
    // Calls while in the room
    // ==========================================

    @SuppressLint("CheckResult")
    public void setDoNotDisturb() {
        ServiceApiRepo.get()
                .doNotDisturb(null)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    /**
     * The incoming call is refused.
     */
    @SuppressLint("CheckResult")
    public void hangUpCall(ChatCallMessage callMessage) {
        if (callMessage == null) {
            return;
        }
        getModel().answerCall(new CallAnswerRequest(callMessage.getCallId(), false))
                .compose(bindToLifecycle())
                .subscribe(result -> {
                }, Throwable::printStackTrace);
    }

    // ==========================================
    // Game box and lucky disc
    // ==========================================

    @SuppressLint("CheckResult")
    public void requestGameBoxInfo(long userId, long partyId) {
        LiveApiRepo.get().getGameBoxInfo(new GameBoxRequest(userId, partyId))
                .compose(bindToLifecycle())
                .subscribe(info -> getView().iViewGameBoxInfo(info), Throwable::printStackTrace);
    }

    @SuppressLint("CheckResult")
    public void receiveGameBox(long userId, long partyId) {
        LiveApiRepo.get().receiveGameBox(new GameBoxRequest(userId, partyId))
                .compose(bindToLifecycle())
                .subscribe(reward -> getView().iViewReceiveGameBox(reward), e -> ToastUtils.showShort(e.getMessage()));
    }

    /**
     * The host opens a lucky disc in the room (roomId: the session) for amount players at price.
     */
    @SuppressLint("CheckResult")
    public void luckDiscResult(long roomId, int amount, int price) {
        LiveApiRepo.get().initLuckyDiscGame(new InitLuckyDiscGameRequest(roomId, amount, price, LUCKY_DISC_ROOM_PARTY))
                .compose(bindToLifecycle())
                .subscribe(result -> {
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    /**
     * The user joins the lucky disc.
     */
    @SuppressLint("CheckResult")
    public void luckDiscOpen(long turntableId) {
        LiveApiRepo.get().joinLuckyDiscGame(new JoinLuckyDiscGameRequest(turntableId, LUCKY_DISC_ROOM_PARTY))
                .compose(bindToLifecycle())
                .subscribe(result -> {
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    @SuppressLint("CheckResult")
    public void luckDiscStart(long turntableId) {
        LiveApiRepo.get().startLuckyDiscGame(new JoinLuckyDiscGameRequest(turntableId, LUCKY_DISC_ROOM_PARTY))
                .compose(bindToLifecycle())
                .subscribe(result -> {
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    @SuppressLint("CheckResult")
    public void luckDiscClose(long turntableId) {
        LiveApiRepo.get().endLuckyDiscGame(new JoinLuckyDiscGameRequest(turntableId, LUCKY_DISC_ROOM_PARTY))
                .compose(bindToLifecycle())
                .subscribe(result -> {
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    @Override
    public void onDestroy() {
        disposeSnapshots();
        super.onDestroy();
    }
}
