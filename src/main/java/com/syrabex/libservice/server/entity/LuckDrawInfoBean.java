package com.syrabex.libservice.server.entity;

/**
 * The user's luck-draw state.
 */
public class LuckDrawInfoBean {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
