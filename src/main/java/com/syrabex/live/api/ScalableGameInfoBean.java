package com.syrabex.live.api;

/**
 * The in-room game of a party, read from the room variable.
 */
public class ScalableGameInfoBean {
    private int gameType;

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }
}
