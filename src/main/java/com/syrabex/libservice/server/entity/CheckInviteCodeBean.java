package com.syrabex.libservice.server.entity;

/**
 * Answer of an invite-code check: whose code it is.
 */
public class CheckInviteCodeBean {

    private long userId;

    private String nickname;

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
}
