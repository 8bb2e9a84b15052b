package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Registers the device's push token for the signed-in user.
 */
public class SnsRegisterRequest implements IReq {

    private final String token;

    public SnsRegisterRequest(String token) {
        this.token = token;
    }
}
