package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Asks for the gift catalogue of one type: 0 all, 1 live, 2 party, 3 call, 4 message.
 */
public class GiftRequest implements IReq {

    private final int type;

    public GiftRequest(int type) {
        this.type = type;
    }
}
