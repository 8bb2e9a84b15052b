package com.syrabex.live.api;

/**
 * The in-room game of a party, read from the room variable.
 */
public class ScalableGameInfoBean {
    private Integer gameType;

    public Integer getGameType() {
        return gameType;
    }

    public void setGameType(Integer gameType) {
        this.gameType = gameType;
    }
}
