package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Creates a DLocal order for a price.
 */
public class CreateDLocalOrderRequest implements IReq {

    private final String priceId;

    public CreateDLocalOrderRequest(String priceId) {
        this.priceId = priceId;
    }
}
