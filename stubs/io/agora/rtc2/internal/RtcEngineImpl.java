/*
 * Agora's engine meets other users through its servers and calls its handlers on an SDK thread,
 * not the UI thread; in this stub, handler code that touches views works even where the real SDK
 * would need a hop to the main thread.
 */
package io.agora.rtc2.internal;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcConnection;

/**
 * Stand-in for Agora's native RTC engine. No audio or video flows: channels live in this process.
 * Joining a channel always succeeds; every engine in the process that is in the same channel sees
 * the others join (onUserJoined) and leave (onUserOffline), so the other party of a call or room is
 * there once its engine has joined (a test, or whatever plays the other side, joins with an
 * RtcEngineImpl of its own). Leaving reports the session's stats, volume indication reports
 * each member of the channel (silent, as nothing is captured), and a snapshot is written as a blank
 * JPEG to the path asked. Callbacks are posted on the main looper.
 */
public class RtcEngineImpl {

    public static final int ERR_OK = 0;
    public static final int ERR_INVALID_ARGUMENT = -2;
    public static final int ERR_NOT_READY = -3;
    public static final int ERR_REFUSED = -5;

    public static final int RTMP_STREAM_PUBLISH_STATE_IDLE = 0;
    public static final int RTMP_STREAM_PUBLISH_STATE_RUNNING = 2;

    private static final int SNAPSHOT_WIDTH = 360;
    private static final int SNAPSHOT_HEIGHT = 640;

    /** Members of each channel in this process, by channel id and uid. */
    private static final Map<String, Map<Integer, Session>> CHANNELS = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<IRtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();
    /** This engine's sessions; the main channel is keyed by a connection too. */
    private final Map<RtcConnection, Session> sessions = new LinkedHashMap<>();
    private RtcConnection mainConnection;

    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean videoEnabled;
    private boolean localAudioMuted;
    private boolean previewing;
    private int volumeIntervalMs;
    private Runnable volumeTask;

    private final class Session {
        final RtcConnection connection;
        final IRtcEngineEventHandler exHandler;
        final long joinedAt = SystemClock.elapsedRealtime();
        final ChannelMediaOptions options = new ChannelMediaOptions();
        final Set<String> rtmpUrls = new HashSet<>();

        Session(RtcConnection connection, IRtcEngineEventHandler exHandler) {
            this.connection = connection;
            this.exHandler = exHandler;
        }

        List<IRtcEngineEventHandler> targets() {
            if (exHandler != null) {
                List<IRtcEngineEventHandler> list = new ArrayList<>();
                list.add(exHandler);
                return list;
            }
            return new ArrayList<>(handlers);
        }

        void post(Callback callback) {
            for (IRtcEngineEventHandler h : targets()) {
                mainHandler.post(() -> callback.call(h));
            }
        }
    }

    private interface Callback {
        void call(IRtcEngineEventHandler handler);
    }

    public void addHandler(IRtcEngineEventHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (channelId == null || channelId.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        // A second main-channel join is refused with ERR_REFUSED (-5) in this stub, while Agora
        // rejects it with -17, its join-rejected code.
        if (mainConnection != null) {
            return ERR_REFUSED;
        }
        mainConnection = new RtcConnection(channelId, uid);
        return join(mainConnection, options, null);
    }

    public int joinChannelEx(String token, RtcConnection connection, ChannelMediaOptions options, IRtcEngineEventHandler handler) {
        if (connection == null || connection.channelId == null || connection.channelId.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        RtcConnection key = new RtcConnection(connection.channelId, connection.localUid);
        if (sessions.containsKey(key)) {
            return ERR_REFUSED;
        }
        return join(key, options, handler);
    }

    private int join(RtcConnection connection, ChannelMediaOptions options, IRtcEngineEventHandler exHandler) {
        Session session = new Session(connection, exHandler);
        applyOptions(session, options);
        sessions.put(connection, session);
        List<Session> others;
        synchronized (CHANNELS) {
            Map<Integer, Session> members = CHANNELS.get(connection.channelId);
            if (members == null) {
                members = new LinkedHashMap<>();
                CHANNELS.put(connection.channelId, members);
            }
            others = new ArrayList<>(members.values());
            members.put(connection.localUid, session);
        }
        final String channel = connection.channelId;
        final int uid = connection.localUid;
        // Agora reports CONNECTING before CONNECTED on a join; this stub goes straight to
        // CONNECTED, so a listener never sees the state in between.
        session.post(h -> h.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED, 1));
        // elapsed is always 0 here and in the onUserJoined calls below, whereas Agora passes the
        // milliseconds since the join was started.
        session.post(h -> h.onJoinChannelSuccess(channel, uid, 0));
        for (Session other : others) {
            final int otherUid = other.connection.localUid;
            session.post(h -> h.onUserJoined(otherUid, 0));
            other.post(h -> h.onUserJoined(uid, 0));
        }
        return ERR_OK;
    }

    public int leaveChannel() {
        if (mainConnection == null) {
            return ERR_REFUSED;
        }
        RtcConnection connection = mainConnection;
        mainConnection = null;
        return leave(connection);
    }

    public int leaveChannelEx(RtcConnection connection) {
        if (connection == null) {
            return ERR_INVALID_ARGUMENT;
        }
        RtcConnection key = new RtcConnection(connection.channelId, connection.localUid);
        if (key.equals(mainConnection)) {
            return leaveChannel();
        }
        return leave(key);
    }

    private int leave(RtcConnection connection) {
        Session session = sessions.remove(connection);
        if (session == null) {
            return ERR_REFUSED;
        }
        List<Session> others;
        synchronized (CHANNELS) {
            Map<Integer, Session> members = CHANNELS.get(connection.channelId);
            others = new ArrayList<>();
            if (members != null) {
                members.remove(connection.localUid);
                others.addAll(members.values());
                if (members.isEmpty()) {
                    CHANNELS.remove(connection.channelId);
                }
            }
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - session.joinedAt) / 1000);
        stats.users = others.size() + 1;
        final int uid = connection.localUid;
        for (Session other : others) {
            other.post(h -> h.onUserOffline(uid, 0));
        }
        session.post(h -> h.onLeaveChannel(stats));
        if (sessions.isEmpty()) {
            stopVolumeIndication();
        }
        return ERR_OK;
    }

