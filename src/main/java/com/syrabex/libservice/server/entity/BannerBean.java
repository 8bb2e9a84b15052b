package com.syrabex.libservice.server.entity;

/**
 * A banner of a page.
 */
public class BannerBean {

    private long bannerId;

    public long getBannerId() {
        return bannerId;
    }

    public void setBannerId(long bannerId) {
        this.bannerId = bannerId;
    }

}
