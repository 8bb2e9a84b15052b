package com.syrabex.libservice.server.entity;

/**
 * Whether a live room still exists (1 = yes).
 */
public class LiveRoomAliveBean {

    private int existed;

    public int getExisted() {
        return existed;
    }

    public void setExisted(int existed) {
        this.existed = existed;
    }

}
