package com.syrabex.libservice.server.result;

/**
 * The customer service user id.
 */
public class ServerUserIdBean {

    private long svcUserId;

    public long getSvcUserId() {
        return svcUserId;
    }
}
