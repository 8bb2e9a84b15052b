/*
 * Immutable pair of a call id and an int action code, fixed in the constructor, with no getters or
 * setters.
 */
package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Reports a behaviour code of a call.
 */
public class CallBehaviorRequest implements IReq {

    private final long callId;
    private final int action;

    public CallBehaviorRequest(long callId, int action) {
        this.callId = callId;
        this.action = action;
    }
}
