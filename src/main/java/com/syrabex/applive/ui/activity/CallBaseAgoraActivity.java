package com.syrabex.applive.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.donglib.lib.agorafu.AgoraFuManager;
import com.syrabex.applive.ui.presenter.CallPresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.manager.call.PornIdentifyManager;
import com.syrabex.libservice.server.entity.CallBean;
import com.syrabex.libservice.utils.UserUtil;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.ActivityEvent;

import app.rtc.AgoraCallbackEngine;
import app.rtc.listener.AgoraEventListener;
import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcConnection;

/**
 * The RTC side of a one-to-one call page: joins and leaves the call's channel on the app's RTC
 * engine and hands the engine's events (joined, the other user joined, left) to the page, and
 * keeps the state flags of the call page (masks, picked up, connected, float window).
 */
public abstract class CallBaseAgoraActivity<VB extends ViewBinding, P extends CallPresenter>
        extends BasePresenterActivity<VB, P> implements CallPresenter.CallStateView {

    protected boolean isMaskShowing;
    protected boolean isPayMaskShowing;
    /** The other user is in the channel. */
    protected boolean isCallConnected;
    protected boolean isPickedUp;
    protected boolean isFloatOpened;
    /** The other user ended the call (an IM signal). */
    protected boolean isOtherEnded;
    /** A join runs; state commands are dropped meanwhile. */
    protected boolean isJoiningChannel;

    private boolean inChannel;
    private boolean windowSwitched;
    /** The connection of a call joined beside another channel (joinRtcChannelEx), else null. */
    private RtcConnection exConnection;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AgoraCallbackEngine engine = AgoraFuManager.INSTANCE.getCallbackEngine();

    private final AgoraEventListener rtcListener = new AgoraEventListener() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            isJoiningChannel = false;
            inChannel = true;
            CallBaseAgoraActivity.this.onJoinChannelSuccess(channel, uid, elapsed);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            if (!inChannel || isCallConnected) {
                return;
            }
            isCallConnected = true;
            onRemoteUserJoined();
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            inChannel = false;
            CallBaseAgoraActivity.this.onLeaveChannel(stats);
        }

        @Override
        public void onSnapshotTaken(int uid, String filePath, int width, int height, int errCode) {
            // the call's content-safety shots go to CallManager, the porn check's to its manager
            String name = filePath == null || errCode != 0 ? "" : new java.io.File(filePath).getName();
            if (name.startsWith("call_calling_")) {
                CallManager.getInstance().onSnapshotTaken(filePath);
            } else if (name.startsWith("call_porn_")) {
                PornIdentifyManager.getInstance().onSnapshotTaken(filePath);
            }
        }

        @Override
        public void onError(int err) {
            if (isJoiningChannel) {
                isJoiningChannel = false;
                onJoinChannelFail();
            }
        }
    };

    @Override
    protected void initBaseComponents() {
        super.initBaseComponents();
        engine.addEventListener(rtcListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (inChannel) {
            inChannel = false;
            leaveEngineChannel();
        }
        engine.removeEventListener(rtcListener);
    }

    @Override
    protected void initView() {
    }

    protected abstract CallBean getCurrentCallBean();

    protected abstract TextView getWarningTextView();

    /** The container of the large video (the other user's unless the windows are switched). */
    protected abstract ViewGroup getBigContainer();

    /** The container of the small video (this user's unless the windows are switched). */
    protected abstract ViewGroup getSmallContainer();

    abstract void onJoinChannelFail();

    protected abstract void onRemoteUserJoined();

    public abstract void onJoinChannelSuccess(String channel, int uid, int elapsed);

    public abstract void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEventDestroy() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public boolean isCallConnected() {
        return isCallConnected;
    }

    protected boolean isWindowSwitched() {
        return windowSwitched;
    }

    /** Swaps the two videos: the masks follow them (see refreshMaskState). */
    protected void switchWindow() {
        windowSwitched = !windowSwitched;
        refreshMaskState();
    }

    /** Shows the porn warning while the porn mask shows. */
    protected void refreshMaskState() {
        TextView warning = getWarningTextView();
        if (warning != null) {
            warning.setVisibility(isMaskShowing ? View.VISIBLE : View.GONE);
        }
    }

    /** Joins the call's channel as this user. */
    protected void joinRtcChannel() {
        CallBean callBean = getCurrentCallBean();
        isJoiningChannel = true;
        engine.enableVideo(!callBean.isAudioCall());
        int code = engine.joinChannel(getChannelToken(callBean), callBean.getChannelId(), (int) UserUtil.getUserId());
        if (code != 0) {
            isJoiningChannel = false;
            onJoinChannelFail();
        }
    }

    /**
     * Joins the call's channel beside the channel this user is in already (a call taken in a
     * party room); with publish the camera and microphone go to the call.
     */
    protected void joinRtcChannelEx(boolean publish) {
        CallBean callBean = getCurrentCallBean();
        isJoiningChannel = true;
        ChannelMediaOptions options = new ChannelMediaOptions();
        options.publishCameraTrack = publish && !callBean.isAudioCall();
        options.publishMicrophoneTrack = publish;
        exConnection = new RtcConnection(callBean.getChannelId(), (int) UserUtil.getUserId());
        // the call's events come through the connection's own handler, not the other channel's
        engine.removeEventListener(rtcListener);
        int code = engine.joinChannelEx(getChannelToken(callBean), exConnection, options, rtcListener);
        if (code != 0) {
            engine.addEventListener(rtcListener);
            exConnection = null;
            isJoiningChannel = false;
            onJoinChannelFail();
        }
    }

    private static String getChannelToken(CallBean callBean) {
        return callBean.isCalled() ? callBean.getAnswerToken() : callBean.getToken();
    }

    /**
     * Leaves the call's channel; onLeaveChannel follows (at once when this user is not in it).
     */
    protected void leaveChannel() {
        if (inChannel) {
            inChannel = false;
            if (leaveEngineChannel() == 0) {
                return;
            }
        }
        mainHandler.post(() -> onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
    }

    private int leaveEngineChannel() {
        if (exConnection != null) {
            RtcConnection connection = exConnection;
            exConnection = null;
            engine.addEventListener(rtcListener);
            return engine.leaveChannelEx(connection);
        }
        return engine.leaveChannel();
    }

    protected boolean isInChannel() {
        return inChannel;
    }

    /** Starts this user's camera before the call is picked up. */
    protected void preparePickUp() {
        if (!getCurrentCallBean().isAudioCall()) {
            engine.startPreview();
        }
    }

    protected void showLoadingText(String text) {
        showLoadingMessage(text);
    }

    protected void showTip(String text) {
        ToastUtils.showShort(text);
    }
}
