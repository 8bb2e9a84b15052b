package controller;

import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

import app.beauty.BeautyParamsEntity;
import app.beauty.FaceBeautyBundle;
import app.rtc.AgoraCallbackEngine;
import app.rtc.listener.AgoraEventListener;
import app.rtc.view.IAgoraView;
import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.LeaveChannelOptions;
import io.agora.rtc2.RtcConnection;
import io.agora.rtc2.internal.RtcEngineImpl;
import io.agora.rtc2.video.VideoEncoderConfiguration;

/**
 * Stand-in for the AgoraFu SDK's controller: the app's one RTC engine (Agora with FaceUnity
 * beauty). It runs on the Agora engine stand-in (RtcEngineImpl), made at the first call that needs
 * it or by initialize(), and dropped by release(). No camera runs and nothing is rendered, so
 * views, encoder, log and beauty settings are accepted and have nothing to act on.
 */
public class AgoraFuController implements AgoraCallbackEngine {

    private static final String VERSION = "4.2.6-standin";
    private static final int ERR_INVALID_ARGUMENT = RtcEngineImpl.ERR_INVALID_ARGUMENT;

    private RtcEngineImpl rtcEngine;
    private final Set<AgoraEventListener> listeners = new LinkedHashSet<>();
    private int callId;

    /**
     * Makes the engine if there is none.
     */
    @Override
    public void initialize() {
        engine();
    }

    public boolean isInitialized() {
        return rtcEngine != null;
    }

    /**
     * The engine, or null before initialize() or after release().
     */
    public RtcEngineImpl getRtcEngine() {
        return rtcEngine;
    }

    private RtcEngineImpl engine() {
        if (rtcEngine == null) {
            rtcEngine = new RtcEngineImpl();
            for (AgoraEventListener listener : listeners) {
                rtcEngine.addHandler(listener);
            }
        }
        return rtcEngine;
    }

    @Override
    public int release() {
        if (rtcEngine != null) {
            rtcEngine.destroy();
            rtcEngine = null;
        }
        return 0;
    }

    @Override
    public void addEventListener(AgoraEventListener eventListener) {
        listeners.add(eventListener);
        if (rtcEngine != null) {
            rtcEngine.addHandler(eventListener);
        }
    }

    @Override
    public void removeEventListener(AgoraEventListener eventListener) {
        listeners.remove(eventListener);
        if (rtcEngine != null) {
            rtcEngine.removeHandler(eventListener);
        }
    }

    @Override
    public int joinChannel(String token, String channelId, int uid) {
        return joinChannelWithOptions(token, channelId, uid, new ChannelMediaOptions());
    }

    @Override
    public int joinChannelWithOptions(String token, String channelId, int uid, ChannelMediaOptions options) {
        int code = engine().joinChannel(token, channelId, uid, options);
        if (code == 0) {
            callId++;
        }
        return code;
    }

    @Override
    public int joinChannelEx(String token, RtcConnection connection, ChannelMediaOptions options, IRtcEngineEventHandler eventHandler) {
        return engine().joinChannelEx(token, connection, options, eventHandler);
    }

    @Override
    public int leaveChannel(LeaveChannelOptions options) {
        return leaveChannel();
    }

    @Override
    public int leaveChannel() {
        return rtcEngine == null ? RtcEngineImpl.ERR_REFUSED : rtcEngine.leaveChannel();
    }

    @Override
    public int leaveChannelEx(RtcConnection connection) {
        return rtcEngine == null ? RtcEngineImpl.ERR_REFUSED : rtcEngine.leaveChannelEx(connection);
    }

    @Override
    public int muteLocalAudioStream(boolean enable) {
        return engine().muteLocalAudioStream(enable);
    }

    @Override
    public int setClientRole(int role) {
        return engine().setClientRole(role);
    }

