package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * A withdrawal to the user's usual withdraw account.
 */
public class CashWithDrawRequest implements IReq {

    /** Whole dollars. */
    private final int amount;
    private final long accountId;

    public CashWithDrawRequest(int amount, long accountId) {
        this.amount = amount;
        this.accountId = accountId;
    }
}
