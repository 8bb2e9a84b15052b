package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Asks to pay for translating a chat message of userId (type: what is translated).
 */
public class TranslatePayRequest implements IReq {

    private final long userId;
    private final int type;

    public TranslatePayRequest(long userId, int type) {
        this.userId = userId;
        this.type = type;
    }
}
