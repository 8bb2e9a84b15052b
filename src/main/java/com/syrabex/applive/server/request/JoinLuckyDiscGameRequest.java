package com.syrabex.applive.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Joins, starts or ends the lucky disc of a room; roomType 2 is a live room.
 */
public class JoinLuckyDiscGameRequest implements IReq {

    private long roomId;

    private int roomType;

    public JoinLuckyDiscGameRequest(long roomId, int roomType) {
        this.roomId = roomId;
        this.roomType = roomType;
    }
}
