/*
 * Holds one user id, final and set only by the constructor, for the first-recharge offer query; no
 * accessors are exposed.
 */
package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Asks for targetId's first-recharge offer.
 */
public class FirstRechargeUserRequest implements IReq {

    private final long targetId;

    public FirstRechargeUserRequest(long targetId) {
        this.targetId = targetId;
    }
}
