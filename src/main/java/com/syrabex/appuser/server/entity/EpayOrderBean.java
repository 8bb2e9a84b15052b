package com.syrabex.appuser.server.entity;

/**
 * An e-pay recharge order: currency type (1 USDT), time, coins and status (0-2).
 */
public class EpayOrderBean {

    private int dscrowType;
    private long createTime;
    private long coin;
    private int status;

    public int getDscrowType() {
        return dscrowType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getCoin() {
        return coin;
    }

    public int getStatus() {
        return status;
    }
}
