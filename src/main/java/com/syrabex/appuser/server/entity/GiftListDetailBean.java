package com.syrabex.appuser.server.entity;

/**
 * A received gift on the user's gift wall: name, count and picture.
 */
public class GiftListDetailBean {

    private String name;
    private int amount;
    private String picUrl;

    public String getName() {
        return name;
    }

    public int getAmount() {
        return amount;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
