package com.syrabex.appuser.server.result;

/**
 * Result of buying a prop: the backpack entry it went to.
 */
public class PayPropResult {

    private int backpackId;

    public int getBackpackId() {
        return backpackId;
    }
}
