/*
 * Runs the waiting-for-calls session and its face checks as one shared singleton. openCallWaiting
 * checks call state, asks the server to start waiting, keeps the returned CallWaitingBean and
 * opens the call screen. stopCallWaiting2 reports the end and clears that bean, the snapshot flag
 * and the call state. While a bean is held, startSnapshot requests a frame, and checkFace uploads
 * a captured file and sends it for face detection. The attempt count is kept in key-value storage
 * per detailId, and a passing check sends eventCallSnapshotEnd.
 */
package com.syrabex.libservice.manager.call;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.syrabex.libbase.component.lottie.LoadingDialog;
import com.syrabex.libbase.helper.RxEventHelper;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.file.FilePathUtil;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libservice.R;
import com.syrabex.libservice.exceptions.CallException;
import com.syrabex.libservice.manager.app.AnalyticsManager;
import com.syrabex.libservice.manager.state.CallStateManager;
import com.syrabex.libservice.manager.upload.UploadFileInfo;
import com.syrabex.libservice.manager.upload.UploadResult;
import com.syrabex.libservice.manager.upload.VideoNameGenerator;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.CallBean;
import com.syrabex.libservice.server.request.CallWaitingIdRequest;
import com.syrabex.libservice.server.request.FaceDetectRequest;
import com.syrabex.libservice.server.result.CallWaitingBean;
import com.syrabex.libservice.server.result.FaceDetectResult;
import com.syrabex.libservice.utils.CallStatsUtils;
import com.syrabex.libservice.utils.UserUtil;
import com.syrabex.libservice.utils.call.CallBeanFactory;
import com.psd.tracker.HcTracker;
import com.psd.tracker.bean.TrackExtBean;
import com.psd.tracker.utils.TrackUtils;
import com.dalrivel.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

public class CallWaitingManager extends RxEventHelper {
    /**
     * Set when a snapshot is requested and cleared only by the stop paths, so each waiting session
     * requests at most one face snapshot.
     */
    private boolean snapshotting;
    /**
     * True while an upload and detection chain is running. It blocks overlapping checkFace uploads
     * and is cleared in that chain's doFinally.
     */
    private boolean faceUploading = false;
    private CallWaitingBean callWaitingBean;
    private int maxCheckCount;
    /**
     * Face-check attempts for the stored detailId, seeded from key-value storage. checkFace resets
     * it to 0 for a new detailId and uploads only while it is below 4.
     */
    private int faceCheckNum = KVUtil.get("tag_update_face_check_num", 0);

    private CallWaitingManager() {
    }

    private static class CallWaitingManagerHolder {
        static CallWaitingManager instance = new CallWaitingManager();
    }

    public static CallWaitingManager getInstance() {
        return CallWaitingManagerHolder.instance;
    }

    public void setMaxCheckCount(int maxCheckCount) {
        this.maxCheckCount = maxCheckCount;
    }

    public void setFaceCheckNum(int faceCheckNum) {
        this.faceCheckNum = faceCheckNum;
    }

    @Nullable
    public CallWaitingBean getCallWaitingBean() {
        return callWaitingBean;
    }

    public Long getDetailId() {
        return callWaitingBean == null ? 0 : callWaitingBean.getDetailId();
    }

    public int getMaxCheckCount() {
        return maxCheckCount;
    }

    public String getPushUrl(){
        return callWaitingBean == null ? null : callWaitingBean.getPushUrl();
    }

    public int getFaceCheckNum() {
        return faceCheckNum;
    }

    /**
     * 开始接待流程
     */
    @SuppressLint("CheckResult")
    public void openCallWaiting(Context context){
        // Without a call show picture the user is routed to the new-photo page, and no server
        // request is made.
        if (TextUtils.isEmpty(UserUtil.getUser().getCallShowUrl())) {
            ARouter.getInstance().build("/user/newPhoto").navigation();
        } else {
            LoadingDialog loadingDialog = new LoadingDialog(context);
            loadingDialog.showLoading();
            // Runs in order: call-state check, server start, store the bean, convert it to a
            // CallBean, open the call screen. The dialog is dismissed in doFinally however the
            // request ends. An error resets state unless it is a CallException, and it is shown as
            // a toast.
            CallStateManager.getInstance().checkCanStart()
                    .flatMap(started -> requestStartCallWaiting())
                    .doOnNext(this::setCallWaitingBean)
                    .doFinally(loadingDialog::dismissLoading)
                    .flatMap(baseResult -> convertToCallBean(context, baseResult))
                    .doOnError(CallWaitingManager::resetStateOnError)
                    .subscribe(CallWaitingManager::onCallReady, CallWaitingManager::showCallError);
        }
    }

