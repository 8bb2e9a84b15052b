/*
 * Runs a one-to-one live call screen on top of the Agora channel base activity, with subclasses
 * supplying the binding and presenter. Nearly every call-state change ends in sendStateCommand,
 * which hands the command to the presenter's handleState unless a channel join is in progress. A
 * command that must wait for the channel to be left is parked in pendingState by leaveChannelThen
 * and run by onLeaveChannel. IM callbacks, RxBus events and channel callbacks all feed this path,
 * while the class also places porn and pay masks in the big or small video container and runs the
 * gift dialog and IM chat listener. hideLoading finishes the screen once, and the shared call
 * resources are released once, before routing to a result page or a live room.
 */
package com.syrabex.applive.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrabex.applive.R;
import com.syrabex.applive.helper.CallFragmentSwitcher;
import com.syrabex.applive.helper.CallMessageHelper;
import com.syrabex.applive.manager.CallSessionManager;
import com.syrabex.applive.ui.dialog.CallAIOpenDialog;
import com.syrabex.applive.ui.presenter.CallPresenter;
import com.syrabex.applive.ui.widget.MaskView;
import com.syrabex.applive.ui.widget.PayMaskView;
import com.syrabex.libbase.component.dialog.MyDialog;
import com.syrabex.libbase.utils.BarUtil;
import com.syrabex.libbase.utils.StringUtil;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libbase.utils.view.ActivityUtil;
import com.syrabex.libservice.component.dialog.RechargeDialog;
import com.syrabex.libservice.component.gift.GiftPageDialog;
import com.syrabex.libservice.component.gift.GiftSendInfo;
import com.syrabex.libservice.manager.app.AnalyticsManager;
import com.syrabex.libservice.manager.call.LiveRoomNavigator;
import com.syrabex.libservice.manager.call.PornIdentifyManager;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.manager.database.entity.GiftBean;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.message.im.MessageManager;
import com.syrabex.libservice.manager.state.CallStateManager;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.CallBean;
import com.syrabex.libservice.server.entity.LiveRoomAliveBean;
import com.syrabex.libservice.server.intefaces.ICallEventListener;
import com.syrabex.libservice.server.request.LiveRoomAliveRequest;
import com.syrabex.libservice.server.result.CallMatchBean;
import com.syrabex.libservice.server.result.CallResult;
import com.syrabex.libservice.server.result.SendGiftResult;
import com.syrabex.libservice.server.result.UserWishBean;
import com.syrabex.libservice.utils.CallFlowTracker;
import com.syrabex.libservice.utils.ServerEnvChecker;
import com.syrabex.libservice.utils.UserUtil;
import com.psd.tracker.HcTracker;
import com.psd.tracker.bean.TrackExtBean;
import com.psd.tracker.utils.TrackUtils;
import com.dalrivel.rxbus.RxBus;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

import app.mvp.contract.CallContract;

import floatwindow.FloatWindowHelper;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import callback.CallMessageListener;

/**
 * 直播通话父界面
 *
 */
public abstract class CallBaseActivity<VB extends ViewBinding, P extends CallPresenter> extends CallBaseAgoraActivity<VB, P> implements CallContract.CallView, CallMessageListener, ICallEventListener {

    private final String logTag = "CallBaseActivity";
    /**
     * Prefix on every state-handling log line, so the state flow can be filtered out of the logs.
     */
    protected final String stateLogPrefix = "通话状态处理==>>";
    /**
     * Tag used for tracking and logging when the float window opens from the waiting state.
     */
    protected final String waitingPageTag = "CallWaitingPage";


    /**
     * onLeaveChannel resets this to CALL_STATE_DEFAULT after reading it, so a leave that
     * leaveChannelThen did not start hands the presenter the default command.
     */
    private String pendingState = "CALL_STATE_DEFAULT"; // 要在离开频道后执行的状态命令

    /**
     * Created in initData. onImCallRejected and hideLoading reach the prepare fragment through it,
     * so they must not run before initData.
     */
    public CallFragmentSwitcher callFragmentHelper;
    /**
     * sendCallGift passes 24 when the gift count is non-zero and 12 when it is zero.
     */
    final int giftDurationLong = 24;
    final int giftDurationShort = 12;
    /**
     * This same list instance is handed to the gift dialog. setGiftList clears and refills it in
     * place and then passes it again.
     */
    private List<GiftBean> myGiftList = new ArrayList<>();
    /**
     * Mask over the other user's video, showing their head image.
     */
    private PayMaskView payMaskView;
    /**
     * Mask over the user's own video. It is created only on the female branch of showPayMask.
     */
    private PayMaskView selfPayMaskView;
    /**
     * Created in initView, because initListener attaches its dismiss listener and
     * getWarningTextView reads from it.
     */
    private MaskView maskView;
    /**
     * Created lazily by initGiftDialog. The tagUpdateCallGift event drops it and builds a new one.
     */
    private GiftPageDialog giftDialog;

    private RechargeDialog waitingDialog;
    /**
     * Hint dialog built by showPayMask on the female branch. hidePayMask dismisses it and sets it
     * to null, so the next pay mask builds a fresh one.
     */
    private MyDialog pornDialog;
    /**
     * Zero means no IM subscription is active. clearChatListener checks this before unsubscribing.
     */
    private long chatUserId;
    private CallMessageHelper chatMessageHelper;
    /**
     * Call id captured in initView and again on a successful join. It keys the behavior reports
     * and the leave-channel tracking.
     */
    private long joinedCallId;
    /**
     * Set by hideLoading just before finish. releaseResources measures teardown time from it, and
     * it stays 0 until then.
     */
    private long endTime;
    /**
     * Guards hideLoading's finish path so it runs at most once.
     */
    private boolean callFinished; // 通话是否结束
    /**
     * Set once onTick reaches 60. From then on showPayMask returns without showing anything.
     */
    private boolean timeoutReached = false; // 达到/经过了时长限制
    private boolean waitingEndHandled = false;
    /**
     * Both finish and onDestroy call releaseResources, so this flag makes the teardown run once
     * per instance.
     */
    private boolean releaseDone = false;
    private MyDialog waitingDisconnectDialog;

