/*
 * Chat message variant that carries a followed flag. Its constructor fixes the show type at 6, and
 * followed starts out false.
 */
package com.syrabex.libservice.server.entity;

public class PartyChatFollowBean extends PartyBasicChatBean {

    boolean followed;

    public PartyChatFollowBean() {
        super(6);
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }
}
