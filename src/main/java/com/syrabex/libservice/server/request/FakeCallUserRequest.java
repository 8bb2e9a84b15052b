package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Asks for a user to place a simulated incoming call to userId.
 */
public class FakeCallUserRequest implements IReq {

    private final long userId;

    public FakeCallUserRequest(long userId) {
        this.userId = userId;
    }
}
