package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * The weekly tasks of one type.
 */
public class WeeklyTasksRequest implements IReq {

    private int type;

    public WeeklyTasksRequest(int type) {
        this.type = type;
    }
}
