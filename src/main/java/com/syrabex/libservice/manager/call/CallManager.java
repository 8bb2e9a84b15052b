package com.syrabex.libservice.manager.call;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrabex.libbase.base.exceptions.BalanceException;
import com.syrabex.libbase.base.exceptions.FastOperationException;
import com.syrabex.libbase.base.exceptions.ServerException;
import com.syrabex.libbase.component.lottie.LoadingDialog;
import com.syrabex.libbase.helper.RxEventHelper;
import com.syrabex.libbase.utils.file.FilePathUtil;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libservice.R;
import com.syrabex.libservice.component.dialog.RechargeDialog;
import com.syrabex.libservice.exceptions.CallException;
import com.syrabex.libservice.manager.app.AnalyticsManager;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.manager.state.CallStateManager;
import com.syrabex.libservice.manager.upload.UploadFileInfo;
import com.syrabex.libservice.manager.upload.UploadResult;
import com.syrabex.libservice.manager.upload.VideoNameGenerator;
import com.syrabex.libservice.phototutil.PhotoUtil;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.router.RouterHelper;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.CallBean;
import com.syrabex.libservice.server.entity.ConfigBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.intefaces.ICallEventListener;
import com.syrabex.libservice.server.request.CallIdRequest;
import com.syrabex.libservice.server.request.CallPrepareRequest;
import com.syrabex.libservice.server.request.CallStartRequest;
import com.syrabex.libservice.server.request.SnapshotReportRequest;
import com.syrabex.libservice.server.result.CallMatchBean;
import com.syrabex.libservice.server.result.CallPrepareResult;
import com.syrabex.libservice.server.result.CallResult;
import com.syrabex.libservice.utils.CallFlowTracker;
import com.syrabex.libservice.utils.UserUtil;
import com.syrabex.libservice.utils.call.CallMessageUtils;
import com.psd.tracker.HcTracker;
import com.psd.tracker.bean.TrackExtBean;
import com.psd.tracker.utils.TrackUtils;
import com.dalrivel.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * 描述: 通话管理类
 */
public class CallManager extends RxEventHelper {

    /**
     * finishCall sends this, and the tick stream and the snapshot timer are bound to it.
     */
    private static final String callEndEvent = "eventCallEnd";
    /**
     * This is sent by finishCall and also once the snapshot limit is reached.
     */
    public static final String callSnapshotEndEvent = "eventCallSnapshotEnd";
    /**
     * Holds the last value handed to onTick; finishCall resets it to 0.
     */
    private long tickTime = 0; //记录当前通话计时
    private boolean started;
    private boolean callPageShown = true;
    private CallBean callBean = new CallBean();

    private ICallEventListener eventListener;

    private CallManager() {
    }

    public static CallManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder class defers creation until getInstance is first called, and JVM class
     * initialisation makes it happen once.
     */
    private static class InstanceHolder {
        private static final CallManager INSTANCE = new CallManager();
    }

