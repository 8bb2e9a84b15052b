/*
 * Holds three int values with setters and getters. The isShow getter returns the int flag
 * unchanged rather than converting it to a boolean.
 */
package com.syrabex.applive.server.result;

public class FreshmanGuideResult {
    private int isShow;
    private int receiveToken;
    private int jump2GiftId;

    public int isShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getReceiveToken() {
        return receiveToken;
    }

    public void setReceiveToken(int receiveToken) {
        this.receiveToken = receiveToken;
    }

    public int getJump2GiftId() {
        return jump2GiftId;
    }

    public void setJump2GiftId(int jump2GiftId) {
        this.jump2GiftId = jump2GiftId;
    }
}
