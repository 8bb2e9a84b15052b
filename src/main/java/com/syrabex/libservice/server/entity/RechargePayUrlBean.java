package com.syrabex.libservice.server.entity;

/**
 * A third-party order: the page to pay it on.
 */
public class RechargePayUrlBean {

    private String requestUrl;

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

}
