/*
 * Mutable gift request filled field by field through setters; every field is primitive, so any
 * field never set reads as 0 rather than being absent.
 */
package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * A gift sent during a one-to-one call.
 */
public class CallGiftRequest implements IReq {

    private long callId;
    private int giftId;
    private long otherId;
    /**
     * No bound is checked, so a count of 0 or a negative count is kept as given.
     */
    private int count;
    /**
     * Plain values: nothing here ties payerId to the sender or checks the range of sourceType.
     */
    private int sourceType;
    private long payerId;

    public long getCallId() {
        return callId;
    }

    public void setCallId(long callId) {
        this.callId = callId;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public long getOtherId() {
        return otherId;
    }

    public void setOtherId(long otherId) {
        this.otherId = otherId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public long getPayerId() {
        return payerId;
    }

    public void setPayerId(long payerId) {
        this.payerId = payerId;
    }
}
