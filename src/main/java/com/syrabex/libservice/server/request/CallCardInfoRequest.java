package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Asks for the caller's match cards; type 1 as the home screen asks on start.
 */
public class CallCardInfoRequest implements IReq {

    private int type;

    public CallCardInfoRequest(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
