package com.syrabex.libservice.server.entity;

/**
 * The most a host may withdraw.
 */
public class MaxWithdrawBean {

    /** Whole dollars. */
    private long maxAmount;

    public long getMaxAmount() {
        return maxAmount;
    }
}
