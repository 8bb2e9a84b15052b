package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Asks whether a live room exists.
 */
public class LiveRoomAliveRequest implements IReq {

    private final long roomId;

    public LiveRoomAliveRequest(long roomId) {
        this.roomId = roomId;
    }
}
