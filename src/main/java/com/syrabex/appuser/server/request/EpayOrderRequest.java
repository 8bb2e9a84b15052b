/*
 * A paging request whose two values are fixed at construction, so each page needs a new object.
 */
package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * A page of e-pay orders.
 */
public class EpayOrderRequest implements IReq {

    private int pageNumber;
    private int pageSize;

    public EpayOrderRequest(int pageNumber, int pageSize) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }
}
