/*
 * Holds one primitive boolean, so an unset result reads false, the same as a number reported as
 * not registered.
 */
package com.syrabex.libservice.server.result;

/**
 * Whether a phone number is registered.
 */
public class PhoneRegisterResult {

    private boolean booleanResult;

    public boolean isBooleanResult() {
        return booleanResult;
    }

    public void setBooleanResult(boolean booleanResult) {
        this.booleanResult = booleanResult;
    }

}
