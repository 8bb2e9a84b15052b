/*
 * Holds party configuration: background, cover photo, game type, default party type and a list of
 * games, each stored and returned as given.
 */
package com.syrabex.libservice.server.entity;

import java.util.List;

public class PartyConfigBean {

    private PartyBgBean background;
    private PartyCoverBean cover;
    private int gameType;
    private int defaultPartyType;
    /**
     * Null until setGames is called. getGames returns the stored list itself, so changes made to
     * it show through this object.
     */
    private List<GameBean> games;

    public PartyBgBean getBackground() {
        return background;
    }

    public PartyCoverBean getCover() {
        return cover;
    }

    public int getDefaultPartyType() {
        return defaultPartyType;
    }

    public int getGameType() {
        return gameType;
    }

    public List<GameBean> getGames() {
        return games;
    }

    public void setBackground(PartyBgBean background) {
        this.background = background;
    }

    public void setCover(PartyCoverBean cover) {
        this.cover = cover;
    }

    public void setDefaultPartyType(int defaultPartyType) {
        this.defaultPartyType = defaultPartyType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setGames(List<GameBean> games) {
        this.games = games;
    }

}
