package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Gives count of a gift to otherId in a private chat.
 */
public class ChatGiftRequest implements IReq {

    private int giftId;
    private long otherId;
    private int count;

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setOtherId(long otherId) {
        this.otherId = otherId;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
