/*
 * Holds one banner's numeric id, image address and link target; only the id has a setter, so the
 * two strings stay as delivered.
 */
package com.syrabex.libservice.server.entity;

/**
 * A banner of a page.
 */
public class BannerBean {

    private long bannerId;
    private String imageUrl;
    private String hrefLink;

    public long getBannerId() {
        return bannerId;
    }

    public void setBannerId(long bannerId) {
        this.bannerId = bannerId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getHrefLink() {
        return hrefLink;
    }

}
