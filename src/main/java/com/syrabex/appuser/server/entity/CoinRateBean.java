package com.syrabex.appuser.server.entity;

/**
 * A coin exchange rate: amount obtained and amount given on top.
 */
public class CoinRateBean {

    private int obtainAmount;
    private int giveAmount;

    public int getObtainAmount() {
        return obtainAmount;
    }

    public int getGiveAmount() {
        return giveAmount;
    }
}
