package com.syrabex.libservice.server.entity;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Accepts (true) or refuses (false) an incoming call.
 */
public class CallAnswerRequest implements IReq {

    private final long callId;
    private final boolean answer;

    public CallAnswerRequest(long callId, boolean answer) {
        this.callId = callId;
        this.answer = answer;
    }
}
