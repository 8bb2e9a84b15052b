/*
 * Immutable request of a call id and an int state, both final and set once in the constructor,
 * with no getters.
 */
package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Answers an automatic call with a state.
 */
public class AutoCalledAnswerRequest implements IReq {

    private final long callId;
    private final int state;

    public AutoCalledAnswerRequest(long callId, int state) {
        this.callId = callId;
        this.state = state;
    }
}
