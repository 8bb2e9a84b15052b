/*
 * Holds four coin balances as long fields, each with a getter and setter; setters store values as
 * given with no checks, and an unset balance reads 0.
 */
package com.syrabex.libservice.server.entity;

/**
 * Balances after a paid action.
 */
public class CostResultBean {

    private long rechargeCoin;
    /**
     * Kept apart from rechargeCoin, as sendGainCoin is from gainCoin; nothing here sums any pair.
     */
    private long sendRechargeCoin;
    private long gainCoin;
    private long sendGainCoin;

    public long getRechargeCoin() {
        return rechargeCoin;
    }

    public void setRechargeCoin(long rechargeCoin) {
        this.rechargeCoin = rechargeCoin;
    }

    public long getSendRechargeCoin() {
        return sendRechargeCoin;
    }

    public void setSendRechargeCoin(long sendRechargeCoin) {
        this.sendRechargeCoin = sendRechargeCoin;
    }

    public long getGainCoin() {
        return gainCoin;
    }

    public void setGainCoin(long gainCoin) {
        this.gainCoin = gainCoin;
    }

    public long getSendGainCoin() {
        return sendGainCoin;
    }

    public void setSendGainCoin(long sendGainCoin) {
        this.sendGainCoin = sendGainCoin;
    }

}
