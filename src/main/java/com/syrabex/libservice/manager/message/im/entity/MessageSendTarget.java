package com.syrabex.libservice.manager.message.im.entity;

/**
 * Where a message goes: type 1 is one user (the recipient's id).
 */
public class MessageSendTarget {

    private final int type;
    private final long recipient;
    /** Why a send was refused as blocked (1000171 blocked by the recipient, 1000172 by the sender). */
    private int blockCode;

    public MessageSendTarget(int type, long recipient) {
        this.type = type;
        this.recipient = recipient;
    }

    public int getType() {
        return type;
    }

    public int getBlockCode() {
        return blockCode;
    }

    public void setBlockCode(int blockCode) {
        this.blockCode = blockCode;
    }

    public long getRecipient() {
        return recipient;
    }
}
