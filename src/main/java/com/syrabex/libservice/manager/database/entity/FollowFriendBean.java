/*
 * Holds a followed user's id, avatar URL and nickname, set through the setters and read back
 * through the getters; the implicit no-argument constructor leaves userId at 0 and both strings
 * null until they are set.
 */
package com.syrabex.libservice.manager.database.entity;

/**
 * A followed friend as the follow list shows it.
 */
public class FollowFriendBean {

    private long userId;
    private String headUrl;
    private String nickname;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
