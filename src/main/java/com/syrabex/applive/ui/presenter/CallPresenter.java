package com.syrabex.applive.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libservice.component.gift.GiftSendInfo;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.manager.call.CallWaitingManager;
import com.syrabex.libservice.manager.database.entity.GiftBean;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.message.core.entity.message.impl.BaseUserMessage;
import com.syrabex.libservice.manager.message.im.ImMessageManager;
import com.syrabex.libservice.manager.message.im.entity.MessageSendTarget;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatTextMessage;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.CallAnswerRequest;
import com.syrabex.libservice.server.entity.CallBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.request.CallEndRequest;
import com.syrabex.libservice.server.request.CallGiftRequest;
import com.syrabex.libservice.server.request.CallIdRequest;
import com.syrabex.libservice.server.request.UserHomeRequest;
import com.syrabex.libservice.server.result.CallResult;
import com.syrabex.libservice.server.result.SendGiftResult;
import com.syrabex.libservice.server.result.UserWishBean;
import com.syrabex.libservice.utils.UserUtil;

import app.mvp.contract.CallContract;
import model.CallModelImpl;

/**
 * The one-to-one call page's presenter: turns the page's state commands (CALL_STATE_*) into the
 * server calls of the call (answer, refuse, cancel, no answer, connected, end) and into what the
 * page does next (join the channel, leave it and then run the next command, close).
 */
@SuppressLint("CheckResult")
public class CallPresenter extends BasePresenter<CallPresenter.CallStateView, CallContract.CallModel> {

    /** Run once the channel is left: the page closes (CallStateView.hideLoading). */
    public static final String CALL_STATE_END = "CALL_STATE_END";

    /**
     * What the presenter needs of the call page beyond CallContract.CallView.
     */
    public interface CallStateView extends CallContract.CallView {

        /** Runs a state command through handleState (dropped while a channel join is running). */
        void sendStateCommand(String command);

        /** Joins the call's RTC channel. */
        void startJoinChannel();

        boolean isJoinedChannel();

        void showPornMask();

        void showPayMask();

        void hidePayMask();

        void onCallError();

        /** The server's result of the call (as it ended). */
        void onCallResult(CallResult result);
    }

    private boolean waiting;
    /** The call whose end has been sent to the server, so that it is sent once. */
    private long endedCallId;
    private long connectedCallId;

    public CallPresenter(CallStateView view) {
        super(view, new CallModelImpl());
    }

    public void setWaitingStatus(boolean waiting) {
        boolean wasWaiting = this.waiting;
        this.waiting = waiting;
        if (wasWaiting && !waiting) {
            CallWaitingManager.getInstance().stopCallWaiting2(false);
        }
    }

    public boolean isWaiting() {
        return waiting;
    }

    /**
     * Runs a state command of the call callId. Commands that end the call tell the server (the
     * side that ends it) and then leave the channel; leaving runs CALL_STATE_END, which closes the
     * page.
     */
    public void handleState(String command, long callId, boolean isPayMaskShowing) {
        L.d(TAG, "handleState " + command + " callId " + callId);
        switch (command) {
            case "CALL_STATE_AGREE_SELF":
                // The called side picked up: the server tells the caller, then this side joins.
                getModel().answerCall(new CallAnswerRequest(callId, true))
                        .compose(bindLifecycle())
                        .subscribe(result -> getView().onCallPickedUp(), this::onCallFail);
                break;
            case "CALL_STATE_AGREE_OTHER":
                // The other side picked up: join the channel.
                getView().onCallPickedUp();
                break;
            case "CALL_STATE_CONNECTING":
                // Both are in the channel: the call is connected, charged from now on.
                reportConnected(callId);
                getView().onCallPrepared();
                break;
            case "CALL_STATE_CANCEL_SELF":
                // The caller hung up before the other side picked up.
                if (markEnded(callId)) {
                    getModel().cancelCall(new CallIdRequest(callId))
                            .compose(bindLifecycle())
                            .subscribe(result -> leave(), this::onEndFail);
                }
                break;
            case "CALL_STATE_REFUSE_SELF":
                if (markEnded(callId)) {
                    getModel().rejectCall(new CallIdRequest(callId))
                            .compose(bindLifecycle())
                            .subscribe(result -> leave(), this::onEndFail);
                }
                break;
            case "CALL_STATE_TIMEOUT_SELF":
                if (markEnded(callId)) {
                    ServiceApiRepo.get().callNoAnswer(new CallIdRequest(callId))
                            .compose(bindLifecycle())
                            .subscribe(result -> leave(), this::onEndFail);
                }
                break;
            case "CALL_STATE_OVER_SELF":
            case "CALL_STATE_CHARGE_FAIL":
            case "CALL_STATE_ERROR":
            case "CALL_STATE_WAITING_END":
            case "CALL_STATE_WAITING_CALLED_FAIL":
                endCall(callId);
                break;
            case "CALL_STATE_OVER_OTHER":
            case "CALL_STATE_CANCEL_OTHER":
            case "CALL_STATE_REFUSE_OTHER":
            case "CALL_STATE_TIMEOUT_OTHER":
                // The other side ended it and told the server.
                markEnded(callId);
                leave();
                break;
            case "CALL_STATE_WAITING_FLOAT_SUCCESS":
                // The waiting goes on in the float window.
                getView().onCallEnd();
                break;
            case "CALL_STATE_WAITING_FLOAT_FAIL":
                break;
            case CALL_STATE_END:
            case "CALL_STATE_DEFAULT":
                getView().hideLoading();
                break;
            default:
                L.e(TAG, "unknown call state " + command);
                break;
        }
    }

