package com.syrabex.libservice.server.entity;

import java.util.List;

/**
 * The user's luck-draw state: draws waiting (status) and the prizes, marked when received.
 */
public class LuckDrawInfoBean {

    private int status;
    private List<LuckDrawObject> list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<LuckDrawObject> getList() {
        return list;
    }
}
