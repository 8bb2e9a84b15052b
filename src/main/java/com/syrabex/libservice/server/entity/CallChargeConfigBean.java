package com.syrabex.libservice.server.entity;

/**
 * A call price level a host may choose: its call type (2 = video), level and price per minute.
 */
public class CallChargeConfigBean {

    private int type;
    private int level;
    private int price;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

}
