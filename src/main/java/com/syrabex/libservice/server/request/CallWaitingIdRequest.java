/*
 * Immutable request built only through its two factories, because the constructor is private:
 * createNormal sets error to 0 and createError sets it to 1.
 */
package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Ends a call-waiting session, normally or on an error.
 */
public class CallWaitingIdRequest implements IReq {

    private final long detailId;
    private final int error;

    /**
     * Private, so callers cannot pass any error value other than the 0 or 1 chosen by the
     * factories.
     */
    private CallWaitingIdRequest(long detailId, int error) {
        this.detailId = detailId;
        this.error = error;
    }
    
    public static CallWaitingIdRequest createNormal(long detailId) {
        return new CallWaitingIdRequest(detailId, 0);
    }
    
    public static CallWaitingIdRequest createError(long detailId) {
        return new CallWaitingIdRequest(detailId, 1);
    }
}
