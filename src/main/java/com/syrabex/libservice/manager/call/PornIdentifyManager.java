/*
 * Takes periodic snapshots during a waiting session or a call and reports each one for porn
 * review. start reads the app config and picks the switch, interval and count for the call type
 * and isSuccess flag. It then runs an interval timer that requests a snapshot on each tick until
 * SNAPSHOT_END_EVENT is sent. onSnapshotTaken receives each saved file, counts it, sends the end
 * event once the count reaches the limit, then uploads and reports the file. callId, identifyType,
 * uploadedNum and snapMaxCount are shared across these steps, restart and stop send the end event,
 * and each stage is tracked with HcTracker.
 */
package com.syrabex.libservice.manager.call;

import android.annotation.SuppressLint;

import com.syrabex.libbase.helper.RxEventHelper;
import com.syrabex.libbase.utils.file.FilePathUtil;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.manager.upload.UploadFileInfo;
import com.syrabex.libservice.manager.upload.UploadResult;
import com.syrabex.libservice.manager.upload.VideoNameGenerator;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.ConfigBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.SnapshotReportRequest;
import com.psd.tracker.HcTracker;
import com.psd.tracker.bean.TrackExtBean;
import com.psd.tracker.utils.TrackUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PornIdentifyManager extends RxEventHelper {
    /**
     * 抓拍结束事件
     */
    private static final String SNAPSHOT_END_EVENT = "eventSnapshotEnd";
    /**
     * Snapshots handed to onSnapshotTaken since the last restart; start alone does not reset it.
     */
    private int uploadedNum;
    /**
     * Snapshot limit from config; reaching it sends the end event.
     */
    private int snapMaxCount;
    private long callId;
    /**
     * Report type chosen in start: 2 for type 9, and 3 or 4 for type 2 depending on isSuccess. 2
     * also selects the waiting upload folder.
     */
    private int identifyType;

    private PornIdentifyManager() {
    }

    private static class PornManagerHolder {
        private static PornIdentifyManager instance = new PornIdentifyManager();
    }

    public static PornIdentifyManager getInstance() {
        return PornManagerHolder.instance;
    }

    @SuppressLint("CheckResult")
    public void start(long callId, int type, boolean isSuccess) {
        HcTracker.get().track("PornIdentifyManager","initStart","null",-1,
                TrackUtils.getTrackExtJsonStr(new TrackExtBean("ids", callId),
                        new TrackExtBean("callType", type),new TrackExtBean("isFree", "" + isSuccess)));
        this.callId = callId;
        ConfigBean bean = HawkManager.getInstance().getConfig();
        // Without a config nothing is scheduled; only callId has changed at this point.
        if(bean == null) {
            HcTracker.get().track("PornIdentifyManager","initFail","null",-1,
                    TrackUtils.getTrackExtJsonStr(new TrackExtBean("ids", callId),
                            new TrackExtBean("callType", type),new TrackExtBean("isFree", "" + isSuccess),
                            new TrackExtBean("exception", "configBean == null")));
            return;
        }
        int riskSwitch;
        int riskType;
        int timeInterval;
        int snapshotNums;
        // Example: type 2 with isSuccess true uses the free-call settings and riskType 4, and with
        // false the call settings and riskType 3. Type 9 uses the waiting settings and riskType 2.
        // Any other type zeros all four values, which the switch check below rejects.
        switch (type) {
            case 9:
                riskType = 2;
                riskSwitch = bean.getWaitingCallRiskSwitch();
                timeInterval = bean.getWaitingCallRiskTimeinterval();
                snapshotNums = bean.getWaitingCallRiskCount();
                break;
            case 2:
                if (isSuccess) {
                    riskType = 4;
                    riskSwitch = bean.getFreeCallRiskSwitch();
                    timeInterval = bean.getFreeCallRiskTimeinterval();
                    snapshotNums = bean.getFreeCallRiskCount();
                } else {
                    riskType = 3;
                    riskSwitch = bean.getCallRiskSwitch();
                    timeInterval = bean.getCallRiskTimeinterval();
                    snapshotNums = bean.getCallRiskCount();
                }
                break;
            default:
                riskSwitch = 0;
                riskType = 0;
                timeInterval = 0;
                snapshotNums = 0;
                break;
        }

        // Stored before the checks below, so a rejected start still replaces the limit and type
        // used by later snapshots.
        this.snapMaxCount = snapshotNums;
        this.identifyType = riskType;
        if (riskSwitch != 1) {
            HcTracker.get().track("PornIdentifyManager","initFail","null",-1,
                    TrackUtils.getTrackExtJsonStr(new TrackExtBean("ids", callId),
                            new TrackExtBean("callType", type),new TrackExtBean("isFree", "" + isSuccess)
                    ,new TrackExtBean("exception", "isSwitchOn != 1"),new TrackExtBean("isSwitchOn", riskSwitch)));
            return;
        }
        // Both the interval in seconds and the snapshot count must be at least 1.
        if (timeInterval < 1 || snapMaxCount < 1) {
            HcTracker.get().track("PornIdentifyManager","initFail","null",-1,
                    TrackUtils.getTrackExtJsonStr(new TrackExtBean("ids", callId),
                            new TrackExtBean("callType", type),new TrackExtBean("isFree", "" + isSuccess)
                            ,new TrackExtBean("exception", "timeInterval < 1 || mSnapMaxCount < 1")
                            ,new TrackExtBean("timeInterval", timeInterval)
                            ,new TrackExtBean("mSnapMaxCount", snapMaxCount)));
            return;
        }
        HcTracker.get().track("PornIdentifyManager","init","null",-1,
                TrackUtils.getTrackExtJsonStr(new TrackExtBean("ids", callId),
                        new TrackExtBean("callType", type),new TrackExtBean("isFree", "" + isSuccess)));
        // Observable.interval first fires after one full interval: 30 gives snapshots at 30 s, 60
        // s and so on, until SNAPSHOT_END_EVENT is sent.
        Observable.interval(timeInterval, TimeUnit.SECONDS)
                .compose(bindUntilEvent(SNAPSHOT_END_EVENT))
                .subscribe(this::onSnapshotTimer);
    }

    /**
     * Ends any running timer before starting again and resets the upload count, which start leaves
     * alone.
     */
    public void restart(long id, int type, boolean isSuccess) {
        this.callId = id;
        sendEvent(SNAPSHOT_END_EVENT);
        uploadedNum = 0;
        start(id, type, isSuccess);
    }

    private void onSnapshotTimer(Long aLong) throws Exception {
        takeSnapshot();
    }

    private void takeSnapshot() {
        String formatName = "call_porn_" + System.currentTimeMillis();
        String path = String.format(Locale.getDefault(), "%s/%s.0", FilePathUtil.getSnapshotDir(), formatName);
        HcTracker.get().track("PornIdentifyManager","takeSnapshot","null",-1,
                TrackUtils.getTrackExtJsonStr(new TrackExtBean("ids", callId),
                        new TrackExtBean("mIdentifyType", identifyType),new TrackExtBean("snapshotPath", path)));
        AgoraSnapshotManager.takeSnapshot(path);
    }

    /**
     * 截图成功后调用
     * @param filePath 保存截图的完整路径
     */
    @SuppressLint("CheckResult")
    public void onSnapshotTaken(String filePath) {
        // identifyType 2 uploads under /pornIdentify/waiting/<callId>; any other type uploads
        // under /pornIdentify/call/<callId>.
        String uploadRootPath = "/pornIdentify/" + (identifyType != 2 ? "call/" : "waiting/") + callId;
        uploadedNum++;
        // Example with a limit of 3: the third snapshot makes the count 3 and the end event is
        // sent, yet the upload below is still built for this snapshot.
        if (uploadedNum >= snapMaxCount) {
            HcTracker.get().track("PornIdentifyManager","handleSnapshot","null",-1,
                    TrackUtils.getTrackExtJsonStr(new TrackExtBean("ids", callId),
                            new TrackExtBean("mIdentifyType", identifyType),new TrackExtBean("filePath", filePath),
                            new TrackExtBean("result", "mUploadedNum >= snapCount"),
                            new TrackExtBean("mUploadedNum", uploadedNum)
                            ,new TrackExtBean("mSnapMaxCount", snapMaxCount)));
            sendEvent(SNAPSHOT_END_EVENT);
        }

        HcTracker.get().track("PornIdentifyManager","handleSnapshot1","null",-1,
                TrackUtils.getTrackExtJsonStr(new TrackExtBean("ids", callId),
                        new TrackExtBean("mIdentifyType", identifyType),new TrackExtBean("filePath", filePath)));
        // On an IO thread the file is uploaded and its remote URL reported. The chain is bound to
        // SNAPSHOT_END_EVENT and to this helper's lifecycle.
        Observable.just(filePath)
                .subscribeOn(Schedulers.io())
                .timeout(5000, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(SNAPSHOT_END_EVENT))
                .compose(bindLifecycle(this))
                .flatMap(path -> uploadSnapshotFile(uploadRootPath, path))
                .flatMap(this::reportSnapshot)
                .subscribe(this::onReportSuccess, this::onSnapshotError);
    }

    /**
     * 鉴黄退出
     */
    public void stop() {
        // Sends the end event the snapshot timer is bound to; counters and callId stay as they
        // are.
        sendEvent(SNAPSHOT_END_EVENT);
    }

    private ObservableSource<String> uploadSnapshotFile(String uploadRootPath, String filePath) throws Exception {
        HcTracker.get().track("PornIdentifyManager","handleSnapshot2","null",-1,
                TrackUtils.getTrackExtJsonStr(new TrackExtBean("ids", callId),
                        new TrackExtBean("mIdentifyType", identifyType),new TrackExtBean("filePath", filePath)));
        UploadFileInfo uploadFileInfo = new UploadFileInfo(filePath, uploadRootPath);
        // Failed upload results are filtered out, so no report is sent for them. A success maps to
        // the upload info's remote URL.
        return VideoNameGenerator.getInstance()
                .upload(uploadFileInfo).filter(UploadResult::isSuccess)
                .map(result -> getUploadPath(uploadFileInfo, result));
    }

    private static String getUploadPath(UploadFileInfo uploadFileInfo, UploadResult result) throws Exception {
        return uploadFileInfo.getRemoteUrl();
    }

    private ObservableSource<NullResult> reportSnapshot(String remoteUrl) throws Exception {
        HcTracker.get().track("PornIdentifyManager","handleSnapshot3","null",-1,
                TrackUtils.getTrackExtJsonStr(new TrackExtBean("ids", callId),
                        new TrackExtBean("mIdentifyType", identifyType),new TrackExtBean("remoteUrl", remoteUrl)));
        // callId and identifyType are read when the upload finishes, so a restart in between sends
        // the new values.
        SnapshotReportRequest reportRequest = SnapshotReportRequest.createPorn(callId, remoteUrl, identifyType);
        return ServiceApiRepo.get().screenshotReport(reportRequest);
    }

    private void onReportSuccess(NullResult nullResult) throws Exception {
        HcTracker.get().track("PornIdentifyManager","handleSnapshot4","null",-1,
                TrackUtils.getTrackExtJsonStr(new TrackExtBean("ids", callId),
                        new TrackExtBean("mIdentifyType", identifyType),new TrackExtBean("result", "success")));
    }

    /**
     * Errors are only logged and tracked, with callId also sent under the detailId key. The
     * snapshot still counts toward the limit.
     */
    private void onSnapshotError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
            HcTracker.get().track("PornIdentifyManager","handleSnapshot5","null",-1,
                    TrackUtils.getTrackExtJsonStr(new TrackExtBean("ids", callId),
                            new TrackExtBean("mIdentifyType", identifyType),new TrackExtBean("type", "porn"),
                            new TrackExtBean("detailId", callId)
                            ,new TrackExtBean("exception", throwable.getMessage())));
    }
}
