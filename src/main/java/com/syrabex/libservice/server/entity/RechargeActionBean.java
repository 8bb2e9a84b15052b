/*
 * Carries a promotion's type, description, link, time window and reward rate as plain fields. They
 * are read and written through getters and setters, with no validation or derivation.
 */
package com.syrabex.libservice.server.entity;

/**
 * A running recharge promotion.
 */
public class RechargeActionBean {

    private int rechargeActType;
    private String desc;
    private String linkUrl;
    /**
     * Start and end times are kept as strings and never parsed here, so comparing or ordering them
     * is left to the caller.
     */
    private String startTime;
    private String endTime;
    /**
     * The reward rate is text too, so any numeric use needs the caller to parse it first.
     */
    private String rewardRate;

    public int getRechargeActType() {
        return rechargeActType;
    }

    public void setRechargeActType(int rechargeActType) {
        this.rechargeActType = rechargeActType;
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRewardRate() {
        return rewardRate;
    }

    public void setRewardRate(String rewardRate) {
        this.rewardRate = rewardRate;
    }

}