    private static ObservableSource<CallWaitingBean> requestStartCallWaiting() throws Exception {
        return ServiceApiRepo.get().startCallWaiting();
    }

    private void setCallWaitingBean(CallWaitingBean callWaitingBean) throws Exception {
        this.callWaitingBean = callWaitingBean;
    }

    /**
     * A null CallBean from the factory becomes an error carrying the localized data-error text,
     * which showCallError shows as a toast.
     */
    private static ObservableSource<CallBean> convertToCallBean(Context context, CallWaitingBean waitingBean) throws Exception {
        CallBean callBean = CallBeanFactory.fromWaitingBean(waitingBean);
        if (callBean == null) {
            return Observable.error(new Throwable(context.getString(R.string.dialog_error_data)));
        }
        return Observable.just(callBean);
    }

    /**
     * CallException errors leave the call state as it is; any other failure resets
     * CallStateManager.
     */
    private static void resetStateOnError(Throwable t) throws Exception {
        if (!(t instanceof CallException)) {
            CallStateManager.getInstance().reset();
        }
    }

    /**
     * Opens the call work screen. Only when the sex value is 1 does it log the live event and
     * record the live start, plus an extra event when CallStatsUtils reports registration within
     * three minutes.
     */
    private static void onCallReady(CallBean callBean) throws Exception {
        RouteNavigator.startCallWorkActivity(callBean);
        if (UserUtil.getSex() == 1) {
            AnalyticsManager.getInstance().logEventName("live");
            CallStatsUtils.recordLiveStart();
            if (CallStatsUtils.isFemaleRegisteredWithinThreeMinutes()) {
                AnalyticsManager.getInstance().logEventName("live_start_in_three");
            }
        }
    }

    private static void showCallError(Throwable t) throws Exception {
        t.printStackTrace();
        ToastUtils.showShort(t.getMessage());
    }

    @SuppressLint("CheckResult")
    public void stopCallWaiting2(boolean success) {
        // With no session held there is nothing to report to the server, so the same cleanup as
        // resetCallState runs at once.
        if (callWaitingBean == null) {
            CallStateManager.getInstance().release();
            sendEvent("eventCallSnapshotEnd");
            this.callWaitingBean = null;
            snapshotting = false;
            return;
        }
        long detailId = callWaitingBean.getDetailId();
        // The success flag picks a normal or an error stop request for the same detailId.
        CallWaitingIdRequest request = success ? CallWaitingIdRequest.createNormal(detailId) : CallWaitingIdRequest.createError(detailId);
        // resetCallState runs in doFinally, so local state is cleared whether the stop request
        // succeeds or fails.
        ServiceApiRepo.get()
                .stopCallWaiting(request)
                .compose(bindLifecycle(this))
                .doFinally(this::resetCallState)
                .subscribe(CallWaitingManager::onStopCallSuccess, CallWaitingManager::onStopCallError);
    }

    private static void onStopCallSuccess(CallWaitingBean waitingBean) throws Exception{
    }

    private static void onStopCallError(Throwable throwable) throws Exception{
    }

    /**
     * Releases call state and sends eventCallSnapshotEnd, the event the face-check chain is bound
     * to. Then it drops the bean and the snapshot flag.
     */
    private void resetCallState() throws Exception {
        CallStateManager.getInstance().release();
        sendEvent("eventCallSnapshotEnd");
        this.callWaitingBean = null;
        snapshotting = false;
    }

    public void startSnapshot() {
        // Skipped when no session is held or the bean's detectFaces value is 1.
        if (!needsFaceDetect()) {
            return;
        }
        if (snapshotting) {
            return;
        }
        snapshotting = true;
        takeSnapshot();
    }

    private boolean needsFaceDetect() {
        return callWaitingBean != null && callWaitingBean.getDetectFaces() != 1;
    }

