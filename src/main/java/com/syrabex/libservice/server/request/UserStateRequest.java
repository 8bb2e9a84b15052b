package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

import java.util.List;

/**
 * Asks for the current state of the listed users.
 */
public class UserStateRequest implements IReq {

    private final List<Long> userIds;

    public UserStateRequest(List<Long> userIds) {
        this.userIds = userIds;
    }
}
