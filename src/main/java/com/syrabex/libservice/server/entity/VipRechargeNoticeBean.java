package com.syrabex.libservice.server.entity;

/**
 * The VIP recharge notice: whether to pop it up (1) and what it says.
 */
public class VipRechargeNoticeBean {

    private String desc;
    private String linkUrl;

    private int isShow;
    
    public int isShow() {
        return isShow;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

}
