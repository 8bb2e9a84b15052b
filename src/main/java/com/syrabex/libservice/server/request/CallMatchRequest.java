package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Starts a random match (the match mode) or ends one (the id of the match being ended).
 */
public class CallMatchRequest implements IReq {

    private int matchType;
    private long matchId;

    public CallMatchRequest(int matchType) {
        this.matchType = matchType;
    }

    public CallMatchRequest(long matchId) {
        this.matchId = matchId;
    }
}
