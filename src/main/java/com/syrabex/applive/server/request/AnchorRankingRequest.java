/*
 * Sends one rank type int, set only in the constructor, for a ranking query; the class has no
 * getter.
 */
package com.syrabex.applive.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * rankType: 1 day, 2 month, 3 week.
 */
public class AnchorRankingRequest implements IReq {

    private int rankType;

    public AnchorRankingRequest(int rankType) {
        this.rankType = rankType;
    }
}