    public CallBean getCallBean() {
        return callBean;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * 获取当前通话计时
     */
    public long getTickTime() {
        return tickTime;
    }

    public void setEventListener(ICallEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * This replaces the instance instead of clearing it. A bean obtained earlier from getCallBean
     * keeps the old data.
     */
    public void reset() {
        callBean = new CallBean();
    }

    public void removeEventListener(ICallEventListener eventListener) {
        // A null argument clears whichever listener is set, as the live room call's own does.
        if (eventListener == null || this.eventListener == eventListener) {
            this.eventListener = null;
        }
    }

    public void updateFrom(CallBean otherCall) {
        // This keeps the same instance, unlike reset, so the reference returned by getCallBean
        // stays valid.
        this.callBean.from(otherCall);
    }

    public void notifyCancel(CallBean otherCall) {
        CallMessageUtils.updateCallStatus(otherCall, "CANCEL");
    }

    public void notifyNoAnswer(CallBean otherCall) {
        CallMessageUtils.updateCallStatus(otherCall, "NO_ANSWER");
    }

    public void notifyRefuse(CallBean otherCall) {
        CallMessageUtils.updateCallStatus(otherCall, "REFUSE");
    }

    /**
     * The argument order here is fromType then answerId, the reverse of startCallWithMatch.
     * Swapping them still compiles.
     */
    public void startCallWithType(Context context, int fromType, long answerId) {
        startCallWithMatch(context, answerId, fromType, null);
    }

    /**
     * 开始通话
     */
    public void startVoiceCall(Context context, long answerId) {
        startCallWithMatch(context, answerId, 1, null);
    }

    public void startCallWithMatch(Context context, long answerId, int fromType, CallMatchBean callMatchBean) {
        requestCall(context, answerId, fromType, callMatchBean, null);
    }

    public void startCallWithListener(Context context, long answerId, CallStartRequest.onCallStartRequestListener listener) {
        requestCall(context, answerId, 1, null, listener);
    }

    @SuppressLint("CheckResult")
    public void onSnapshotTaken(String filePath) {
        // This is counted on every snapshot callback, before any upload, so it counts shots rather
        // than successful reports. Only finishCall sets it back to 0. With a limit of 3, the third
        // callback sends callSnapshotEndEvent, which is also the tag the timer from
        // startSnapshotTimer is bound to. The code below still runs for that third file.
        mUploadedNum++;
        int snapCount = HawkManager.getInstance().getConfig().getCallSnapCount();
        L.d(TAG, "通话截图最大数量：" + snapCount);
        if (mUploadedNum >= snapCount) {
            HcTracker.get().track("CallManager", "handleSnapshot", "null", -1,
                    TrackUtils.getTrackExtJsonStr(
                            new TrackExtBean("filePath", filePath),
                            new TrackExtBean("result", "mUploadedNum >= snapCount"),
                            new TrackExtBean("mUploadedNum", mUploadedNum),
                            new TrackExtBean("snapCount", snapCount)
                    ));
            sendEvent(callSnapshotEndEvent);
        }

        HcTracker.get().track("CallManager", "handleSnapshot1", "null", -1, TrackUtils.getTrackExtJsonStr(new TrackExtBean("filePath", filePath)));
        // uploadSnapshot receives filePath both directly and as the emitted value, so both of its
        // arguments are equal.
        Observable.just(filePath)
                .subscribeOn(Schedulers.io())
                .timeout(5000L, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(callSnapshotEndEvent))
                .compose(bindUntilEvent(this))
                .flatMap(snapshotPath -> uploadSnapshot(filePath, snapshotPath))
                .subscribeOn(Schedulers.io())
                .flatMap(remoteUrl -> reportSnapshot(remoteUrl))
                .subscribeOn(Schedulers.io())
                .subscribe(nullResult -> onSnapshotReported(nullResult), throwable -> onSnapshotReportError(throwable));

    }

    @SuppressLint("CheckResult")
    public void startSnapshotTimer() {
        // No snapshot timer starts without a peer in the current call bean.
        if (callBean == null || callBean.getOtherUser() == null) {
            return;
        }
        int snapCallTimeinterval = HawkManager.getInstance().getConfig().getCallSnapTimeinterval();
        L.d(TAG, "音视频通话截图间隔：" + snapCallTimeinterval);
        // The first snapshot fires 5 seconds after this call, then every snapCallTimeinterval
        // seconds. With an interval of 30 the shots come at 5, 35 and 65 s.
        Observable.interval(5L /*从第5秒开始计时截屏*/, snapCallTimeinterval, TimeUnit.SECONDS)
                .compose(bindUntilEvent(callEndEvent))
                .compose(bindUntilEvent(callSnapshotEndEvent))
                .subscribe(aLong -> onSnapshotTimer(aLong));
    }

    private void takeSnapshot() {
        // The name comes from the current milliseconds, so two shots in the same millisecond share
        // a file.
        String filePathName = "call_calling_" + System.currentTimeMillis();
        String filePath = String.format(Locale.getDefault(), "%s/%s.0", FilePathUtil.getSnapshotDir(), filePathName);

        HcTracker.get().track("CallManager", "takeSnapshot", "null", -1, TrackUtils.getTrackExtJsonStr(new TrackExtBean("snapshotPath", filePath)));
        AgoraSnapshotManager.takeSnapshot(filePath);
    }

    /**
     * 开始计时，按配置开启截图
     */
    @SuppressLint("CheckResult")
    public void startTicking() {
        // This guards against a second tick stream. Only finishCall clears started, so a new call
        // cannot start ticking before the previous one is finished.
        if (started) {
            return;
        }
        started = true;
        // Observable.interval emits 0 one second after subscribing, then 1, 2 and so on. tickTime
        // therefore trails elapsed seconds by one: at 6 s of wall time it reads 5.
        Observable
                .interval(1L, TimeUnit.SECONDS, Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(callEndEvent))
                .subscribe(aLong -> onTick(aLong));
        // Snapshots run only when the config exists and the switch equals exactly 1.
        ConfigBean configBean = HawkManager.getInstance().getConfig();
        // 是否开启截图
        if (configBean != null && configBean.getCallScreenshotSwitch() == 1) {
            startSnapshotTimer();
        }

    }

    private int mUploadedNum;//记录当前上报的截图数量

    private void onTick(Long aLong) {
        tickTime = aLong;
        if (eventListener != null) {
            eventListener.onTick(aLong);
        }
        // aLong is never negative here. With the values above, callCheck runs on ticks 0, 5 and
        // 10, that is at about 1 s, 6 s and 11 s.
        if (aLong >= 0 && aLong % 5 == 0) {
            checkCall();
        }

    }


    public void requestCall(Context context, long answerId, int fromType, CallMatchBean callMatchBean, CallStartRequest.onCallStartRequestListener onCallStartRequestListener) {
        // Without a top activity nothing happens and no message is shown. The top activity must be
        // an AppCompatActivity for the cast below.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        PhotoUtil.INSTANCE.requestPermission((AppCompatActivity) topActivity, granted -> {
            if (granted) {
                // Every entry point reaches checkAndStartCall with callType 2, so the video switch
                // is the one checked. The analytics events are logged as soon as the flow starts,
                // whatever its outcome.
                checkAndStartCall(context, answerId, 2, fromType, callMatchBean, onCallStartRequestListener);
                if (UserUtil.isMale()) {
                    AnalyticsManager.getInstance().logEventName("call_male");
                }
                AnalyticsManager.getInstance().logEventName("call");
            } else {
                ToastUtils.showLong(context.getString(R.string.permission_fail));
            }
            // The permission callback is a Kotlin function returning Unit, so null is returned.
            return null;
        });
    }

