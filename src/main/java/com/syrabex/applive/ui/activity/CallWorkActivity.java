package com.syrabex.applive.ui.activity;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.applive.databinding.LiveActivityCallWorkBinding;
import com.syrabex.applive.server.entiey.BackpackGift;
import com.syrabex.applive.server.entiey.CallWishBean;
import com.syrabex.applive.server.request.CallWishRequest;
import com.syrabex.applive.ui.dialog.BeautyDialog;
import com.syrabex.applive.ui.fragments.CallPrepareFragment;
import com.syrabex.applive.ui.fragments.CallingFragment;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.applive.ui.presenter.CallPresenter;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.manager.call.CallMatchManager;
import com.syrabex.libservice.manager.database.entity.GiftBean;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.message.im.MessageFlags;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.request.CallMatchRequest;
import com.syrabex.libservice.server.result.CallMatchBean;
import com.syrabex.libservice.server.result.CallResult;
import com.syrabex.libservice.server.result.UserWishBean;
import com.syrabex.libservice.utils.UserUtil;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

import java.util.List;

import calllistener.CallMatchListener;
import calllistener.CallPrepareListener;
import calllistener.CallRechargeListener;
import calllistener.CallWaitingListener;
import calllistener.CallingListener;

/**
 * The one-to-one call page (/live/callWork): the call of CallManager, from ringing (the prepare
 * stage: the caller waits, the called side picks up or hangs up) to the connected call (the
 * calling stage) and its end; opened with no call (fromType "match", or an empty call) it shows the
 * match stage. The stages are the pages CallFragmentSwitcher shows in fragmentContainer.
 */
