/*
 * Holds a promotion picture link and the link it opens as two strings, stored and returned
 * unchanged; either reads null when unset.
 */
package com.syrabex.libservice.server.entity;

/**
 * Picture promotion shown among the recharge prices.
 */
public class MockPicRechargeItemBean {

    private String picUrl;
    private String skipUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

}
