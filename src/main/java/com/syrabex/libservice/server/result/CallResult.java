/*
 * Plain holder for a call record: ids, type, price and earnings, channel and token, free and
 * follow flags, discount, the answering side's id and token, online time, the other side's balance
 * and the call totals. The first thirteen fields have setters. The last four (duration, payUserId,
 * totalCost, totalEarnings) have only getters, so code holding a CallResult can read them but
 * cannot change them.
 */
package com.syrabex.libservice.server.result;

import com.syrabex.libservice.server.entity.CoinBean;

/**
 * A call as the server answers callStart/callCheck/callInfo.
 */
public class CallResult {

    private long callId;
    private int callType;
    private int price;
    private int earnings;
    private String userToken;
    private String channelId;
    /**
     * The accessors for this field and isFollow drop the field's is prefix (isFree()/setFree(),
     * isFollow()/setFollow()); both booleans read false when unset.
     */
    private boolean isFree;
    private int discount;
    private long answerId;
    private String answerToken;
    private boolean isFollow;
    private long onlineTime;
    /** The other user's coins now (sent with a balance update). */
    private CoinBean otherBalance;
    /** Seconds from connecting to the end (callInfo). */
    private long duration;
    /**
     * payUserId and the two totals below have no setter, like duration: they keep 0 unless
     * something writes the fields directly, and nothing in this class derives them from price or
     * earnings.
     */
    private long payUserId;
    /** What the payer paid and the other side earned for the whole call (callInfo). */
    private long totalCost;
    private long totalEarnings;

    public long getCallId() {
        return callId;
    }

    public void setCallId(long callId) {
        this.callId = callId;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getEarnings() {
        return earnings;
    }

    public void setEarnings(int earnings) {
        this.earnings = earnings;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean isFree) {
        this.isFree = isFree;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public long getAnswerId() {
        return answerId;
    }

    public void setAnswerId(long answerId) {
        this.answerId = answerId;
    }

    public String getAnswerToken() {
        return answerToken;
    }

    public void setAnswerToken(String answerToken) {
        this.answerToken = answerToken;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

    public CoinBean getOtherBalance() {
        return otherBalance;
    }

    public void setOtherBalance(CoinBean otherBalance) {
        this.otherBalance = otherBalance;
    }

    /**
     * The read-only accessors start here; each returns the stored value with no conversion or
     * check.
     */
    public long getDuration() {
        return duration;
    }

    public long getPayUserId() {
        return payUserId;
    }

    public long getTotalCost() {
        return totalCost;
    }

    public long getTotalEarnings() {
        return totalEarnings;
    }
}