@Route(path = "/live/callWork")
public class CallWorkActivity extends CallBaseActivity<LiveActivityCallWorkBinding, CallPresenter>
        implements CallPrepareListener, CallMatchListener, CallWaitingListener, CallRechargeListener, CallingListener {

    @Override
    protected void initData() {
        super.initData();
        showStage();
    }

    /**
     * The stage of the current call: waiting for calls (type 9, CallWaitingManager), match while
     * there is none, else prepare (ringing).
     */
    private void showStage() {
        if (getCurrentCallBean().getCallType() == 9) {
            getPresenter().setWaitingStatus(true);
            callFragmentHelper.showWaiting(this);
            return;
        }
        if (getCurrentCallBean().getCallId() == 0) {
            callFragmentHelper.showMatch(this);
            return;
        }
        // the call's IM signals (picked up, refused, cancelled, ended) from now on
        initChatListener();
        callFragmentHelper.showPrepare(this);
        if (getCurrentCallBean().isCalled() && getCurrentCallBean().isAutoPickUp()) {
            onPickUp();
        }
    }

    /**
     * The page was asked for again while it shows (another call of CallManager): show its stage.
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tag_call_work_activity_new_intent")
    public void onBusNewIntent(Object data) {
        if (isCallConnected || isPickedUp) {
            return;
        }
        CallPrepareFragment prepareFragment = callFragmentHelper.getPrepareFragment();
        if (prepareFragment != null && getCurrentCallBean().getCallId() != 0) {
            prepareFragment.setResetLayoutData();
        } else {
            showStage();
        }
    }

    /**
     * A Google Play payment went through: the recharge page closes and a called side that had to
     * recharge picks up.
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tagPaySuccessOfGoogle")
    public void onBusPaySuccessGoogle(Integer type) {
        if (callFragmentHelper.getRechargeFragment() != null) {
            callFragmentHelper.hideRecharge();
        }
        if (getCurrentCallBean().isCalled() && !isPickedUp && getCurrentCallBean().getCallId() != 0) {
            onRecharge();
        }
    }

    @Override
    protected ViewGroup getBigContainer() {
        return mBinding.bigContainer;
    }

    @Override
    protected ViewGroup getSmallContainer() {
        return mBinding.smallContainer;
    }

    // ---- prepare stage ----

    @Override
    public void onLoadComplete() {
    }

    @Override
    public void onTimeout() {
        sendStateCommand("CALL_STATE_TIMEOUT_SELF");
    }

    @SuppressLint("CheckResult")
    @Override
    public void onRecommendUser() {
        ServiceApiRepo.get().callMatchStart(new CallMatchRequest(14))
                .compose(bindUntilEventDestroy())
                .subscribe(bean -> {
                    CallPrepareFragment prepareFragment = callFragmentHelper.getPrepareFragment();
                    if (prepareFragment != null && bean != null && bean.getUserBasic() != null) {
                        prepareFragment.showRecommendUserDialog(bean);
                    }
                }, throwable -> showError(throwable.getMessage()));
    }

    @Override
    public void onCallRecommend(CallMatchBean callMatchBean) {
        CallManager.getInstance().startCallWithMatch(this, callMatchBean.getUserBasic().getUserId(),
                callMatchBean.getMatchType(), null);
    }

    /**
     * Closes what shows: the recharge page over the call, else the waiting (which ends it), else
     * the ringing call (hung up).
     */
    @Override
    public void onClose() {
        if (callFragmentHelper.getRechargeFragment() != null && callFragmentHelper.getRechargeFragment().isVisible()) {
            callFragmentHelper.hideRecharge();
            return;
        }
        if (getCurrentCallBean().getCallType() == 9) {
            // ends the waiting on the server
            getPresenter().setWaitingStatus(false);
            finish();
            return;
        }
        if (getCurrentCallBean().getCallId() == 0) {
            sendStateCommand("CALL_STATE_WAITING_END");
            return;
        }
        if (isCallConnected) {
            sendStateCommand("CALL_STATE_OVER_SELF");
            return;
        }
        sendStateCommand(getCurrentCallBean().isCalled() ? "CALL_STATE_REFUSE_SELF" : "CALL_STATE_CANCEL_SELF");
    }

    @Override
    public void onPickUp() {
        onPickUpAction();
        onPickUpReport();
    }

    // ---- match stage ----

    @SuppressLint("CheckResult")
    @Override
    public void onMatchEvent(int event) {
        if (event == 7) {
            ServiceApiRepo.get().callMatchStart(new CallMatchRequest(7))
                    .compose(bindUntilEventDestroy())
                    .subscribe(bean -> callFragmentHelper.updateMatch(bean), throwable -> showError(throwable.getMessage()));
            return;
        }
        ServiceApiRepo.get().callMatchStart(new CallMatchRequest(event))
                .compose(bindUntilEventDestroy())
                .subscribe(this::onMatched, throwable -> showError(throwable.getMessage()));
    }

    /** A match calls the matched user; without one the page searches on (it asks again). */
    private void onMatched(CallMatchBean bean) {
        if (!bean.isSuccess() || bean.getUserBasic() == null) {
            callFragmentHelper.setMatchState(true);
            return;
        }
        CallMatchManager.getInstance().endCall();
        onCallUser(bean.getUserBasic().getUserId());
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void onCallUser(long userId) {
        CallManager.getInstance().startCallWithType(this, 7, userId);
    }

    // ---- waiting and recharge ----

    @Override
    public void onBeauty() {
        new BeautyDialog(this).show();
    }

    @Override
    public void onFloatWindow() {
        onMatchSuccess();
    }

    @Override
    public void onRechargeSuccess() {
        callFragmentHelper.hideRecharge();
        if (getCurrentCallBean().isCalled() && !isPickedUp && getCurrentCallBean().getCallId() != 0) {
            onRecharge();
        }
    }

    // ---- calling stage ----

    /**
     * 1 follow, 2 report, 3 recharge, 4 message, 5 beauty, 6 gift panel, 7 the low-balance warning
     * shown, 8 recharge from that warning.
     */
    @Override
    public void onExtraClick(int extraType) {
        switch (extraType) {
            case 3:
            case 8:
                callFragmentHelper.showRecharge(getCurrentCallBean(), UserUtil.getUserId(), this);
                break;
            case 5:
                onBeauty();
                break;
            case 6:
                showGiftDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onLoadWishData() {
        CallWishRequest request = new CallWishRequest();
        request.setAnchorId(getCurrentCallBean().isCalled() ? UserUtil.getUserId() : getCurrentCallBean().getOtherUser().getUserId());
        request.setPayerId(getCurrentCallBean().isCalled() ? getCurrentCallBean().getOtherUser().getUserId() : UserUtil.getUserId());
        getPresenter().getModel().queryCallWish(request)
                .compose(bindUntilEventDestroy())
                .subscribe(this::showCallWish, throwable -> showError(throwable.getMessage()));
    }

    @Override
    public void onEndCall() {
        sendStateCommand("CALL_STATE_OVER_SELF");
    }

    @Override
    public void onSendMessage(String text) {
        sendCallMessage(text);
    }

    @Override
    public void onGiftClick(GiftBean giftBean) {
        if (giftBean == null) {
            showGiftDialog();
        } else {
            sendCallGift(giftBean);
        }
    }

    /**
     * The call's chat messages (not its signals) go to the calling page; those with flag 131072
     * are updates of the call.
     */
    @Override
    public void onImMessage(ChatMessage message) {
        if ("callMessage".equals(message.getAction())) {
            if (MessageFlags.hasFlag(message.getType(), 131072L)) {
                processCallUpdateMessage(message);
            } else {
                callFragmentHelper.addChatMessage(message);
            }
        }
    }

    /**
     * BALANCE (a minute was charged) tells the side that earns the payer's coins left: the
     * low-balance tip while they will not pay another minute, and the minute's income.
     */
    private void processCallUpdateMessage(ChatMessage message) {
        CallResult result = GsonUtil.fromJson(message.getExt(), CallResult.class);
        if (result == null || result.getCallId() != getCurrentCallBean().getCallId()
                || !"BALANCE".equals(message.getContent()) || result.getPrice() <= 0) {
            return;
        }
        callFragmentHelper.notifyBalanceChanged(false, result.getOtherBalance().getRechargeCoin() < result.getPrice());
        CallingFragment callingFragment = callFragmentHelper.getCallingFragment();
        if (callingFragment != null) {
            callingFragment.showIncomeHint(60, "+" + result.getEarnings());
        }
    }

    // ---- the call ----

    @Override
    public void onCallPrepared() {
        // connected: the calling stage
        dismissLoadingDialog();
        callFragmentHelper.showCalling(this, false);
    }

    @Override
    public void onCallCheck(CallResult result) {
        callFragmentHelper.setCallResult(result);
        getPresenter().processCallResult(result);
    }

    @Override
    protected void onCallTick(long second) {
        callFragmentHelper.updateTime(second);
    }

    @Override
    protected void onMoneyUpdated() {
        callFragmentHelper.notifyBalanceChanged(true, false);
    }

    @Override
    public void onCallTimeout() {
        sendStateCommand("CALL_STATE_TIMEOUT_SELF");
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void iViewBannerDate(List<BannerBean> data) {
        callFragmentHelper.updateBanners(data);
    }

    @Override
    public void IViewMyGiftBean(List<GiftBean> it) {
        setGiftList(it);
    }

    @Override
    public void onCallBusy() {
        sendStateCommand("CALL_STATE_WAITING_CALLED_FAIL");
    }

    @Override
    public void updateCallState(boolean videoState, boolean audioState) {
    }

    @Override
    public void showBackpackGift(BackpackGift backpackGift) {
        callFragmentHelper.setBackpackGift(backpackGift);
    }

    @Override
    public void showWishGift(GiftBean item, UserWishBean userWish) {
        callFragmentHelper.updateCallGift(item);
        CallingFragment callingFragment = callFragmentHelper.getCallingFragment();
        if (callingFragment != null) {
            callingFragment.showWishGift(userWish);
        }
        // the wishes again, with this one's progress
        onLoadWishData();
    }

    @Override
    public void onMatchFail() {
        callFragmentHelper.showMatch(this);
    }

    @Override
    public void showCallWish(CallWishBean callWishBean) {
        callFragmentHelper.updateCallWish(callWishBean);
    }

    @Override
    public void onCallEnd() {
        finish();
    }
}
