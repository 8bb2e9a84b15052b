package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * A page of guild members of one list type (1 this week, 2 the week before), counted over the
 * whole week or over one day of it (time: the day's start in ms, null for the whole week).
 */
public class GuildUserRequest implements IReq {

    private int type;
    private Long time;
    private int pageNumber;

    public GuildUserRequest(int type, Long time, int pageNumber) {
        this.type = type;
        this.time = time;
        this.pageNumber = pageNumber;
    }
}
