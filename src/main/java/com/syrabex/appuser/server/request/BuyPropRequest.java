package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Buys or renews a prop by its price id.
 */
public class BuyPropRequest implements IReq {

    private int priceId;

    public BuyPropRequest() {
    }

    public void setPriceId(int priceId) {
        this.priceId = priceId;
    }
}
