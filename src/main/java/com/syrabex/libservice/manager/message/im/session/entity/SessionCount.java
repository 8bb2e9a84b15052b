package com.syrabex.libservice.manager.message.im.session.entity;

/**
 * The number of unread messages over all chat sessions.
 */
public class SessionCount {

    private final long newCount;

    public SessionCount(long newCount) {
        this.newCount = newCount;
    }

    public long getNewCount() {
        return newCount;
    }

    @Override
    public String toString() {
        return "SessionCount{newCount=" + newCount + "}";
    }
}
