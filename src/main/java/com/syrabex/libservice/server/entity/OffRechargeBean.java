/*
 * Carries a recharge offer: timing values in seconds, display text, status and button type codes,
 * the remaining token count, a free-call flag and a list of prices. Most fields are public and
 * also have getters and setters, so both paths read and write the same storage. Only purchaseType
 * is private and reachable only through its accessors. Nothing is derived or validated.
 */
package com.syrabex.libservice.server.entity;

import java.util.List;

public class OffRechargeBean {
    public int delaySeconds;
    public String desc;
    /**
     * java.lang.String is the same type as String, so discount holds text and not a number.
     */
    public java.lang.String discount;
    public int floatingButtonType;
    public int status;
    public int validSeconds;
    public int remainToken;
    public boolean hasFreeCall;
    /**
     * Price list; null until set, and it is left out of toString.
     */
    public List<ActiveRechargePrice> rechargePriceList;
    public int getDelaySeconds() {
        return delaySeconds;
    }

    public String getDesc() {
        return desc;
    }

    public java.lang.String getDiscount() {
        return discount;
    }

    public int getFloatingButtonType() {
        return floatingButtonType;
    }

    /**
     * Reads purchaseType, which is declared further down; inside a method Java allows a field to
     * be used before its declaration.
     */
    public int getPurchaseType() {
        return purchaseType;
    }

    public List<ActiveRechargePrice> getRechargePriceList() {
        return rechargePriceList;
    }

    public int getRemainToken() {
        return remainToken;
    }

    public int getStatus() {
        return status;
    }

    public int getValidSeconds() {
        return validSeconds;
    }

    public boolean isHasFreeCall() {
        return hasFreeCall;
    }

    public void setDelaySeconds(int delaySeconds) {
        this.delaySeconds = delaySeconds;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDiscount(java.lang.String discount) {
        this.discount = discount;
    }

    public void setFloatingButtonType(int floatingButtonType) {
        this.floatingButtonType = floatingButtonType;
    }

    public void setHasFreeCall(boolean hasFreeCall) {
        this.hasFreeCall = hasFreeCall;
    }

    public void setPurchaseType(int purchaseType) {
        this.purchaseType = purchaseType;
    }

    public void setRechargePriceList(List<ActiveRechargePrice> rechargePriceList) {
        this.rechargePriceList = rechargePriceList;
    }

    public void setRemainToken(int remainToken) {
        this.remainToken = remainToken;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setValidSeconds(int validSeconds) {
        this.validSeconds = validSeconds;
    }

    /**
     * The only private field; 0 until setPurchaseType is called.
     */
    private int purchaseType;

    @Override
    public String toString() {
        // Builds a comma-separated name=value string. desc and discount are wrapped in single
        // quotes and print as 'null' when unset, and purchaseType and rechargePriceList are not
        // included.
        return "delaySeconds=" + delaySeconds +
                ", desc='" + desc + '\'' +
                ", discount='" + discount + '\'' +
                ", floatingButtonType=" + floatingButtonType +
                ", status=" + status +
                ", validSeconds=" + validSeconds +
                ", remainToken=" + remainToken +
                ", hasFreeCall=" + hasFreeCall ;
    }

}
