package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Clears a badge of the user's pages, by its type.
 */
public class BadgeRemoveRequest implements IReq {

    private final int badgeType;

    public BadgeRemoveRequest(int badgeType) {
        this.badgeType = badgeType;
    }
}
