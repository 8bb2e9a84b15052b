/*
 * Plain holder for a waiting session: a detail id, a token and channel for the main call, a second
 * token and channel for an audio room, a push address and a face-detection flag. Every field has a
 * matching getter and setter with no checks.
 */
package com.syrabex.libservice.server.result;

/**
 * A host's call-waiting session: its id, channels and push address.
 */
public class CallWaitingBean {

    private long detailId;
    private String token;
    private String channelId;
    /**
     * The audio-room token and channel form a pair separate from token and channelId above; either
     * pair may be null independently.
     */
    private String audioRoomToken;
    private String audioRoomChannelId;
    private String pushUrl;
    /**
     * An int rather than a boolean; it reads 0 when never set.
     */
    private int detectFaces;

    public long getDetailId() {
        return detailId;
    }

    public void setDetailId(long detailId) {
        this.detailId = detailId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getAudioRoomToken() {
        return audioRoomToken;
    }

    public void setAudioRoomToken(String audioRoomToken) {
        this.audioRoomToken = audioRoomToken;
    }

    public String getAudioRoomChannelId() {
        return audioRoomChannelId;
    }

    public void setAudioRoomChannelId(String audioRoomChannelId) {
        this.audioRoomChannelId = audioRoomChannelId;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public int getDetectFaces() {
        return detectFaces;
    }

    public void setDetectFaces(int detectFaces) {
        this.detectFaces = detectFaces;
    }

}
