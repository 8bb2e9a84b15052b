package com.syrabex.libservice.manager.message.im.entity;

/**
 * Where a message goes: type 1 is one user (the recipient's id).
 */
public class MessageSendTarget {

    private final int type;
    private final long recipient;

    public MessageSendTarget(int type, long recipient) {
        this.type = type;
        this.recipient = recipient;
    }

    public int getType() {
        return type;
    }

    public long getRecipient() {
        return recipient;
    }
}
