package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingResult (minified p_2): a response code and its debug message.
 * Members: b() = getResponseCode, a() = getDebugMessage.
 */
public final class p_2 {

    private final int responseCode;
    private final String debugMessage;

    p_2(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public String a() {
        return debugMessage;
    }

    public int b() {
        return responseCode;
    }
}
