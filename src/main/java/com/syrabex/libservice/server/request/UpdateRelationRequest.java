package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Changes the relation of userId to otherId (follow, unfollow, block, unblock) as relationOption
 * says; fromType names where it was done.
 */
public class UpdateRelationRequest implements IReq {

    private long userId;
    private long otherId;
    private int relationOption;
    private int fromType;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getOtherId() {
        return otherId;
    }

    public void setOtherId(long otherId) {
        this.otherId = otherId;
    }

    public int getRelationOption() {
        return relationOption;
    }

    public void setRelationOption(int relationOption) {
        this.relationOption = relationOption;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }
}