    @Override
    public int setBroadcaster(boolean isBroadcaster) {
        return setClientRole(isBroadcaster ? Constants.CLIENT_ROLE_BROADCASTER : Constants.CLIENT_ROLE_AUDIENCE);
    }

    @Override
    public int setLogLevel(int level) {
        return 0;
    }

    @Override
    public int enableVideo(boolean enable) {
        return engine().enableVideo(enable);
    }

    @Override
    public int enableVideoLegacy(boolean enable) {
        return enableVideo(enable);
    }

    @Override
    public int enableAudioLegacy(boolean enable) {
        return muteLocalAudioStream(!enable);
    }

    @Override
    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    @Override
    public int setupLocalVideo(View view, int renderMode, int uid) {
        return 0;
    }

    @Override
    public int setupRemoteVideo(View view, int renderMode, int uid) {
        return bindView(uid, view);
    }

    @Override
    public int setRemoteRenderViewWithCallback(int uid, IAgoraView iAgoraView) {
        return bindView(uid, iAgoraView);
    }

    @Override
    public int setRemoteRenderView(View view, int uid) {
        return bindView(uid, view);
    }

    @Override
    public int setRemoteViewWithCallback(int uid, IAgoraView iAgoraView) {
        return bindView(uid, iAgoraView);
    }

    @Override
    public int setRemoteVideoView(View view, int uid) {
        return bindView(uid, view);
    }

    @Override
    public int setupRemoteVideoEx(View view, int uid, RtcConnection connection) {
        return bindView(uid, view);
    }

    @Override
    public int setRemoteVideoViewEx(int uid, IAgoraView iAgoraView, RtcConnection connection) {
        return bindView(uid, iAgoraView);
    }

    private int bindView(int uid, Object view) {
        return view == null ? ERR_INVALID_ARGUMENT : 0;
    }

    @Override
    public int startPreview() {
        return engine().startPreview();
    }

    @Override
    public int stopPreview() {
        return engine().stopPreview();
    }

    @Override
    public int addPublishStreamUrl(String url) {
        return engine().startRtmpStreamWithoutTranscoding(url);
    }

    @Override
    public int removePublishStreamUrl(String url) {
        return engine().stopRtmpStream(url);
    }

    @Override
    public int addPublishStreamUrlEx(String url, RtcConnection connection) {
        return engine().startRtmpStreamWithoutTranscodingEx(url, connection);
    }

    @Override
    public int removePublishStreamUrlEx(String url, RtcConnection connection) {
        return engine().stopRtmpStreamEx(url, connection);
    }

    @Override
    public int updateChannelMediaOptions(ChannelMediaOptions options) {
        return engine().updateChannelMediaOptions(options);
    }

    @Override
    public int updateChannelMediaOptionsEx(ChannelMediaOptions options, RtcConnection connection) {
        return engine().updateChannelMediaOptionsEx(options, connection);
    }

    @Override
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return engine().enableAudioVolumeIndication(interval, smooth, reportVad);
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public RtcEngineImpl getRtcEngineImpl() {
        return rtcEngine;
    }

    /**
     * Succeeds when the connection is joined.
     */
    @Override
    public int bindConnection(RtcConnection connection) {
        return engine().updateChannelMediaOptionsEx(null, connection);
    }

    /**
     * Counts the main-channel joins: each join is a new call.
     */
    @Override
    public int getCallId() {
        return callId;
    }

    @Override
    public int takeSnapshot(int uid, String filePath) {
        return engine().takeSnapshot(uid, filePath);
    }

    @Override
    public int setCustomBundle(FaceBeautyBundle bundle) {
        return 0;
    }

    @Override
    public int enableBeauty(boolean enable) {
        return 0;
    }

    @Override
    public int setBeautyParams(BeautyParamsEntity beautyParamsEntity) {
        if (beautyParamsEntity == null) {
            return ERR_INVALID_ARGUMENT;
        }
        return 0;
    }

    @Override
    public int enableFaceDetection(boolean enable, int maxFaces) {
        return 0;
    }
}
