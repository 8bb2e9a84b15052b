package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * The host's statistics of one week (0 this week, 1 last week, ...).
 */
public class GuideMineRequest implements IReq {

    private int week;

    public GuideMineRequest(int week) {
        this.week = week;
    }
}
