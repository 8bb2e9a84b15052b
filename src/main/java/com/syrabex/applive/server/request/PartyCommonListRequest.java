package com.syrabex.applive.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

public class PartyCommonListRequest implements IReq {

    private int pageNumber;

    private int type;

    public PartyCommonListRequest(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setType(int type) {
        this.type = type;
    }
}
