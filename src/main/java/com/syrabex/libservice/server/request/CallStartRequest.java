/*
 * Immutable call-start request of the called user's id, the call type and the origin type;
 * fromType is the only field with a getter.
 */
package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Starts a call to answerId.
 */
public class CallStartRequest implements IReq {

    private final long answerId;
    private final int callType;
    private final int fromType;

    public CallStartRequest(long answerId, int callType, int fromType) {
        this.answerId = answerId;
        this.callType = callType;
        this.fromType = fromType;
    }
    
    public int getFromType() {
        return fromType;
    }
    
    /**
     * Called around building the request.
     */
    public interface onCallStartRequestListener {
        /**
         * Both hooks take no arguments and return nothing, so any state they need must come from
         * the implementing object.
         */
        void beforeParamsSet();
    
        void afterParamsSet();
    }
}
