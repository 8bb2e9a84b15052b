/*
 * Carries the values returned when a party is started (tokens, channel ids, stream URLs and ids),
 * held in plain fields with one getter and setter each and no other logic. Java's default
 * constructor leaves unset strings null and unset numeric fields 0.
 */
package com.syrabex.libservice.server.result;

public class PartyStartResult {
    private String agoraToken;
    private String audioRoomChannelId;
    private String audioRoomToken;
    /**
     * callWaitingId and partyId are long, unlike the int mode and type fields, so ids above the
     * int range are kept without overflow.
     */
    private long callWaitingId;
    private String car;
    private String channelId;
    /**
     * liveMode and partyType are raw ints with no constants here, so their meaning is fixed only
     * by the code that writes and reads them.
     */
    private int liveMode;
    private long partyId;
    private int partyType;
    private String playUrl;
    private String pushUrl;


    public String getAgoraToken() {
        return agoraToken;
    }

    public String getAudioRoomChannelId() {
        return audioRoomChannelId;
    }

    public String getAudioRoomToken() {
        return audioRoomToken;
    }

    public long getCallWaitingId() {
        return callWaitingId;
    }

    public String getCar() {
        return car;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getLiveMode() {
        return liveMode;
    }

    public long getPartyId() {
        return partyId;
    }

    public int getPartyType() {
        return partyType;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setAgoraToken(String agoraToken) {
        this.agoraToken = agoraToken;
    }

    public void setAudioRoomChannelId(String audioRoomChannelId) {
        this.audioRoomChannelId = audioRoomChannelId;
    }

    public void setAudioRoomToken(String audioRoomToken) {
        this.audioRoomToken = audioRoomToken;
    }

    public void setCallWaitingId(long callWaitingId) {
        this.callWaitingId = callWaitingId;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setLiveMode(int liveMode) {
        this.liveMode = liveMode;
    }

    public void setPartyId(long partyId) {
        this.partyId = partyId;
    }

    public void setPartyType(int partyType) {
        this.partyType = partyType;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }
}