    public void requestCallShowPage(Context context, long answerId, boolean callPageShown) {
        this.callPageShown = callPageShown;
        startCallWithMatch(context, answerId, 1, null);
    }

    /**
     * 检测并开始进入通话流程
     */
    @SuppressLint("CheckResult")
    private void checkAndStartCall(final Context context, final long answerId, int callType
            , final int fromType, final CallMatchBean callMatchBean
            , final CallStartRequest.onCallStartRequestListener onCallStartRequestListener) {
        if (answerId == UserUtil.getUserId()) {
            ToastUtils.showLong(context.getString(R.string.live_toast_call_not_allow_call_self));
            return;
        }
        UserBean user = UserUtil.getUser();
        // UserUtil.getUser() must not be null here. Type 1 needs the voice switch on, and type 2
        // needs the video switch on.
        if (1 == callType && !user.isCallVoice()) {
            ToastUtils.showLong(context.getString(R.string.call_turn_on));
            return;
        }
        if (2 == callType && !user.isCallVideo()) {
            ToastUtils.showLong(context.getString(R.string.call_turn_on));
            return;
        }
        //在直播间内
        if (CallStateManager.getInstance().isInLiveRoom()) {
            RxBus.get().post(answerId, "tag_live_room_call_user");
            return;
        }

        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        // This is captured before any network work and carried through startCall and prepareCall,
        // so handleCallStartError can put CallStateManager back to this value.
        int callState = CallStateManager.getInstance().getCallState();
        CallStateManager.getInstance().checkCallEnabled()
                .compose(bindUntilEvent(this))
                .doOnSubscribe(loadingDialog::attachDisposable)
                .doFinally(loadingDialog::dismissLoading)
                .subscribe(aBoolean ->
                        onBalanceChecked(context, answerId, callType, fromType, callMatchBean, callState, onCallStartRequestListener, aBoolean), CallManager::handleCallError);
    }

    /**
     * A CallException leaves the call state as it is, and any other error clears it. Both kinds
     * are re-posted on tag_call_error.
     */
    private static void handleCallError(Throwable throwable) throws Exception {
        if (!(throwable instanceof CallException)) {
            CallStateManager.getInstance().clearState();
        }
        RxBus.get().post(throwable, "tag_call_error");
    }

    @SuppressLint("CheckResult")
    private void startCall(Context context, long answerId, int callType, int fromType
            , CallMatchBean callMatchBean, int callState, CallStartRequest.onCallStartRequestListener onCallStartRequestListener) {
        if (onCallStartRequestListener != null) {
            onCallStartRequestListener.beforeParamsSet();
        }
        CallStartRequest request = new CallStartRequest(answerId, callType, fromType);
        // This is read back from the request rather than reusing fromType, so the value stored by
        // CallStartRequest is what lands in the call bean. The listener hooks bracket the
        // construction.
        int realFromType = request.getFromType();
        if (onCallStartRequestListener != null) {
            onCallStartRequestListener.afterParamsSet();
        }

        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        ServiceApiRepo.get().callStart(request)
                .doOnSubscribe(disposable -> loadingDialog.attachDisposable(disposable))
                .doFinally(loadingDialog::dismissLoading)
                .subscribe(result ->
                        CallManager.this.onCallIdReady(realFromType, callMatchBean, callState, result), throwable ->
                        CallManager.this.onCallStartError(answerId, callState, throwable));
    }

