/*
 * Holds a single long coin amount, defaulting to zero until set.
 */
package com.syrabex.applive.server.result;

public class GameBoxReceiveBean {
    private long coin;

    public long getCoin() {
        return coin;
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }
}
