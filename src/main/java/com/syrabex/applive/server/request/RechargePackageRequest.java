package com.syrabex.applive.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * The recharge package offered in a room of the given source type.
 */
public class RechargePackageRequest implements IReq {

    private int sourceType;

    public RechargePackageRequest(int sourceType) {
        this.sourceType = sourceType;
    }
}