    private void takeSnapshot() {
        String formatName = "call_waiting_"+System.currentTimeMillis();
        // Gives a path such as <snapshot dir>/call_waiting_<millis>.0.
        String path = String.format(Locale.getDefault(), "%s/%s.0", FilePathUtil.getSnapshotDir(), formatName);
        HcTracker.get().track("CallWaitingManager","takeSnapshot","null",-1,
                TrackUtils.getTrackExtJsonStr(new TrackExtBean("snapshotPath", path)));
        AgoraSnapshotManager.takeSnapshot(path);
    }

    @SuppressLint("CheckResult")
    public void checkFace(String filePath, long detailId) {
        // Example: stored id 10 and new detailId 11, so the stored id becomes 11 and the count
        // restarts at 0. The same id keeps its count.
        if (KVUtil.get("tag_update_face_check_id", 0L) != detailId) {
            KVUtil.put("tag_update_face_check_id", detailId);
            faceCheckNum = 0;
        }
        // Stored here and again after the increment, so storage keeps up with each attempt.
        KVUtil.put("tag_update_face_check_num", faceCheckNum);
        // With the count at 3, one more attempt runs and stores 4. After that, calls for this
        // detailId do nothing, as they also do while an upload is running.
        if (faceCheckNum < 4 && !faceUploading) {
            faceCheckNum++;
            KVUtil.put("tag_update_face_check_num", faceCheckNum);
            faceUploading = true;
            L.print("上传人脸截图");
            // On an IO thread the file is uploaded and its URL sent for detection. The whole chain
            // times out after 8 seconds, is bound to eventCallSnapshotEnd and this helper's
            // lifecycle, and clears faceUploading on any end.
            Observable.just(filePath)
                    .subscribeOn(Schedulers.io())
                    .flatMap(path -> uploadFaceSnapshot(detailId, path))
                    .flatMap(path -> detectFace(detailId, path))
                    .timeout(8000, TimeUnit.MILLISECONDS)
                    .compose(bindUntilEvent("eventCallSnapshotEnd"))
                    .compose(bindLifecycle(this))
                    .doFinally(this::resetFaceCheckFlag)
                    .subscribe(faceDetectResult -> onFaceCheckSuccess(detailId, faceDetectResult), this::onFaceCheckError);
        }
    }

    private static ObservableSource<String> uploadFaceSnapshot(long detailId, String filePath) throws Exception {
        // Uploads under /waiting/snapshot/<detailId>. Failed results are filtered out, so no
        // detection is requested for them. A success maps to the upload info's remote URL, not to
        // anything in the result.
        UploadFileInfo uploadFileInfo = new UploadFileInfo(filePath, "/waiting/snapshot/" + detailId);
        return VideoNameGenerator.getInstance()
                .upload(uploadFileInfo).filter(UploadResult::isSuccess)
                .map(result -> getUploadPath(uploadFileInfo, result));
    }

    private static String getUploadPath(UploadFileInfo uploadFileInfo, UploadResult result) throws Exception {
        return uploadFileInfo.getRemoteUrl();
    }

    private static ObservableSource<FaceDetectResult> detectFace(long detailId, String path) throws Exception {
        return ServiceApiRepo.get().faceDetect(new FaceDetectRequest(path, detailId));
    }

    private void resetFaceCheckFlag() throws Exception {
        faceUploading = false;
    }

    private void onFaceCheckSuccess(long detailId, FaceDetectResult faceDetectResult) throws Exception {
        L.print("截图上报服务器成功: 是否检测到人脸=" + faceDetectResult.getResult() + "   是否允许继续接单=" + faceDetectResult.getAllowCall() + "   检测次数=" + faceCheckNum + "   " + detailId);
        // No face (result other than 1) does nothing. A face with allowCall 1 ends snapshotting;
        // any other allowCall posts tagCallWaitingDisconnectSelf on RxBus.
        if (faceDetectResult.getResult() == 1) {
            if (faceDetectResult.getAllowCall() == 1) {
                sendEvent("eventCallSnapshotEnd");
                // Setting 4 stops further uploads in memory. Storage takes the value on the next
                // checkFace call for the same detailId.
                faceCheckNum = 4;
            } else {
                RxBus.get().post("", "tagCallWaitingDisconnectSelf");
            }
        }
    }

    /**
     * Errors, including the 8-second timeout, are only logged, and the attempt still counts.
     */
    private void onFaceCheckError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        L.print("截图上报服务器失败 检测次数=" + faceCheckNum);
    }
}
