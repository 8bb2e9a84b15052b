package com.syrabex.applive.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * The game box of a user in a party: its state, or taking its reward.
 */
public class GameBoxRequest implements IReq {

    private long userId;

    private long partyId;

    public GameBoxRequest(long userId, long partyId) {
        this.userId = userId;
        this.partyId = partyId;
    }
}
