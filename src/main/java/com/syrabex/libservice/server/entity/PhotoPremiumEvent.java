package com.syrabex.libservice.server.entity;

/**
 * Posted when a premium photo sent in a chat was paid for: the chat message and what it earned.
 */
public class PhotoPremiumEvent {

    private String msgId;
    private long bonus;
    private long point;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getBonus() {
        return bonus;
    }

    public void setBonus(long bonus) {
        this.bonus = bonus;
    }

    public long getPoint() {
        return point;
    }

    public void setPoint(long point) {
        this.point = point;
    }
}
