/*
 * Holds the data of one gift send: the gift bean with five values given alongside it, which
 * GiftAdapter and the send listeners pass along unchanged. It is a plain mutable holder: the
 * constructor sets all six fields, each has a getter and setter, and nothing is checked or
 * derived.
 */
package com.syrabex.libservice.component.gift;

import com.syrabex.libservice.manager.database.entity.GiftBean;

/**
 * A gift the user chose to send, with its batch, cost and source.
 */
public class GiftSendInfo {

    private GiftBean bean;
    private String random;
    private int newNumber;
    /**
     * Stored apart from the bean, so setMyGift does not change the bean's own isMyGift and the two
     * can differ.
     */
    private boolean isMyGift;
    private long payCount;
    private int sourceType;

    /**
     * Accepts any values, including a null bean or random; callers must keep them consistent.
     */
    public GiftSendInfo(GiftBean bean, String random, int newNumber, boolean isMyGift, long payCount, int sourceType) {
        this.bean = bean;
        this.random = random;
        this.newNumber = newNumber;
        this.isMyGift = isMyGift;
        this.payCount = payCount;
        this.sourceType = sourceType;
    }

    public GiftBean getBean() {
        return bean;
    }

    /**
     * Replaces only the reference; the other fields are not updated to match the new bean.
     */
    public void setBean(GiftBean bean) {
        this.bean = bean;
    }

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public int getNewNumber() {
        return newNumber;
    }

    public void setNewNumber(int newNumber) {
        this.newNumber = newNumber;
    }

    public boolean isMyGift() {
        return isMyGift;
    }

    public void setMyGift(boolean isMyGift) {
        this.isMyGift = isMyGift;
    }

    public long getPayCount() {
        return payCount;
    }

    public void setPayCount(long payCount) {
        this.payCount = payCount;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

}
