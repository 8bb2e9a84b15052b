/*
 * Names the user whose received gifts are asked for; the id is fixed at construction.
 */
package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * The gifts a user received.
 */
public class GiftListDetailRequest implements IReq {

    private long userId;

    public GiftListDetailRequest(long userId) {
        this.userId = userId;
    }
}
