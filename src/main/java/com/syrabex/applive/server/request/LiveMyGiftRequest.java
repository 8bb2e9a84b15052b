/*
 * Request holding one source type, set after construction through its setter.
 */
package com.syrabex.applive.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

public class LiveMyGiftRequest implements IReq {

    private int sourceType;

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
