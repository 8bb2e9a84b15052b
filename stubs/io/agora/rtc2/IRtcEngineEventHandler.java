package io.agora.rtc2;

/**
 * Stand-in for Agora's IRtcEngineEventHandler: the engine's callbacks, each doing nothing until
 * overridden.
 */
public abstract class IRtcEngineEventHandler {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onError(int err) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onLocalAudioStateChanged(int state, int error) {
    }

    public void onLocalVideoStateChanged(Constants.VideoSourceType source, int state, int error) {
    }

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onSnapshotTaken(int uid, String filePath, int width, int height, int errCode) {
    }

    public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
    }

    /**
     * Statistics of a channel session, reported on leaving it.
     */
    public static class RtcStats {
        /**
         * Agora's RtcStats also carries byte, bitrate, packet-loss and CPU counters; this stub
         * keeps only the duration in seconds and the user count.
         */
        public int totalDuration;
        public int users;
    }

    /**
     * The volume of one speaker; uid 0 is the local user.
     */
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
        public int vad;
    }
}
