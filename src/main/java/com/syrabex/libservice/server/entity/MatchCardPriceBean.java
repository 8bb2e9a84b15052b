package com.syrabex.libservice.server.entity;

import java.util.List;

/**
 * A match-card offer: its store price, the coins and match cards it gives, and how it can be paid.
 */
public class MatchCardPriceBean {

    private String priceId;
    private String price;
    private int coin;
    private long giveAmount;
    private int callCardCount;
    private int sortNum;
    private int buyType;
    private List<RechargePayMethodBean> payMethodList;
    private ExtendInfo extendInfo;

    public String getPriceId() {
        return priceId;
    }

    public String getPrice() {
        return price;
    }

    public int getCoin() {
        return coin;
    }

    public long getGiveAmount() {
        return giveAmount;
    }

    public int getCallCardCount() {
        return callCardCount;
    }

    public int getSortNum() {
        return sortNum;
    }

    public int getBuyType() {
        return buyType;
    }

    public List<RechargePayMethodBean> getPayMethodList() {
        return payMethodList;
    }

    public ExtendInfo getExtendInfo() {
        return extendInfo;
    }

    /**
     * A discount on the offer: open, and the price before it.
     */
    public static class ExtendInfo {

        private boolean isOpen;
        private String oldPrice;

        public boolean isOpen() {
            return isOpen;
        }

        public String getOldPrice() {
            return oldPrice;
        }
    }
}
