package com.syrabex.libservice.server.result;

/**
 * A DLocal order: the page to pay it on.
 */
public class CreateDLocalOrderResult {

    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

}
