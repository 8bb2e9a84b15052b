package com.syrabex.libservice.server.entity;

import java.util.List;

/**
 * A price of a limited-time recharge offer. The fields are public, as the offer adapters read
 * them directly.
 */
public class ActiveRechargePrice {

    public String priceId;
    public double price;
    public long coin;
    public int giveAmount;
    public String discount;
    public int isDefault;
    public int sortNum;
    public int callCardCount;
    public int buyType;
    /** Seconds left of the offer; Integer.MAX_VALUE when it does not end. */
    public long downtime;
    public String maxPrice;
    public ExtendInfo extendInfo;
    public List<RechargePayMethodBean> payMethodList;

    public String getPriceId() {
        return priceId;
    }

    public double getPrice() {
        return price;
    }

    public long getCoin() {
        return coin;
    }

    public void setDowntime(long downtime) {
        this.downtime = downtime;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public List<RechargePayMethodBean> getPayMethodList() {
        return payMethodList;
    }

    /**
     * Extra settings of the offer.
     */
    public static class ExtendInfo {

        private boolean open;

        public boolean isOpen() {
            return open;
        }
    }
}
