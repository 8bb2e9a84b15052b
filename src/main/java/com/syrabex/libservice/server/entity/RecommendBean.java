/*
 * Holds a recommended user as an id, a nickname and an avatar address, each a plain field with a
 * getter and setter.
 */
package com.syrabex.libservice.server.entity;

/**
 * A user recommended to call.
 */
public class RecommendBean {

    /**
     * A long that is 0 until set, so an unfilled bean reads as user 0.
     */
    private long userId;
    private String nickname;
    private String headUrl;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

}
