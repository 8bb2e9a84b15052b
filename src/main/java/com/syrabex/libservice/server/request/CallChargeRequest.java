package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Sets the caller's price and on/off switch for a call type (1 voice, 2 video); the one-argument form only names the type.
 */
public class CallChargeRequest implements IReq {

    private Integer type;
    private Integer enable;
    private int price;

    public CallChargeRequest(Integer type) {
        this.type = type;
    }

    public CallChargeRequest(Integer type, Integer enable, int price) {
        this.type = type;
        this.enable = enable;
        this.price = price;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getEnable() {
        return enable;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