    /** Tells the server the call ended, with its result, then leaves the channel. */
    private void endCall(long callId) {
        if (!markEnded(callId)) {
            return;
        }
        getModel().endCall(new CallEndRequest(callId, UserUtil.getUserId(), 1))
                .compose(bindLifecycle())
                .subscribe(result -> {
                    getView().onCallResult(result);
                    leave();
                }, this::onEndFail);
    }

    private boolean markEnded(long callId) {
        if (endedCallId == callId) {
            return false;
        }
        endedCallId = callId;
        return true;
    }

    private void leave() {
        getView().leaveChannelThen(CALL_STATE_END);
    }

    private void onEndFail(Throwable throwable) {
        getView().showError(throwable.getMessage());
        leave();
    }

    private void onCallFail(Throwable throwable) {
        getView().showError(throwable.getMessage());
        markEnded(getView().getCurrentCallId());
        leave();
    }

    private void reportConnected(long callId) {
        if (connectedCallId == callId) {
            return;
        }
        connectedCallId = callId;
        LiveApiRepo.get().callConnected(new CallIdRequest(callId))
                .compose(bindLifecycle())
                .subscribe(result -> {
                }, throwable -> getView().sendStateCommand("CALL_STATE_ERROR"));
    }

    /**
     * Tells the server that this side is in the call with the other user (the charge of a
     * connected call starts then).
     */
    public void notifyOtherUser(UserBean otherUser) {
        if (otherUser == null) {
            return;
        }
        if (getView().isCallConnected() || getView().isJoinedChannel()) {
            reportConnected(getView().getCurrentCallId());
        }
    }

    /**
     * Asks the server whether the call still runs; one that ended there ends here too.
     */
    public void checkCallState(long callId) {
        ServiceApiRepo.get().callCheck(new CallIdRequest(callId))
                .compose(bindLifecycle())
                .subscribe(this::processCallResult, throwable -> getView().sendStateCommand("CALL_STATE_OVER_OTHER"));
    }

    /**
     * A result of the call from the server: one that has ended (the server gives the call's end
     * time as its onlineTime, 0 while it runs) ends the call here.
     */
    public void processCallResult(CallResult result) {
        if (result == null) {
            return;
        }
        if (result.getOnlineTime() > 0 && endedCallId != result.getCallId()) {
            getView().sendStateCommand("CALL_STATE_OVER_OTHER");
        }
    }

    public void updateWish(GiftSendInfo giftSendInfo, UserWishBean userWishBean) {
        if (userWishBean != null) {
            getView().showWishGift(giftSendInfo.getBean(), userWishBean);
        }
    }

    /**
     * Sends a text to the other user of the call and shows it in the call's chat.
     */
    public void sendMessage(String text) {
        CallBean callBean = getView().getCallInfo();
        if (callBean == null || callBean.getOtherUser() == null) {
            return;
        }
        UserBean otherUser = callBean.getOtherUser();
        ChatTextMessage ext = new ChatTextMessage();
        ext.createSendMessage();
        ChatMessage message = new ChatMessage("callMessage", null, 1, UserUtil.getUserId(), otherUser.getUserId(),
                text, GsonUtil.toJson(ext), new BaseUserMessage(otherUser));
        message.setStatus(1);
        getView().showChatMessage(message);
        ImMessageManager.getInstance().sendMessage(message, new MessageSendTarget(1, otherUser.getUserId()));
    }

    public void sendGift(CallBean callBean, GiftSendInfo giftSendInfo, int sourceType) {
        CallGiftRequest request = new CallGiftRequest();
        request.setCallId(callBean.getCallId());
        request.setGiftId(giftSendInfo.getBean().getId());
        request.setOtherId(callBean.getOtherUser().getUserId());
        request.setCount(giftSendInfo.getNewNumber());
        request.setSourceType(sourceType);
        request.setPayerId(UserUtil.getUserId());
        getModel().sendGift(request)
                .compose(bindLifecycle())
                .subscribe(result -> {
                    SendGiftResult remain = result.getBackpackGiftRemain();
                    if (remain == null) {
                        remain = new SendGiftResult();
                        remain.setGiftId(giftSendInfo.getBean().getId());
                        remain.setCount(0);
                    }
                    getView().iViewSendGiftSuccess(giftSendInfo, remain, result.getUserWishInfo());
                }, throwable -> getView().showError(throwable.getMessage()));
    }

    /**
     * Sends count of a gift the user holds (a backpack gift), from the call's gift panel (type 4).
     */
    public void sendGiftBean(CallBean callBean, GiftBean giftBean, int count, int duration) {
        GiftSendInfo info = new GiftSendInfo(giftBean, null, count, true, 0, 4);
        sendGift(callBean, info, info.getSourceType());
    }

    /**
     * Loads the other user's profile again and puts it on the call.
     */
    public void queryUserInfo(long userId) {
        ServiceApiRepo.get().userHome(new UserHomeRequest(UserUtil.getUserId(), userId, 1, UserUtil.getToken()))
                .compose(bindLifecycle())
                .subscribe(user -> {
                    CallBean callBean = CallManager.getInstance().getCallBean();
                    if (callBean.getOtherUser() != null && callBean.getOtherUser().getUserId() == user.getUserId()) {
                        callBean.setOtherUser(user);
                    }
                }, throwable -> L.e(TAG, throwable.getMessage()));
    }
}
