package com.syrabex.libservice.server.entity;

/**
 * The channels the app was installed from. The channel written into the package names both the
 * download and the promotion channel; without one both are empty.
 */
public class ChannelBean {

    private String downloadChannel = "";
    private String promotionChannel = "";

    public ChannelBean() {
    }

    public ChannelBean(String channel) {
        this.downloadChannel = channel;
        this.promotionChannel = channel;
    }

    public String getDownloadChannel() {
        return downloadChannel;
    }

    public String getPromotionChannel() {
        return promotionChannel;
    }
}
