/*
 * Mutable holder for one purchase's details, filled through its setters one by one rather than a
 * constructor. Each String field stays null and each int stays 0 until its setter is called. No
 * setter checks or changes its input, and every getter returns exactly the value last set.
 */
package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * A Google Play purchase reported to the server.
 */
public class GooglePayRequest implements IReq {

    private String developerPayload;
    private String orderId;
    private String packageName;
    private String productId;
    /**
     * Kept as a String, not a number, so whatever text form the caller sets is kept unchanged;
     * nothing here parses it.
     */
    private String purchaseTime;
    private String purchaseToken;
    /**
     * Defaults to 0 when never set, so an unset state can't be told apart from an explicit 0.
     */
    private int purchaseState;
    /**
     * Like purchaseState, it stays 0 unless set, and its value is stored with no check.
     */
    private int fromType;

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }

    public void setPurchaseTime(String purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

}
