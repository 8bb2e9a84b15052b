package com.syrabex.libbase.base.exceptions;

/**
 * The balance is too low for the operation.
 */
public class BalanceException extends ServerException {

    /**
     * The code of an insufficient balance.
     */
    public static final int CODE = 32768;

    public BalanceException(String message) {
        super(CODE, message);
    }
}
