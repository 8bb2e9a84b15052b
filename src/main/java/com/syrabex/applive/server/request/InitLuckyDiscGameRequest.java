package com.syrabex.applive.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Opens a lucky disc in a room; roomType 2 is a live room.
 */
public class InitLuckyDiscGameRequest implements IReq {

    private long roomId;

    private int source;

    private int type;

    private int roomType;

    public InitLuckyDiscGameRequest(long roomId, int source, int type, int roomType) {
        this.roomId = roomId;
        this.source = source;
        this.type = type;
        this.roomType = roomType;
    }
}
