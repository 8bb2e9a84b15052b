package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Asks for the relation details (fans, follows, visitors) of a user.
 */
public class RelationDetailRequest implements IReq {

    private long otherId;

    public long getOtherId() {
        return otherId;
    }

    public void setOtherId(long otherId) {
        this.otherId = otherId;
    }
}
