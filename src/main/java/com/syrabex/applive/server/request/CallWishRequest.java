package com.syrabex.applive.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * The wishes of a call: anchorId is the answering anchor, payerId the paying user.
 */
public class CallWishRequest implements IReq {

    private long anchorId;

    private long payerId;

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getPayerId() {
        return payerId;
    }

    public void setPayerId(long payerId) {
        this.payerId = payerId;
    }
}
