package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Records a visit to another user's home page.
 */
public class VisitorRecordRequest implements IReq {

    private long otherId;

    public VisitorRecordRequest(long otherId) {
        this.otherId = otherId;
    }
}
