package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Names the withdraw account (by id) to bind as the usual one.
 */
public class CashWithdrawAccountRequest implements IReq {

    private String accountId;

    public CashWithdrawAccountRequest(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
