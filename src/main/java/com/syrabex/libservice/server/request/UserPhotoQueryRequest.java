/*
 * Names whose photos are asked for and which kind; of the two constructors, one leaves type at its
 * default 0 and the other sets it.
 */
package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Asks for a user's photos; type 3 the premium ones.
 */
public class UserPhotoQueryRequest implements IReq {

    private long otherId;
    private int type;

    /**
     * type stays 0 here, the value kept whenever no kind is chosen, so the premium photos (3) need
     * the two-argument constructor.
     */
    public UserPhotoQueryRequest(long otherId) {
        this.otherId = otherId;
    }

    public UserPhotoQueryRequest(long otherId, int type) {
        this.otherId = otherId;
        this.type = type;
    }

    public long getOtherId() {
        return otherId;
    }

    public void setOtherId(long otherId) {
        this.otherId = otherId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
