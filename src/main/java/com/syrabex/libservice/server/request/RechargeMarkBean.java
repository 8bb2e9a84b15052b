/*
 * Records one recharge step as four final values set by the constructor; the class exposes no
 * getters.
 */
package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * A recharge step reported to the server.
 */
public class RechargeMarkBean implements IReq {

    private final String action;
    /**
     * An int flag rather than a boolean, stored as given with no range check.
     */
    private final int notInRechargePage;
    private final String productId;
    private final long trackId;

    public RechargeMarkBean(String action, int notInRechargePage, String productId, long trackId) {
        this.action = action;
        this.notInRechargePage = notInRechargePage;
        this.productId = productId;
        this.trackId = trackId;
    }
}
