package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * A page of guild members of one list type.
 */
public class GuildUserRequest implements IReq {

    private int type;
    private Long userId;
    private int pageNumber;

    public GuildUserRequest(int type, Long userId, int pageNumber) {
        this.type = type;
        this.userId = userId;
        this.pageNumber = pageNumber;
    }
}
