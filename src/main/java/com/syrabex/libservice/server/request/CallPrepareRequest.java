package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Prepares a started call with the called user.
 */
public class CallPrepareRequest implements IReq {

    private final long answerId;
    private final int callType;

    public CallPrepareRequest(long answerId, int callType) {
        this.answerId = answerId;
        this.callType = callType;
    }
}
