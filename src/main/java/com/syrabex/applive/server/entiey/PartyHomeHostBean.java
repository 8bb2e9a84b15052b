/*
 * Holds the host part of PartyHomeBean: a user id, a country and a nickname, each with a getter
 * and setter. The id is a long, and the strings stay null until set.
 */
package com.syrabex.applive.server.entiey;

public class PartyHomeHostBean {
    private long userId;
    private String country;
    private String nickname;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