    public boolean isInChannel() {
        return !sessions.isEmpty();
    }

    public int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return ERR_INVALID_ARGUMENT;
        }
        final int oldRole = clientRole;
        clientRole = role;
        if (oldRole != role && mainConnection != null) {
            sessions.get(mainConnection).post(h -> h.onClientRoleChanged(oldRole, role));
        }
        return ERR_OK;
    }

    public int getClientRole() {
        return clientRole;
    }

    /**
     * Only stores the flag; with Agora this turns on the video module, and nothing of that kind
     * happens in this stub.
     */
    public int enableVideo(boolean enable) {
        videoEnabled = enable;
        return ERR_OK;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    /**
     * Only stores the flag; Agora stops or resumes sending the local audio, and no audio flows in
     * this stub either way.
     */
    public int muteLocalAudioStream(boolean mute) {
        localAudioMuted = mute;
        return ERR_OK;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    /**
     * Agora starts the camera here and reports it through onLocalVideoStateChanged; this stub just
     * sets the flag and sends no callback.
     */
    public int startPreview() {
        previewing = true;
        return ERR_OK;
    }

    public int stopPreview() {
        previewing = false;
        return ERR_OK;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public int updateChannelMediaOptions(ChannelMediaOptions options) {
        if (mainConnection == null) {
            return ERR_NOT_READY;
        }
        applyOptions(sessions.get(mainConnection), options);
        return ERR_OK;
    }

    public int updateChannelMediaOptionsEx(ChannelMediaOptions options, RtcConnection connection) {
        Session session = connection == null ? null : sessions.get(new RtcConnection(connection.channelId, connection.localUid));
        if (session == null) {
            return ERR_NOT_READY;
        }
        applyOptions(session, options);
        return ERR_OK;
    }

    private void applyOptions(Session session, ChannelMediaOptions options) {
        if (options == null) {
            return;
        }
        if (options.publishMicrophoneTrack != null) {
            session.options.publishMicrophoneTrack = options.publishMicrophoneTrack;
        }
        if (options.publishCameraTrack != null) {
            session.options.publishCameraTrack = options.publishCameraTrack;
        }
        if (options.clientRoleType != null) {
            session.options.clientRoleType = options.clientRoleType;
        }
    }

    /**
     * Starts pushing the main channel's stream to url; the handlers hear the stream running.
     */
    public int startRtmpStreamWithoutTranscoding(String url) {
        return mainConnection == null ? ERR_NOT_READY : startRtmp(sessions.get(mainConnection), url);
    }

    public int startRtmpStreamWithoutTranscodingEx(String url, RtcConnection connection) {
        Session session = connection == null ? null : sessions.get(new RtcConnection(connection.channelId, connection.localUid));
        return session == null ? ERR_NOT_READY : startRtmp(session, url);
    }

    public int stopRtmpStream(String url) {
        return mainConnection == null ? ERR_NOT_READY : stopRtmp(sessions.get(mainConnection), url);
    }

    public int stopRtmpStreamEx(String url, RtcConnection connection) {
        Session session = connection == null ? null : sessions.get(new RtcConnection(connection.channelId, connection.localUid));
        return session == null ? ERR_NOT_READY : stopRtmp(session, url);
    }

    private int startRtmp(Session session, String url) {
        if (url == null || url.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (!session.rtmpUrls.add(url)) {
            return ERR_REFUSED;
        }
        // Agora reports CONNECTING before RUNNING once the push reaches the server; in this stub
        // RUNNING is posted at once and no failure state ever comes.
        session.post(h -> h.onRtmpStreamingStateChanged(url, RTMP_STREAM_PUBLISH_STATE_RUNNING, 0));
        return ERR_OK;
    }

    private int stopRtmp(Session session, String url) {
        if (!session.rtmpUrls.remove(url)) {
            return ERR_INVALID_ARGUMENT;
        }
        session.post(h -> h.onRtmpStreamingStateChanged(url, RTMP_STREAM_PUBLISH_STATE_IDLE, 0));
        return ERR_OK;
    }

    /**
     * Reports every interval (at least 100 ms) the volume of each member of each channel this
     * engine is in; 0 or less stops the reports.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        stopVolumeIndication();
        if (interval <= 0) {
            return ERR_OK;
        }
        volumeIntervalMs = Math.max(100, interval);
        volumeTask = new Runnable() {
            @Override
            public void run() {
                reportVolumes();
                if (volumeTask == this) {
                    mainHandler.postDelayed(this, volumeIntervalMs);
                }
            }
        };
        mainHandler.postDelayed(volumeTask, volumeIntervalMs);
        return ERR_OK;
    }

    private void stopVolumeIndication() {
        if (volumeTask != null) {
            mainHandler.removeCallbacks(volumeTask);
            volumeTask = null;
        }
    }

    /**
     * Agora sends the local user and the loudest remote users in two separate
     * onAudioVolumeIndication calls; this stub sends one call per session with uid 0 and every
     * other member together, each at volume 0 and totalVolume 0.
     */
    private void reportVolumes() {
        for (Session session : new ArrayList<>(sessions.values())) {
            List<IRtcEngineEventHandler.AudioVolumeInfo> speakers = new ArrayList<>();
            IRtcEngineEventHandler.AudioVolumeInfo local = new IRtcEngineEventHandler.AudioVolumeInfo();
            local.uid = 0;
            speakers.add(local);
            synchronized (CHANNELS) {
                Map<Integer, Session> members = CHANNELS.get(session.connection.channelId);
                if (members != null) {
                    for (Integer uid : members.keySet()) {
                        if (uid != session.connection.localUid) {
                            IRtcEngineEventHandler.AudioVolumeInfo info = new IRtcEngineEventHandler.AudioVolumeInfo();
                            info.uid = uid;
                            speakers.add(info);
                        }
                    }
                }
            }
            final IRtcEngineEventHandler.AudioVolumeInfo[] array = speakers.toArray(new IRtcEngineEventHandler.AudioVolumeInfo[0]);
            for (IRtcEngineEventHandler h : session.targets()) {
                h.onAudioVolumeIndication(array, 0);
            }
        }
    }

    /**
     * Takes a snapshot of uid (0 = the local user) in the main channel.
     */
    public int takeSnapshot(int uid, String filePath) {
        if (mainConnection == null) {
            return ERR_NOT_READY;
        }
        return snapshot(sessions.get(mainConnection), uid, filePath);
    }

    /**
     * Takes a snapshot of uid (0 = the local user) in the given channel connection.
     */
    public int takeSnapshotEx(RtcConnection connection, int uid, String filePath) {
        Session session = connection == null ? null : sessions.get(new RtcConnection(connection.channelId, connection.localUid));
        if (session == null) {
            return ERR_NOT_READY;
        }
        return snapshot(session, uid, filePath);
    }

    private int snapshot(Session session, int uid, String filePath) {
        if (filePath == null || filePath.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        int errCode = 0;
        File file = new File(filePath);
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        // Agora saves the actual video frame of that uid; this stub always writes a blank 360x640
        // image, whatever uid is asked.
        Bitmap bitmap = Bitmap.createBitmap(SNAPSHOT_WIDTH, SNAPSHOT_HEIGHT, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            errCode = -1;
        } finally {
            bitmap.recycle();
        }
        final int code = errCode;
        session.post(h -> h.onSnapshotTaken(uid, filePath, SNAPSHOT_WIDTH, SNAPSHOT_HEIGHT, code));
        return ERR_OK;
    }

    /**
     * Leaves every channel and stops all reports.
     */
    public void destroy() {
        for (RtcConnection connection : new ArrayList<>(sessions.keySet())) {
            leave(connection);
        }
        mainConnection = null;
        stopVolumeIndication();
        handlers.clear();
    }
}
