package com.syrabex.applive.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Asks for the newcomer's gift reward in a party.
 */
public class GiftGuideRequest implements IReq {

    private long partyId;

    public GiftGuideRequest(long partyId) {
        this.partyId = partyId;
    }
}
