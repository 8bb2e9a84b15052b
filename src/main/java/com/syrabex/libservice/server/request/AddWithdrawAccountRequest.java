package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * A new withdraw account: its method (a withdraw type's name), number and bank.
 */
public class AddWithdrawAccountRequest implements IReq {

    private final String withdrawTypeName;
    private final String cardNum;
    private final String bankCode;

    public AddWithdrawAccountRequest(String withdrawTypeName, String cardNum, String bankCode) {
        this.withdrawTypeName = withdrawTypeName;
        this.cardNum = cardNum;
        this.bankCode = bankCode;
    }
}
