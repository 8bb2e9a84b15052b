package com.syrabex.libservice.manager.message.im.entity.chat;

import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatUserMessage;

/**
 * The ext of a paid image message. It is sent unpaid ("pay"): the receiver pays to see it, and the
 * ack of that payment marks the sender's copy paid with her earnings.
 */
public class ChatImagePremiumMessage extends ChatUserMessage {

    private long photoId;
    private String photoUrl;
    private boolean premium;
    private boolean pay;
    private long earnings;

    public ChatImagePremiumMessage() {
    }

    public ChatImagePremiumMessage(long photoId, String photoUrl, boolean premium) {
        this.photoId = photoId;
        this.photoUrl = photoUrl;
        this.premium = premium;
    }

    public long getPhotoId() {
        return photoId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    public long getEarnings() {
        return earnings;
    }

    public void setEarnings(long earnings) {
        this.earnings = earnings;
    }

}
