/*
 * Holds four coin balances as boxed Long, so a balance that was not given stays null and is told
 * apart from a balance of 0; the class only stores the values and changes none of them itself.
 */
package com.syrabex.libservice.server.impl.bean;

/**
 * Balances pushed by the IM server; a null value did not change.
 */
public class ExtCoinResult {

    private Long sendRechargeCoin;
    private Long rechargeCoin;
    private Long sendGainCoin;
    private Long gainCoin;

    /**
     * Returns null when this balance was not given; unboxing that into a long without a null check
     * throws NullPointerException, and the same holds for the other three getters.
     */
    public Long getSendRechargeCoin() {
        return sendRechargeCoin;
    }

    public void setSendRechargeCoin(Long sendRechargeCoin) {
        this.sendRechargeCoin = sendRechargeCoin;
    }

    public Long getRechargeCoin() {
        return rechargeCoin;
    }

    public void setRechargeCoin(Long rechargeCoin) {
        this.rechargeCoin = rechargeCoin;
    }

    public Long getSendGainCoin() {
        return sendGainCoin;
    }

    public void setSendGainCoin(Long sendGainCoin) {
        this.sendGainCoin = sendGainCoin;
    }

    public Long getGainCoin() {
        return gainCoin;
    }

    public void setGainCoin(Long gainCoin) {
        this.gainCoin = gainCoin;
    }

}
