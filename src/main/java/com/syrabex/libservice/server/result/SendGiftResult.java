package com.syrabex.libservice.server.result;

import java.io.Serializable;

/**
 * What is left of the backpack gift after sending one in a call.
 */
public class SendGiftResult implements Serializable {

    private int giftId;
    private int count;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
