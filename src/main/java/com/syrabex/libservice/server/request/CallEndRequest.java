/*
 * Carries a call id, a from-type value and, optionally, the id of the user who closed the call.
 */
package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

public class CallEndRequest implements IReq {

    private int fromType;

    private Long callId;

    private Long closeUserId;

    /**
     * closeUserId stays null with this form.
     */
    public CallEndRequest(Long callId, int fromType) {
        this.callId = callId;
        this.fromType = fromType;
    }

    public CallEndRequest(Long callId, Long closeUserId, int fromType) {
        this.callId = callId;
        this.closeUserId = closeUserId;
        this.fromType = fromType;
    }
}