    /**
     * Runs from the doFinally of the 5 s timer, which fires on completion and also on disposal at
     * destroy. The dialog therefore closes and the waiting end is sent even without a button
     * press. handleWaitingEnd's flag stops a second command when the user has already confirmed.
     */
    private void onWaitingDialogTimeout() throws Exception {
        waitingDisconnectDialog.dismiss();
        handleWaitingEnd();
    }

    /**
     * Positive button of the waiting-disconnect dialog. It ends waiting at once instead of waiting
     * for the timer.
     */
    private void onWaitingDisconnectConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        handleWaitingEnd();
    }

    /**
     * Closes the data-error dialog, then calls hideLoading, which may finish the activity.
     */
    private void onCallFailConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        hideLoading();
    }

    /**
     * 托管, 销毁一些通话资源
     */
    private void releaseResources() {
        if (releaseDone) {
            return;
        }
        releaseDone = true;
        // Listeners are detached before the session and identifier are stopped, so no IM or call
        // event reaches a half-released activity.
        clearChatListener();
        CallManager.getInstance().removeEventListener(this);
        CallSessionManager.getInstance().release();
        PornIdentifyManager.getInstance().stop();

        // Teardown cost is measured from hideLoading's endTime. Above 3000 ms an error is logged
        // as a possible leak; otherwise a debug line is logged.
        long now = System.currentTimeMillis();
        long costTime = now - endTime;
        if (costTime > 3000) {
            L.e(logTag, stateLogPrefix + "销毁时间大于3000 ms：" + costTime + "ms；请注意可能发生的泄露！！！！！");
        } else {
            L.d(logTag, stateLogPrefix + "销毁耗时" + costTime + "ms，无需担心！！！");
        }
        // 全局结束通话
        CallManager.getInstance().finishCall();
        // Clears the extra-channel flag and id on the bean that CallManager holds after
        // finishCall. onCallPickedUp chooses the extra channel only when that id is non-empty.
        getCurrentCallBean().setInChannelEx(0);
        getCurrentCallBean().setJoinChannelExId(null);
    }

    private void clearChatListener() {
        // chatUserId and chatMessageHelper are left set here; initChatListener overwrites both
        // right after calling this.
        if (chatUserId != 0) {
            MessageManager.getSubscribeManager().unsubscribe("singleMessage", chatUserId);
            if (chatMessageHelper != null) {
                MessageManager.getReceiveManager().removeListener(chatMessageHelper);
            }
        }
    }

    /**
     * 离开等待界面了
     */
    private void handleWaitingEnd() {
        // The flag is set only after the in-call check. A request refused because a call is active
        // therefore does not block a later request, and a disconnect notice that arrives after
        // connection never ends the call from here.
        if (waitingEndHandled) {
            return;
        }
        if (CallStateManager.getInstance().isInCall()) {
            return;
        }
        waitingEndHandled = true;
        // The presenter is told that waiting is over before the command is sent.
        getPresenter().setWaitingStatus(false);
        sendStateCommand("CALL_STATE_WAITING_END");
    }

    /**
     * 处理通话结果
     */
    private void handleCallResult(int fromRoomId) {
        // The result page opens only when getAutoStartMatch is 0 and the call was either connected
        // or picked up, and the origin room id is stored on the bean for that page. Otherwise a
        // positive room id returns the user to the live room, and 0 navigates nowhere. Example:
        // hideLoading with no origin room passes 0, so a call that never connected opens nothing.
        if (getCurrentCallBean().getAutoStartMatch() == 0 && (isCallConnected || isPickedUp)) {
            getCurrentCallBean().setFromLiveRoomId(fromRoomId);
            ARouter.getInstance().build("/live/callResult")
                    .withParcelable("callBean", getCurrentCallBean())
                    .navigation();
        } else {
            if (fromRoomId > 0) {
                LiveRoomNavigator.returnToLiveRoom();
            }
        }
    }

    private void initGiftDialog() {
        // The dialog is built once with the shared gift list. Gift selections from it go to
        // sendGiftInCall; the style and show type values are passed through unchanged.
        if (giftDialog == null) {
            giftDialog = new GiftPageDialog(this);
            giftDialog.setDialogStyle(0);
            giftDialog.setDialogShowType(4);
            giftDialog.setMyGiftData(myGiftList);
            giftDialog.setOnGiftPageListener(this::sendGiftInCall);
        }
    }

    @SuppressLint("CheckResult")
    private void checkLiveRoomAlive(long liveRoomId, Runnable onEnter, Runnable onLeave) {
        // Only an existed value of 1 runs onEnter; any other value, or a request error, runs
        // onLeave. The subscription is not tied to the lifecycle, because hideLoading calls this
        // after finish().
        ServiceApiRepo.get().liveRoomAlive(new LiveRoomAliveRequest(liveRoomId))
                .subscribe(result -> handleAliveResult(onEnter, onLeave, result),
                        throwable -> handleAliveError(onLeave, throwable));
    }

    /**
     * Runs when the origin room still exists. Any room id other than the user's own joins that
     * room.
     */
    private void handleLiveRoomEntry(int liveRoomId) {
        // When the room id equals UserUtil.getUserId(), the result page opens instead of entering
        // the room.
        if (liveRoomId == UserUtil.getUserId()) {
            handleCallResult(liveRoomId);
        } else {
            LiveRoomNavigator.joinCallRoom(liveRoomId);
        }
    }

    private void onMaskDismissed() {
        // MaskView's dismiss listener. Clearing the flag stops onPartySlideEvent from showing the
        // mask again, and then refreshMaskState runs.
        isMaskShowing = false;
        refreshMaskState();
    }

    /**
     * Static, so the callback keeps no reference to the activity. Only existed == 1 counts as
     * alive.
     */
    private static void handleAliveResult(Runnable run, Runnable anotherRun, LiveRoomAliveBean bean) throws Exception {
        if (bean.getExisted() == 1) {
            run.run();
        } else {
            anotherRun.run();
        }
    }

    /**
     * An error is treated the same as a room that no longer exists, so navigation always
     * continues.
     */
    private static void handleAliveError(Runnable anotherRun, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        anotherRun.run();
    }

    private void onOverOtherConfirmed(DialogInterface dialog, int which) {
        // Confirming sends CALL_STATE_OVER_OTHER right away. The timer's doFinally in
        // onCallDisconnectEvent sends the same command as well.
        dialog.dismiss();
        sendStateCommand("CALL_STATE_OVER_OTHER");
    }

    @SuppressLint("CheckResult")
    @Subscribe(mode = ThreadMode.MAIN, tag = "tagCallWishGift")
    public void onWishGiftSelected(Integer wishGiftId) {
        // The dialog opens first. The wish gift is selected 300 ms later on the main thread, and
        // the selection is dropped if the activity is destroyed first.
        showGiftDialog();
        RxUtil.waitMain(300L)
                .compose(bindUntilEventDestroy())
                .subscribe(aLong -> selectWishGift(wishGiftId, aLong));
    }

    @Override
    void onJoinChannelFail() {
        // Called by the base class when the Agora join fails. The behavior report uses
        // joinedCallId with code 2, alongside codes 1 on join success and 3 on leave.
        CallFlowTracker.trackCallFlow(getCurrentCallBean().getCallId(), "call_flow_join_channel_fail");
        CallFlowTracker.reportCallBehavior(joinedCallId, 2);
        sendStateCommand("CALL_STATE_ERROR");
    }

    @Override
    public long getCallDuration() {
        // Returns the other user's id, or 0 when there is no call bean or no other user.
        // initChatListener uses this value as the IM peer to subscribe to.
        if (getCurrentCallBean() == null) {
            return 0;
        }
        if (getCurrentCallBean().getOtherUser() == null) {
            return 0;
        }
        return getCurrentCallBean().getOtherUser().getUserId();
    }

    @Override
    public void onMatchSuccess() {
        // Camera permission is requested on the top activity, which is cast to FragmentActivity.
        // If it is denied, only a toast appears and no state command is sent.
        com.permissionx.guolindev.PermissionX.init((FragmentActivity) ActivityUtils.getTopActivity())
                .permissions("android.permission.CAMERA")
                .request(new com.permissionx.guolindev.callback.RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            FloatWindowHelper.getInstance().showFloatWindow(CallBaseActivity.this, new FloatWindowHelper.Callback() {
                                @Override
                                public void onFail(String reason) {
                                    // A failed or cancelled float window sends
                                    // CALL_STATE_WAITING_FLOAT_FAIL. A failure also shows its
                                    // reason.
                                    sendStateCommand("CALL_STATE_WAITING_FLOAT_FAIL");
                                    showTip(reason);
                                }

                                @Override
                                public void onSuccess() {
                                    // A window that opens after pick-up or connection is ignored,
                                    // so the state machine is told about the float only while the
                                    // call is still waiting.
                                    if (!(isPickedUp || isCallConnected)) {
                                        isFloatOpened = true;
                                        sendStateCommand("CALL_STATE_WAITING_FLOAT_SUCCESS");
                                        HcTracker.get().trackAllFinalClick(waitingPageTag, "open_float_windows");
                                        L.d(waitingPageTag, "open_float_windows");
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    sendStateCommand("CALL_STATE_WAITING_FLOAT_FAIL");
                                }
                            });
                        } else {
                            ToastUtils.showShort(StringUtil.getString(R.string.permission_fail));
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Subscribe(mode = ThreadMode.MAIN, tag = "tagCallWaitingDisconnect")
    public void onWaitingDisconnectEvent(String content) {
        // Ignored while CallStateManager reports an active call.
        if (CallStateManager.getInstance().isInCall()) {
            return;
        }
        if (waitingDisconnectDialog == null) {
            // Built only once, so the first event's content stays on the dialog and later events
            // show it again with that text.
            waitingDisconnectDialog = MyDialog.Builder.create(this)
                    .setContent(content)
                    .setCancelable(false)
                    .setPositiveListener(getString(R.string.i_know), this::onWaitingDisconnectConfirmed)
                    .build();
        }
        if (waitingDisconnectDialog != null && !waitingDisconnectDialog.isShowing()) {
            waitingDisconnectDialog.show();
        }
        // Every event starts its own 5 s timer. Each timer ends in onWaitingDialogTimeout, and
        // handleWaitingEnd's flag keeps the waiting end to a single command.
        RxUtil.waitMain(5000L)
                .doFinally(this::onWaitingDialogTimeout)
                .compose(bindUntilEventDestroy())
                .subscribe(CallBaseActivity::onWaitingDisconnectTick,
                        CallBaseActivity::onWaitingDisconnectError);
    }

    @SuppressLint("CheckResult")
    @Subscribe(mode = ThreadMode.MAIN, tag = "tagCallDisconnect")
    public void onCallDisconnectEvent(String content) {
        // A new dialog is built for each event and is shown when the timer is subscribed. After 5
        // s, or on destroy, it is dismissed and CALL_STATE_OVER_OTHER is sent.
        MyDialog dialog = MyDialog.Builder.create(this)
                .setContent(content)
                .setCancelable(false)
                .setPositiveListener(getString(R.string.i_know), this::onOverOtherConfirmed)
                .build();
        RxUtil.waitMain(5000L)
                .doOnSubscribe(disposable ->
                        showDisconnectDialog(dialog, disposable)
                )
                .doFinally(() ->
                        onOverOtherDialogTimeout(dialog)
                )
                .compose(bindUntilEventDestroy())
                .subscribe(CallBaseActivity::onDisconnectTick,
                        CallBaseActivity::onDisconnectError);
    }

    /**
     * Required by subscribe; the tick value itself is not used.
     */
    private static void onWaitingDisconnectTick(Long aLong) throws Exception {
    }

    /**
     * Supplying an error consumer keeps a failed timer from raising RxJava's missing-error-handler
     * exception.
     */
    private static void onWaitingDisconnectError(Throwable throwable) throws Exception {
    }

    /**
     * Runs from doFinally whether the timer completed or was disposed at destroy.
     */
    private void onOverOtherDialogTimeout(MyDialog dialog) throws Exception {
        dialog.dismiss();
        sendStateCommand("CALL_STATE_OVER_OTHER");
    }

    private static void onDisconnectTick(Long aLong) throws Exception {
    }

    /**
     * Supplying an error consumer keeps a failed timer from raising RxJava's missing-error-handler
     * exception.
     */
    private static void onDisconnectError(Throwable throwable) throws Exception {
    }

    @SuppressLint("CheckResult")
    @Subscribe(mode = ThreadMode.MAIN, tag = "tagCallWaitingDisconnectSelf")
    public void onWaitingDisconnectSelfEvent(String content) {
        // Unlike handleWaitingEnd, this sends the waiting end directly, with no once-only flag, no
        // in-call check and no setWaitingStatus(false).
        ToastUtils.showLong(getString(R.string.live_call_waiting_break_rule));
        sendStateCommand("CALL_STATE_WAITING_END");
    }

    protected void onPickUpReport() {
        // The call is always tracked, but only the called side sends CALL_STATE_AGREE_SELF.
        CallFlowTracker.trackCallFlowExt(getCurrentCallBean().getCallId(), "call_flow_waiting_pick_up_report", getCurrentCallBean().isCalled());
        if (getCurrentCallBean().isCalled()) {
            sendStateCommand("CALL_STATE_AGREE_SELF");
        }
    }

    @Override
    public void showPornMask() {
        // The toast appears only on non-production servers.
        if (ServerEnvChecker.isNotProdServer()) {
            ToastUtils.showLong("收到鉴黄蒙版消息");
        }
        // The flag lets onPartySlideEvent place the mask again after the layout switches. maskView
        // comes from initView, so this must not run earlier.
        isMaskShowing = true;
        // When the mask is already attached it is removed first. It is then added to the
        // small container if the windows are switched, or to the big one if not.
        if (maskView != null && maskView.getParent() != null) {
            getSmallContainer().removeView(maskView);
            getBigContainer().removeView(maskView);
        }
        if (isWindowSwitched()) {
            getSmallContainer().addView(maskView);
        } else {
            getBigContainer().addView(maskView);
        }
        maskView.show(getCurrentCallBean());
    }

    protected void initChatListener() {
        // Any previous registration is cleared first, so repeated pick-ups do not stack listeners.
        // The helper is registered before the subscription, so messages that arrive after
        // subscribing already have a receiver.
        clearChatListener();
        chatUserId = getCallDuration();
        chatMessageHelper = new CallMessageHelper(this, getCurrentCallId());
        MessageManager.getReceiveManager().addListener(chatMessageHelper);
        MessageManager.getSubscribeManager().subscribe("singleMessage", chatUserId);
    }

    protected void setGiftList(List<GiftBean> list) {
        // A null list leaves the gift list empty. giftDialog must already exist, so this must not
        // run before initData.
        myGiftList.clear();
        if (list != null) {
            myGiftList.addAll(list);
        }
        giftDialog.setMyGiftData(myGiftList);
    }

    @Override
    public void setMicEnabled(boolean enabled) {
        // Only false has an effect: a toast and CALL_STATE_CHARGE_FAIL. Passing true does nothing.
        if (!enabled) {
            ToastUtils.showShort(getString(R.string.live_call_cancel));
            sendStateCommand("CALL_STATE_CHARGE_FAIL");
        }
    }

    protected void showDataErrorDialog() {
        // Not cancelable, so the only exit is the button, which leads to hideLoading.
        MyDialog.Builder.create(this)
                .setCancelable(false)
                .setContent(getString(R.string.dialog_error_data))
                .setPositiveListener(getString(R.string.i_know), this::onCallFailConfirmed)
                .build().show();
    }

    protected void showWaitingDialog() {
        // One RechargeDialog is created and reused on every later call.
        if (waitingDialog == null) {
            waitingDialog = new RechargeDialog(this);
        }
        waitingDialog.show();
    }

    @Override
    public void onImCallRejected() {
        L.d(logTag, stateLogPrefix + "IM：对方拒绝接听");
        // Rejections that arrive during matching are logged and ignored.
        if (CallStateManager.getInstance().isMatching()) {
            L.e(logTag, stateLogPrefix + "匹配中收到的拒绝消息，不处理");
            return;
        }
        // isOtherEnded is set before the command, so state handling sees that the other side ended
        // the call.
        isOtherEnded = true;
        sendStateCommand("CALL_STATE_REFUSE_OTHER");
        if (callFragmentHelper.getPrepareFragment() != null) {
            callFragmentHelper.getPrepareFragment().callHangUpOther();
        }
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagUpdateCallGift")
    public void onUpdateGiftEvent(Object event) {
        // The dialog is rebuilt only if it already exists. The new one gets the current shared
        // gift list.
        if (giftDialog != null) {
            giftDialog.dismiss();
            giftDialog = null;
            initGiftDialog();
        }
    }

    @Override
    public void hideLoading() {
        // Three cases keep the activity open and return early. An AI match shows CallAIOpenDialog
        // with the play end time stamped. Match type 7 is reset to 0. A recommended-user match is
        // reset to 0 and the prepare fragment is told to recommend.
        CallMatchBean callMatchBean = getCurrentCallBean().getCallMatchBean();
        if (callMatchBean != null) {
            callMatchBean.setPlayEndTime(System.currentTimeMillis());
            new CallAIOpenDialog(this, callMatchBean)
                    .show();
            return;
        }
        if (getCurrentCallBean().getMatchType() == 7) {
            getCurrentCallBean().setMatchType(0);
            return;
        }
        if (getCurrentCallBean().isRecommendUserMatchType()) {
            getCurrentCallBean().setMatchType(0);
            if (callFragmentHelper.getPrepareFragment() != null) {
                callFragmentHelper.getPrepareFragment().callRecommendUser();
            }
            return;
        }
        // Everything below runs at most once per instance.
        if (callFinished) {
            return;
        }
        callFinished = true;
        endTime = System.currentTimeMillis();
        // tagCallFinish is posted before finish(). finish() releases resources, and
        // releaseResources measures its cost from endTime.
        RxBus.get().post(CallManager.getInstance().getCallBean(), "tagCallFinish");
        finish();
        // The id is read and then cleared on the shared bean, so a later call does not inherit it.
        // The local copy is what the lambdas capture.
        int fromRoomId = getCurrentCallBean().getFromLiveRoomId();
        getCurrentCallBean().setFromLiveRoomId(0);
        if (fromRoomId > 0) {
            // Example: for room 42, the alive check runs. If the room exists,
            // handleLiveRoomEntry(42) runs; if not, or on error, leaveLiveRoom(42) runs.
            checkLiveRoomAlive(fromRoomId, () -> handleLiveRoomEntry(fromRoomId), () -> leaveLiveRoom(fromRoomId));
        } else {
            handleCallResult(0);
        }
    }

    @Override
    public void showPayMask() {
        // The toast appears only on non-production servers.
        if (ServerEnvChecker.isNotProdServer()) {
            ToastUtils.showLong("收到鉴黄蒙版消息");
        }
        // Once onTick has reached 60, the pay mask is never shown again.
        if (timeoutReached) {
            return;
        }
        isPayMaskShowing = true;
        if (payMaskView == null) {
            payMaskView = new PayMaskView(this);
        }

        // Female users see two masks. Both are first removed from both containers, so a repeated
        // call never adds a view that already has a parent.
        if (UserUtil.isFemale()) {
            if (selfPayMaskView == null) {
                selfPayMaskView = new PayMaskView(this);
            }
            getSmallContainer().removeView(payMaskView);
            getBigContainer().removeView(payMaskView);
            getSmallContainer().removeView(selfPayMaskView);
            getBigContainer().removeView(selfPayMaskView);
            // When the windows are switched, the other user's mask goes into the small container
            // and the user's own mask into the big one. Otherwise the placement is the reverse.
            if (isWindowSwitched()) {
                if (payMaskView.getParent() == null) {
                    getSmallContainer().addView(payMaskView);
                }
                if (selfPayMaskView.getParent() == null) {
                    // 自己
                    getBigContainer().addView(selfPayMaskView);
                }
            } else {
                // 别人
                if (payMaskView.getParent() == null) {
                    getBigContainer().addView(payMaskView);
                }
                if (selfPayMaskView.getParent() == null) {
                    getSmallContainer().addView(selfPayMaskView);
                }
            }
            // Built once, then only shown again. Exceptions while building are printed and
            // swallowed, which leaves pornDialog possibly set but not shown.
            if (pornDialog == null) {
                try {
                    // 提示
                    pornDialog = MyDialog.Builder.create(this)
                            .setContent(getString(R.string.porn_dialog_content))
                            .setCancelable(false)
                            .build();
                    // A transparent background and a zero dim amount keep the video under the hint
                    // visible.
                    pornDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    WindowManager.LayoutParams params = pornDialog.getWindow().getAttributes();
                    params.dimAmount = 0f;
                    pornDialog.getWindow().setAttributes(params);
                    pornDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (!pornDialog.isShowing()) {
                pornDialog.show();
            }

            // Requires a non-null other user and current user, because both head URLs are read
            // directly.
            payMaskView.show(getCurrentCallBean().getOtherUser().getHeadUrl(), false);
            selfPayMaskView.show(UserUtil.getUser().getHeadUrl(), true);
        } else {
            // Male users see only the other user's mask. It is detached if it has a parent and
            // then added to the small container when the windows are switched, or to the big one
            // otherwise.
            if (payMaskView.getParent() != null) {
                getSmallContainer().removeView(payMaskView);
                getBigContainer().removeView(payMaskView);
            }
            if (isWindowSwitched()) {
                getSmallContainer().addView(payMaskView);
            } else {
                getBigContainer().addView(payMaskView);
            }
            payMaskView.show(getCurrentCallBean().getOtherUser().getHeadUrl(), false);
        }

    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagPartyEnableSlide")
    public void onPartySlideEvent(Object event) {
        // Calls the show methods again so that any mask currently on screen moves into the
        // container that matches the new layout.
        if (isMaskShowing) {
            showPornMask();
        }
        if (isPayMaskShowing) {
            showPayMask();
        }
    }

    protected void onPickUpAction() {
        CallFlowTracker.trackCallFlow(getCurrentCallBean().getCallId(), "call_flow_waiting_pick_up_action");
        // A bean that fails validation sends CALL_STATE_ERROR and skips pick-up entirely.
        if (isCallBeanInvalid()) {
            sendStateCommand("CALL_STATE_ERROR");
            return;
        }
        showLoadingText(getString(R.string.live_call_connecting));
        // isPickedUp is set only after preparePickUp. The chat listener and the identifier restart
        // follow, keyed by the current call id. onRecharge also enters here.
        preparePickUp();
        isPickedUp = true;
        // 开始监听IM消息
        initChatListener();
        PornIdentifyManager.getInstance().restart(getCurrentCallBean().getCallId(), getCurrentCallBean().getCallType(), getCurrentCallBean().isFree());
        // 自动接单
        AnalyticsManager.getInstance().logEventName("live_auto_pick");
    }

    @Override
    public CallBean getCallInfo() {
        return getCurrentCallBean();
    }

    @Override
    public void finish() {
        // The activity finishes before teardown. The second tracking call records the state after
        // releaseResources has called finishCall.
        super.finish();
        CallFlowTracker.trackCallFlowExt(getCurrentCallBean().getCallId(), "call_flow_call_page_finish", getCurrentCallBean().getCallId());
        releaseResources();
        CallFlowTracker.trackCallFlowExt(getCurrentCallBean().getCallId(), "call_flow_call_page_finish", CallStateManager.getInstance().getState());
    }

    @Override
    public void iViewSendGiftSuccess(GiftSendInfo giftSendInfo, SendGiftResult result, UserWishBean userWishBean) {
        // The wish is updated first. Then a GiftBean built from the returned id and count
        // refreshes the dialog's own gift data.
        getPresenter().updateWish(giftSendInfo, userWishBean);
        GiftBean giftBean = new GiftBean();
        giftBean.setCount(result.getCount());
        giftBean.setId(result.getGiftId());
        updateMyGiftData(giftBean);
    }

    protected void sendCallMessage(String tips) {
        getPresenter().sendMessage(tips);
    }

    @Override
    public void showChatMessage(ChatMessage imMessage) {
        // Messages that arrive before initChatListener has created the helper are dropped.
        if (chatMessageHelper != null) {
            chatMessageHelper.addMessage(imMessage);
        }
    }

    @Override
    public void leaveChannelThen(String command) {
        CallFlowTracker.trackCallFlowExt(CallManager.getInstance().getCallBean().getCallId(), "call_flow_leave_channel_exe", command);
        // The command is stored and run by onLeaveChannel once leaving the channel completes.
        this.pendingState = command;
        // The command waits until onLeaveChannel, which runs it through handleState.
        leaveChannel();
    }

    @Override
    public void sendStateCommand(String command) {
        L.print("state: " + command);
        L.d(logTag, stateLogPrefix + "接收到命令：" + command);
        // Commands that arrive while joining are dropped, not queued. The presenter also receives
        // the call id and the pay-mask flag.
        if (isJoiningChannel) {
            L.e(logTag, stateLogPrefix + "正在加入频道中，不允许该操作");
            return;
        }
        getPresenter().handleState(command, getCurrentCallBean().getCallId(), isPayMaskShowing);
    }

    @Override
    public void hidePayMask() {
        // The masks are hidden but stay attached. The hint dialog is released so the next
        // showPayMask builds a new one.
        isPayMaskShowing = false;
        if (payMaskView != null) {
            payMaskView.hide();
        }
        if (selfPayMaskView != null) {
            selfPayMaskView.hide();
        }
        if (pornDialog != null) {
            pornDialog.dismiss();
            pornDialog = null;
        }
    }

    protected boolean isCallBeanInvalid() {
        CallBean callBean = getCurrentCallBean();
        // A null bean is invalid. Call types other than 9 and 10 are tracked but count as valid.
        // Types 9 and 10 also need an other user. Example: type 9 with no other user returns true,
        // and type 3 with no other user returns false.
        if (callBean == null) {
            CallFlowTracker.trackCallFlow(0L, "call_flow_waiting_data_error_null");
            return true;
        }
        if (getCurrentCallBean().getCallType() != 9 && getCurrentCallBean().getCallType() != 10) {
            CallFlowTracker.trackCallFlowExt(getCurrentCallBean().getCallId(), "call_flow_waiting_data_error_call_type", getCurrentCallBean().getCallType());
            return false;
        }
        if (getCurrentCallBean().getOtherUser() == null) {
            CallFlowTracker.trackCallFlow(getCurrentCallBean().getCallId(), "call_flow_waiting_data_error_user");
            return true;
        }
        return false;
    }

    @Override
    public void onImCallEnded() {
        L.d(logTag, stateLogPrefix + "IM：通话结束");
        // Unlike rejection and timeout, this is acted on even during matching.
        isOtherEnded = true;
        sendStateCommand("CALL_STATE_OVER_OTHER");
    }

    @Override
    protected void initData() {
        // The gift dialog exists before the fragment switcher is created, and both exist before
        // any later call to setGiftList or showGiftDialog.
        super.initData();
        initGiftDialog();

        callFragmentHelper = new CallFragmentSwitcher(getSupportFragmentManager(), R.id.fragmentContainer);
    }

    @Override
    public void onCallChargeFail(String toast) {
        // Female users get neither the toast nor the state change.
        if (UserUtil.isFemale()) {
            return;
        }
        showTip(toast);
        sendStateCommand("CALL_STATE_CHARGE_FAIL");
    }

    @Override
    protected void onDestroy() {
        // When finish has already run, the releaseResources call here does nothing because of
        // releaseDone.
        super.onDestroy();
        CallFlowTracker.trackCallFlowExt(getCurrentCallBean().getCallId(), "call_flow_call_page_destroy", getCurrentCallBean().getCallId());
        releaseResources();
        CallFlowTracker.trackCallFlowExt(getCurrentCallBean().getCallId(), "call_flow_call_page_destroy", CallStateManager.getInstance().getState());
    }

    @Override
    public void onImCallCanceled() {
        L.d(logTag, stateLogPrefix + "IM：对方取消呼叫");
        isOtherEnded = true;
        sendStateCommand("CALL_STATE_CANCEL_OTHER");
    }

    @Override
    public void onImCallTimeout() {
        L.d(logTag, stateLogPrefix + "IM：对方呼叫超时");
        // Timeouts that arrive during matching are logged and ignored.
        if (CallStateManager.getInstance().isMatching()) {
            L.e(logTag, stateLogPrefix + "匹配中收到对方超时消息，不处理");
            return;
        }
        isOtherEnded = true;
        sendStateCommand("CALL_STATE_TIMEOUT_OTHER");
    }

    @Override
    public void onTick(long currentTime) {
        // The subclass hook runs first. Each tick at 60 or above sets timeoutReached and hides the
        // pay mask. Example: tick 59 changes nothing; tick 60 hides the mask and blocks further
        // showPayMask calls.
        onCallTick(currentTime);
        if (currentTime >= 60) {
            timeoutReached = true; // 达到/经过了时长限制
            hidePayMask();
        }
    }

    @Override
    public long getCurrentCallId() {
        // Returns 0 when there is no call bean.
        return getCurrentCallBean() == null ? 0 : getCurrentCallBean().getCallId();
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        CallFlowTracker.trackCallFlow(getCurrentCallBean().getCallId(), "call_flow_join_channel_success");
        // joinedCallId is refreshed here. For video or matching calls, behavior code 1 is
        // reported, and only the caller notifies the other user.
        joinedCallId = getCurrentCallBean().getCallId();
        if (getCurrentCallBean().isVideoCall() || getCurrentCallBean().isCallMatching()) {
            CallFlowTracker.reportCallBehavior(joinedCallId, 1);
            if (getCurrentCallBean().isCaller()) {
                getPresenter().notifyOtherUser(getCurrentCallBean().getOtherUser());
            }
        }
    }

    @Override
    public void onImCallAnswered() {
        L.d(logTag, stateLogPrefix + "IM：对方同意接听");
        sendStateCommand("CALL_STATE_AGREE_OTHER");
    }

    @Override
    public void onCallPickedUp() {
        // A non-empty extra-channel id joins the extra channel; otherwise the plain RTC channel is
        // joined. The sex value of 2 only affects which analytics event is logged.
        if (!TextUtils.isEmpty(getCurrentCallBean().getJoinChannelExId())) {
            joinRtcChannelEx(true);
        } else {
            joinRtcChannel();
        }
        if (getCurrentCallBean().getOtherUser().getSex() == 2) {
            AnalyticsManager.getInstance().logEventName("call_male_pick");
        }
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        // Reports behavior code 3 for the same kinds of call that reported code 1 on join.
        CallFlowTracker.trackCallFlowExt(joinedCallId, "call_flow_on_leave_channel", pendingState);
        L.d("onLeaveChannel 1:", System.currentTimeMillis());
        if (getCurrentCallBean().isVideoCall() || getCurrentCallBean().isCallMatching()) {
            CallFlowTracker.reportCallBehavior(joinedCallId, 3);
        }
        L.d(logTag, stateLogPrefix + "离开频道成功，继续执行命令：" + pendingState);
        // The command is copied to a local and reset before handleState. A leaveChannelThen call
        // made during handling therefore keeps its new command instead of losing it to the reset.
        String state = pendingState;
        pendingState = "CALL_STATE_DEFAULT";
        getPresenter().handleState(state, getCurrentCallBean().getCallId(), isPayMaskShowing);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // maskView must already exist, so this depends on initView having run first.
        maskView.setOnDismissListener(this::onMaskDismissed);
    }

    @Override
    protected void initView() {
        // The screen is kept on and the status bar made translucent. Tracking steps record how far
        // initialisation got. An invalid bean sends CALL_STATE_ERROR and starts nothing.
        super.initView();
        // Made here, not in initData: initListener (which runs between the two) sets its listener.
        maskView = new MaskView(this);
        BarUtil.execStatusBarTranslucent(this);
        ActivityUtil.keepScreen(this);
        HcTracker.get().track("PornIdentifyManager", "initStep", "null", -1,
                TrackUtils.getTrackExtJsonStr(new TrackExtBean("step", "initView")));
        if (isCallBeanInvalid()) {
            HcTracker.get().track("PornIdentifyManager", "initStep", "null", -1,
                    TrackUtils.getTrackExtJsonStr(new TrackExtBean("step", "isCallBeanAbnormal")));
            sendStateCommand("CALL_STATE_ERROR");
            return;
        }
        joinedCallId = getCurrentCallBean().getCallId();
        HcTracker.get().track("PornIdentifyManager", "initStep", "null", -1,
                TrackUtils.getTrackExtJsonStr(new TrackExtBean("step", "start")));
        joinCallChannel();
    }

    private void joinCallChannel() {
        // Starts only PornIdentifyManager for the call id, type and free flag. Channel joining
        // happens in onCallPickedUp and startJoinChannel.
        PornIdentifyManager.getInstance().start(getCurrentCallBean().getCallId(), getCurrentCallBean().getCallType(), getCurrentCallBean().isFree());
    }

    @Override
    protected void onRemoteUserJoined() {
        // The activity registers as CallManager's listener and starts ticking; releaseResources
        // removes the listener. After 5 s the presenter checks the call state, unless the activity
        // has been destroyed.
        getPresenter().notifyOtherUser(getCurrentCallBean().getOtherUser());
        sendStateCommand("CALL_STATE_CONNECTING");
        CallManager.getInstance().setEventListener(this);
        CallManager.getInstance().startTicking();
        RxUtil.waitMain(5000L)
                .compose(bindUntilEventDestroy())
                .subscribe(this::onConnectingTimeout);
    }

    /**
     * Opens the result page for the room, with an empty second argument.
     */
    private static void leaveLiveRoom(int liveRoomId) {
        LiveRoomNavigator.openResultPage(liveRoomId, "");
    }

    private void sendGiftInCall(GiftSendInfo giftSendInfo) {
        getPresenter().sendGift(getCurrentCallBean(), giftSendInfo, giftSendInfo.getSourceType());
    }

    protected void sendCallGift(GiftBean giftBean) {
        // Example: a count of 0 passes 12 and a count of 3 passes 24. The third argument is always
        // 1.
        getPresenter().sendGiftBean(getCurrentCallBean(), giftBean, 1, giftBean.getCount() == 0 ? giftDurationShort : giftDurationLong);
    }

    private void selectWishGift(Integer wishGiftId, Long aLong) throws Exception {
        // Needs giftDialog, which the 300 ms delay in onWishGiftSelected follows.
        giftDialog.setSelectSpecifyGiftId(wishGiftId);
    }

    @Override
    public String getFollowedMessage() {
        // The user's own nickname is the first format argument and the other user's nickname the
        // second. The other user must not be null.
        String nickName = UserUtil.getNickname();
        String otherNickName = getCurrentCallBean().getOtherUser().getNickname();
        return String.format(Locale.getDefault(), getString(R.string.live_call_followed), nickName, otherNickName);
    }

    private void onConnectingTimeout(Long aLong) throws Exception {
        // Asks the presenter for the server's view of the call state once the 5 s connecting timer
        // ends.
        getPresenter().checkCallState(getCurrentCallBean().getCallId());
    }

    /**
     * Subclass hook, run on the main thread for each tagUpdateUserMoney event.
     */
    protected void onMoneyUpdated() {
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagUpdateUserMoney")
    public void onUpdateUserMoneyEvent(Object o) {
        onMoneyUpdated();
    }

    /**
     * The dialog is shown when the timer is subscribed; the disposable is unused.
     */
    private static void showDisconnectDialog(MyDialog dialog, Disposable disposable) throws Exception {
        dialog.show();
    }

    /**
     * Subclass hook, called by onTick before the 60 check.
     */
    protected void onCallTick(long second) {
    }

    protected void setLightStatusBarText() {
        BarUtil.setStatusBarTextColor(this, -1);
    }

    @Override
    public void onCallError() {
        sendStateCommand("CALL_STATE_ERROR");
    }

    protected void setDarkStatusBarText() {
        BarUtil.setStatusBarTextColor(this, -16777216);
    }

    @Override
    public void startJoinChannel() {
        // Always joins the plain channel, without the extra-channel check that onCallPickedUp
        // makes.
        joinRtcChannel();
    }

    protected void showGiftDialog() {
        // Requires giftDialog, which initData creates.
        giftDialog.show();
    }

    public void updateMyGiftData(GiftBean giftBean) {
        giftDialog.updateRoseMyGiftData(giftBean);
    }

    @Override
    public void onCallResult(CallResult result) {
        getPresenter().processCallResult(result);
    }

    @Override
    public void onRecharge() {
        onPickUpAction();
    }

    @Override
    protected CallBean getCurrentCallBean() {
        return CallManager.getInstance().getCallBean();
    }

    @Override
    public boolean isJoinedChannel() {
        return isInChannel();
    }

    protected void queryOtherUserInfo() {
        // Requires a non-null other user.
        getPresenter().queryUserInfo(getCurrentCallBean().getOtherUser().getUserId());
    }

    @Override
    protected TextView getWarningTextView() {
        // Null until initView has created the mask.
        return maskView == null ? null : maskView.getWaringTextView();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    public CallFragmentSwitcher getCallFragmentHelper() {
        return callFragmentHelper;
    }

    @Override
    public void onCallStart() {
        // hideLoading runs first and may finish the activity. The shared state is reset
        // afterwards.
        hideLoading();
        CallStateManager.getInstance().reset();
    }

    @Override
    public void onCallRejected() {
        sendStateCommand("CALL_STATE_WAITING_CALLED_FAIL");
    }

    @Override
    public void onCallStarted() {
        ToastUtils.showShort(getString(R.string.live_call_follow_success));
    }

}
