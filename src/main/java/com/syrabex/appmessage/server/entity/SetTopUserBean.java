package com.syrabex.appmessage.server.entity;

/**
 * A user pinned on top of the strangers' sessions, with the label (subscript picture) shown on
 * the row.
 */
public class SetTopUserBean {

    private long userId;
    private String subscript;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getSubscript() {
        return subscript;
    }

    public void setSubscript(String subscript) {
        this.subscript = subscript;
    }
}
