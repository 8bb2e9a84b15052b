package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * A page of coin records of a type within a time range.
 */
public class TokenBonusDetailRequest implements IReq {

    private Integer type;
    private String timeRange;
    private int pageNumber;
    private int pageSize;

    public TokenBonusDetailRequest(Integer type, String timeRange, int pageNumber, int pageSize) {
        this.type = type;
        this.timeRange = timeRange;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }
}
