/*
 * Holds two coin counts as longs, the recharge balance and its frozen part, each with a plain
 * getter and setter.
 */
package com.syrabex.libservice.server.entity;

/**
 * The user's coin balance of one kind.
 */
public class CoinBean {

    /**
     * Kept apart from rechargeCoin; no method here adds, subtracts or compares the two.
     */
    private long frozenRechargeCoin;
    private long rechargeCoin;

    public long getRechargeCoin() {
        return rechargeCoin;
    }

    public void setRechargeCoin(long rechargeCoin) {
        this.rechargeCoin = rechargeCoin;
    }

    public long getFrozenRechargeCoin() {
        return frozenRechargeCoin;
    }

    public void setFrozenRechargeCoin(long frozenRechargeCoin) {
        this.frozenRechargeCoin = frozenRechargeCoin;
    }
}
