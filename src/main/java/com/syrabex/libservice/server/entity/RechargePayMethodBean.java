/*
 * Holds one recharge payment option as a mutable bean: each field is read and written only through
 * its plain getter and setter, with no checks, so unset fields stay 0, 0.0 or null.
 */
package com.syrabex.libservice.server.entity;

public class RechargePayMethodBean {
    private int payMethod;
    private String priceId;
    /**
     * Stored as a double, so amounts are binary floating point rather than exact decimals.
     */
    private double price;
    private String payName;
    private String icon;
    /**
     * Kept as a String rather than a number.
     */
    private String callCardCount;

    public String getCallCardCount() {
        return this.callCardCount;
    }

    public String getIcon() {
        return this.icon;
    }

    public int getPayMethod() {
        return this.payMethod;
    }

    public String getPayName() {
        return this.payName;
    }

    public double getPrice() {
        return this.price;
    }

    public String getPriceId() {
        return this.priceId;
    }

    public void setCallCardCount(String callCardCount) {
        this.callCardCount = callCardCount;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

}
