/*
 * Holds the price and two int codes for a pay order, all set once by the constructor and final
 * after that; the class has no getters.
 */
package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Creates a third-party pay order for a price.
 */
public class CreateLivPayOrderRequest implements IReq {

    private final String priceId;
    private final int sourceId;
    /**
     * Plain int with no range check, so any value the caller passes is kept as given.
     */
    private final int fromType;

    public CreateLivPayOrderRequest(String priceId, int sourceId, int fromType) {
        this.priceId = priceId;
        this.sourceId = sourceId;
        this.fromType = fromType;
    }
}
