package com.syrabex.libservice.server.entity;

/**
 * What an amount to withdraw takes from the earnings, and how many coins it lacks.
 */
public class WithdrawDifferenceBean {

    private long coin;
    private long difference;

    public long getCoin() {
        return coin;
    }

    public long getDifference() {
        return difference;
    }
}
