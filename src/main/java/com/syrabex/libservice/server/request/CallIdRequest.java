/*
 * Immutable request carrying only a call id, fixed in the constructor, with no accessors.
 */
package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Names one call.
 */
public class CallIdRequest implements IReq {

    private final long callId;

    public CallIdRequest(long callId) {
        this.callId = callId;
    }
}
