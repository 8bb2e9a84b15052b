package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * The income report of one month.
 */
public class IncomesRequest implements IReq {

    private String month;

    public IncomesRequest(String month) {
        this.month = month;
    }
}
