/*
 * A mutable holder whose getters return whatever was last set, with no parsing or checks.
 */
package com.syrabex.appuser.server.entity;

/**
 * One row of the match-card reward table: recharge price, cards, tokens and times, as shown text.
 */
public class CallCardLevelBean {

    /**
     * All four values are Strings, so they are shown as received and never parsed into numbers
     * here. Any value never set stays null.
     */
    private String price;
    private String sendNum;
    private String sendToken;
    private String sendTimes;

    public CallCardLevelBean() {
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSendNum() {
        return sendNum;
    }

    public void setSendNum(String sendNum) {
        this.sendNum = sendNum;
    }

    public String getSendToken() {
        return sendToken;
    }

    public void setSendToken(String sendToken) {
        this.sendToken = sendToken;
    }

    public String getSendTimes() {
        return sendTimes;
    }

    public void setSendTimes(String sendTimes) {
        this.sendTimes = sendTimes;
    }

}
