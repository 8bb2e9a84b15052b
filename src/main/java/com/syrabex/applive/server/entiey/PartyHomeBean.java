/*
 * Describes one party room card: a host (PartyHomeHostBean), type and label ints, a cover URL, an
 * online count, the mic users (PartyHomeUserBean) and a game type. The nested beans carry only a
 * user id, country, nickname and head URL.
 */
package com.syrabex.applive.server.entiey;

import java.util.List;

public class PartyHomeBean {
    private PartyHomeHostBean userBasic;
    private int partyType;
    private int partyLabel;
    private String coverUrl;
    /**
     * onlineUsers is an int count kept as given; nothing here keeps it in step with the size of
     * micUserList.
     */
    private int onlineUsers;
    /**
     * micUserList is null until set and is stored by reference, so callers check for null before
     * iterating it.
     */
    private List<PartyHomeUserBean> micUserList;
    private int gameType;

    public PartyHomeHostBean getUserBasic() {
        return userBasic;
    }

    public void setUserBasic(PartyHomeHostBean userBasic) {
        this.userBasic = userBasic;
    }

    public int getPartyType() {
        return partyType;
    }

    public void setPartyType(int partyType) {
        this.partyType = partyType;
    }

    public int getPartyLabel() {
        return partyLabel;
    }

    public void setPartyLabel(int partyLabel) {
        this.partyLabel = partyLabel;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getOnlineUsers() {
        return onlineUsers;
    }

    public void setOnlineUsers(int onlineUsers) {
        this.onlineUsers = onlineUsers;
    }

    public List<PartyHomeUserBean> getMicUserList() {
        return micUserList;
    }

    public void setMicUserList(List<PartyHomeUserBean> micUserList) {
        this.micUserList = micUserList;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }
}
