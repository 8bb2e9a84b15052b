/*
 * Holds four long totals for a finished party, duration, total views and two coin counts, as a
 * Serializable value that can be refilled from another instance.
 */
package com.syrabex.libservice.server.entity;

import java.io.Serializable;

public class PartyResultBean implements Serializable {
    private long duration;
    private long totalViewNum;
    private long gainCoins;
    private long currentGainCoins;

    /**
     * Copies field by field into this object rather than replacing it, so anyone holding a
     * reference sees the new values. A null source leaves every field unchanged.
     */
    public void from(PartyResultBean other) {
        if (other == null) {
            return;
        }

        this.duration = other.duration;
        this.totalViewNum = other.totalViewNum;
        this.gainCoins = other.gainCoins;
        this.currentGainCoins = other.currentGainCoins;
    }

    public long getCurrentGainCoins() {
        return currentGainCoins;
    }

    public long getDuration() {
        return duration;
    }

    public long getGainCoins() {
        return gainCoins;
    }

    public long getTotalViewNum() {
        return totalViewNum;
    }

    public void setCurrentGainCoins(long currentGainCoins) {
        this.currentGainCoins = currentGainCoins;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setGainCoins(long gainCoins) {
        this.gainCoins = gainCoins;
    }

    public void setTotalViewNum(long totalViewNum) {
        this.totalViewNum = totalViewNum;
    }
}
