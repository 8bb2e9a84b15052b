/*
 * Built empty and filled through three setters with no getters; any value left unset stays 0, page
 * number and page size included, and no setter checks its input.
 */
package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * One page of a user's short videos.
 */
public class VideoListRequest implements IReq {

    private long otherId;
    private int pageNumber;
    private int pageSize;

    public void setOtherId(long otherId) {
        this.otherId = otherId;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
