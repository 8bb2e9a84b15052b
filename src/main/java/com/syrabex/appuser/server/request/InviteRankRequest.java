/*
 * Names one page of the invite rank by page number and page size, with an optional type.
 */
package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * A page of the invite rank.
 */
public class InviteRankRequest implements IReq {

    private int pageNumber;
    private int pageSize;
    private int type;

    /**
     * With this constructor type keeps its default of 0.
     */
    public InviteRankRequest(int pageNumber, int pageSize) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    public InviteRankRequest(int pageNumber, int pageSize, int type) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.type = type;
    }
}
