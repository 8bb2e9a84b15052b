package com.syrabex.applive.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * How long the user was on the mic (type 0) or on camera (type 1) in a party, in seconds.
 */
public class MediaDurationRequest implements IReq {

    private long partyId;

    private int type;

    private long duration;

    public MediaDurationRequest(long partyId, int type, long duration) {
        this.partyId = partyId;
        this.type = type;
        this.duration = duration;
    }
}
