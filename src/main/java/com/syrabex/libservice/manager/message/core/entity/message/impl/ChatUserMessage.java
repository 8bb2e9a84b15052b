package com.syrabex.libservice.manager.message.core.entity.message.impl;

import com.syrabex.libservice.utils.UserUtil;

/**
 * A chat message as a chat page shows it: the sender's profile (from BaseUserMessage), the
 * message's ids, its type flags (msgType) and the row type it is drawn with (type: odd received,
 * even sent), its time and send status, and what it cost or earned. Sent as the ext JSON of a
 * message, it carries the sender's profile and the typed part to the recipient.
 */
public class ChatUserMessage extends BaseUserMessage {

    private String msgId;
    private long msgType;
    private int type;
    private long sender;
    private long recipient;
    private long timestamp;
    private long seqId;
    private int status;
    private int msgChannelType;
    private long payChargeCoin;

    /**
     * Sent by the signed-in user.
     */
    public boolean isSend() {
        return sender == UserUtil.getUserId3();
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getMsgType() {
        return msgType;
    }

    public void setMsgType(long msgType) {
        this.msgType = msgType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getSender() {
        return sender;
    }

    public void setSender(long sender) {
        this.sender = sender;
    }

    public long getRecipient() {
        return recipient;
    }

    public void setRecipient(long recipient) {
        this.recipient = recipient;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getSeqId() {
        return seqId;
    }

    public void setSeqId(long seqId) {
        this.seqId = seqId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMsgChannelType() {
        return msgChannelType;
    }

    public void setMsgChannelType(int msgChannelType) {
        this.msgChannelType = msgChannelType;
    }

    public long getPayChargeCoin() {
        return payChargeCoin;
    }

    public void setPayChargeCoin(long payChargeCoin) {
        this.payChargeCoin = payChargeCoin;
    }
}
