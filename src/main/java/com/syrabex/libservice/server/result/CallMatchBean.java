/*
 * Plain holder for a random-match answer: the call's id, channel and token, its price, the match's
 * id, type and play window, a success flag and the matched user's UserCommonBean. It has no logic;
 * each getter returns whatever its setter last stored, and unset fields keep Java defaults (0,
 * false, null).
 */
package com.syrabex.libservice.server.result;

import com.syrabex.libservice.server.entity.UserCommonBean;

import java.io.Serializable;

/**
 * Result of starting a random match: the call and the matched user.
 */
public class CallMatchBean implements Serializable {

    private long callId;
    private String channelId;
    private String userToken;
    private int price;
    private long matchId;
    private int matchType;
    /**
     * playStartTime and playEndTime are separate longs; nothing here checks that the end comes
     * after the start.
     */
    private long playStartTime;
    private long playEndTime;
    /**
     * Being primitive, success reads false when never set, so an answer without it looks the same
     * as a failed match.
     */
    private boolean success;
    /**
     * Null until set, unlike the primitive fields, so readers of the matched user's details have
     * to expect null.
     */
    private UserCommonBean userBasic;

    public long getCallId() {
        return callId;
    }

    public void setCallId(long callId) {
        this.callId = callId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public long getPlayStartTime() {
        return playStartTime;
    }

    public void setPlayStartTime(long playStartTime) {
        this.playStartTime = playStartTime;
    }

    public long getPlayEndTime() {
        return playEndTime;
    }

    public void setPlayEndTime(long playEndTime) {
        this.playEndTime = playEndTime;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public UserCommonBean getUserBasic() {
        return userBasic;
    }

    public void setUserBasic(UserCommonBean userBasic) {
        this.userBasic = userBasic;
    }

}