    @SuppressLint("CheckResult")
    private void prepareCall(int realFromType, CallResult callResult, CallMatchBean callMatchBean, int callState) {
        // This uses answerId and callType from the server result, not the values the caller
        // passed.
        ServiceApiRepo.get().callPrepare(new CallPrepareRequest(callResult.getAnswerId(), callResult.getCallType()))
                .subscribe(prepare -> CallManager.this.onCallPrepared(realFromType, callResult, callMatchBean, prepare), throwable ->
                        CallManager.this.onCallPrepareError(callResult, callState, throwable));
    }

    private void openCallPage(int fromType, CallResult callResult, UserBean otherUser, CallMatchBean callMatchBean) {
        //埋点：通话状态流程上报
        CallFlowTracker.trackCallFlow(callResult.getCallId(), "call_flow_call_start_1v1");

        // The new bean is not stored in callBean. It only reaches the message store, the call
        // route and the RxBus post.
        CallBean newCallBean = new CallBean(callResult.getCallId(), callResult.getCallType(), callResult.getPrice(),
                callResult.getEarnings(), callResult.getUserToken(), callResult.getChannelId(), callResult.isFree(),
                callResult.getDiscount(), otherUser);
        newCallBean.setCalled(false);
        newCallBean.setAnswerId(callResult.getAnswerId());
        newCallBean.setAnswerToken(callResult.getAnswerToken());
        newCallBean.setFollow(callResult.isFollow());
        newCallBean.setCallMatchBean(callMatchBean);
        newCallBean.setCallSource(fromType);

        startCallMessage(newCallBean);

        startCallFlow(newCallBean);
    }

    private void startCallFlow(CallBean newCallBean) {
        // Each started call sets this back to true, so a false from requestCallShowPage keeps the
        // page of one call only from opening.
        boolean showPage = callPageShown;
        callPageShown = true;
        if (showPage) {
            RouteNavigator.startCallFlow(newCallBean);
            RxBus.get().post(newCallBean, "tag_call_open_call_page");
        }
    }

    private void startCallMessage(CallBean newCallBean) {
        CallMessageUtils.saveCallMessage(newCallBean);
    }

    /**
     * This is the only place where started, tickTime and mUploadedNum are cleared. The next call
     * gets a full snapshot quota and starts ticking from 0.
     */
    public void finishCall() {
        sendEvent(callEndEvent);
        sendEvent(callSnapshotEndEvent);
        mUploadedNum = 0;
        tickTime = 0;
        CallStateManager.getInstance().reset();
        started = false;
    }

    /**
     * call_check
     */
    @SuppressLint("CheckResult")
    private void checkCall() {
        ServiceApiRepo.get().callCheck(new CallIdRequest(callBean.getCallId()))
                .compose(bindUntilEvent(this))
                .subscribe(CallManager.this::onCallChecked, CallManager.this::handleChargeFail);
    }

    private void handleChargeFail(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // A FastOperationException is dropped silently. Other failures reach the listener only if
        // one is set.
        if (!(throwable instanceof FastOperationException) && eventListener != null) {
            eventListener.onCallChargeFail(throwable.getMessage());

        }
    }

