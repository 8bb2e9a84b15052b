/*
 * A mutable record of one invitee, with a getter and a setter per field and no checks.
 */
package com.syrabex.appuser.server.entity;

/**
 * A user this user invited.
 */
public class InvitationUserBean {

    /**
     * The invitee's id. It is 0 until set, so 0 cannot be told apart from a missing id.
     */
    private long userId;

    private String nickname;

    /**
     * Raw long time, kept unconverted.
     */
    private long createTime;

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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
