package com.syrabex.applive.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * The user's camera in a party turned on or off.
 */
public class PartyMediaStateRequest implements IReq {

    private long partyId;

    private boolean videoEnabled;

    public PartyMediaStateRequest(long partyId, boolean videoEnabled) {
        this.partyId = partyId;
        this.videoEnabled = videoEnabled;
    }
}
