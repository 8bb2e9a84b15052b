/*
 * Holds the sequence number reported for one action and recipient as an IMessage for the IM
 * handlers; it is a plain mutable holder with no checks, so seqId is 0 until set.
 */
package com.syrabex.libservice.manager.message.core.entity.message;

/**
 * The sequence number a message of an action and recipient arrived with.
 */
public class ImCount implements IMessage {

    private String action;
    private String recipient;
    private long seqId;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public long getSeqId() {
        return seqId;
    }

    public void setSeqId(long seqId) {
        this.seqId = seqId;
    }

}