    private void handleCallStartError(Throwable throwable, long answerId, final int callState) {
        // This restores the state captured before the request started.
        CallStateManager.getInstance().setCallError(callState);
        // The branches are exclusive and checked in this order. The live room check reads
        // fromLiveRoomId from the shared callBean, not from the failed request. The toast and
        // reset below run on every branch.
        if (throwable instanceof BalanceException) {
            new RechargeDialog(ActivityUtils.getTopActivity()).show();
        } else if (callBean.getFromLiveRoomId() != 0) {
            LiveRoomNavigator.joinCallRoom(callBean.getFromLiveRoomId());
        } else if (throwable instanceof ServerException) {
            int errorCode = ((ServerException) throwable).getCode();
            kotlin.jvm.functions.Function0<Unit> block = new kotlin.jvm.functions.Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // This maps server codes to a dialog type: 1010004 gives 13, 1000160 or
                    // 1000192 give 12, and any other code gives 0.
                    int type = 0;
                    if (errorCode == 1010004) {
                        type = 13;
                    } else if (errorCode == 1000160 || errorCode == 1000192) {
                        type = 12;
                    }
                    RxBus.get().post(type, "tag_call_recommend_user_dialog");
                    return null;
                }
            };
            // For these three codes the dialog is posted only when checkCallPermission invokes its
            // second callback, and the first callback does nothing. Without an AppCompatActivity
            // on top, the permission step is skipped and the dialog is posted directly.
            if (errorCode == 1010004 || errorCode == 1000192 || errorCode == 1000160) {
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity instanceof AppCompatActivity) {
                    RouterHelper.getCallService().checkCallPermission(2, (AppCompatActivity) topActivity, new kotlin.jvm.functions.Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            return null;
                        }
                    }, new kotlin.jvm.functions.Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            block.invoke();
                            return null;
                        }
                    });
                } else {
                    block.invoke();
                }

            } else {
                block.invoke();
            }
        }
        // The toast is shown for every error, and then the shared call bean is replaced.
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(throwable.getMessage());
        reset();
    }

    private void onCallChecked(CallResult result) throws Exception {
        if (eventListener != null) {
            eventListener.onCallCheck(result);
        }
    }

    private static String getUploadPath(UploadFileInfo info, UploadResult uploadResult) throws Exception {
        return info.getPath();
    }

    private void onSnapshotTimer(Long aLong) throws Exception {
        takeSnapshot();
    }

    private void onBalanceChecked(Context context, long answerId, int callType, int fromType, CallMatchBean callMatchBean, int callState, CallStartRequest.onCallStartRequestListener onCallStartRequestListener, Boolean aBoolean) throws Exception {
        startCall(context, answerId, callType, fromType, callMatchBean, callState, onCallStartRequestListener);
    }

    private void onCallPrepared(int realFromType, CallResult callResult, CallMatchBean callMatchBean, CallPrepareResult prepare) throws Exception {
        openCallPage(realFromType, callResult, prepare.getUserBean(), callMatchBean);
    }

    private void onCallPrepareError(CallResult callResult, int callState, Throwable throwable) throws Exception {
        handleCallStartError(throwable, callResult.getAnswerId(), callState);
    }

    private void onCallIdReady(int realFromType, CallMatchBean callMatchBean, int callState, CallResult result) throws Exception {
        prepareCall(realFromType, result, callMatchBean, callState);
    }

    private void onCallStartError(long answerId, int callState, Throwable throwable) throws Exception {
        handleCallStartError(throwable, answerId, callState);
    }

    private ObservableSource<String> uploadSnapshot(String filePath, String snapshotPath) throws Exception {
        HcTracker.get().track("CallManager", "handleSnapshot2", "null", -1, TrackUtils.getTrackExtJsonStr(new TrackExtBean("filePath", filePath)));

        // The remote folder is keyed by the call id read at upload time, not when the shot was
        // taken.
        UploadFileInfo uploadFileInfo = new UploadFileInfo(snapshotPath, "/call/snapshot/" + callBean.getCallId());
        return VideoNameGenerator.getInstance().upload(uploadFileInfo)
                .filter(UploadResult::isSuccess)
                .map(uploadResult -> getUploadPath(uploadFileInfo, uploadResult));
    }

    private ObservableSource<NullResult> reportSnapshot(String remoteUrl) throws Exception {
        HcTracker.get().track("CallManager", "handleSnapshot3", "null", -1, TrackUtils.getTrackExtJsonStr(new TrackExtBean("remoteUrl", remoteUrl)));

        // This is 0 when getMaxCheckCount is zero or negative, otherwise 1.
        int type = CallWaitingManager.getInstance().getMaxCheckCount() <= 0 ? 0 : 1;
        SnapshotReportRequest request = SnapshotReportRequest.create(callBean.getCallId(), remoteUrl, type);
        return ServiceApiRepo.get().screenshotReport(request);
    }

    private static void onSnapshotReported(NullResult nullResult) throws Exception {
        L.d(TAG, "截图上报服务器成功");
        HcTracker.get().track("CallManager", "handleSnapshot4", "null", -1, TrackUtils.getTrackExtJsonStr(new TrackExtBean("result", "success")));
    }

    private void onSnapshotReportError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        L.e(TAG, "截图上报服务器失败：" + throwable);
        // This logs the id of the current callBean, which may have been replaced by reset since
        // the upload began.
        HcTracker.get().track("CallManager", "handleSnapshot5", "null", -1, TrackUtils.getTrackExtJsonStr(new TrackExtBean("type", "call"), new TrackExtBean("detailId", callBean.getCallId()), new TrackExtBean("exception", throwable.getMessage())));
    }
}
