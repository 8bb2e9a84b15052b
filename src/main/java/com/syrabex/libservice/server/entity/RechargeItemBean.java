/*
 * Holds one recharge item as plain fields with getters and setters. It covers coin amounts and
 * rewards, text for price, reward rate and discount, a list of pay methods, ordering and default
 * markers, a buy type with a call card count, and an optional MockPicRechargeItemBean. No method
 * computes anything, so each getter returns exactly the value last set, or the Java default.
 */
package com.syrabex.libservice.server.entity;

import java.util.List;

public class RechargeItemBean {
    /**
     * Two int constants, 0 and 1, for code that classifies items; this class does not read them
     * itself.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_DEFAULT = 1;
    /**
     * coin, giveAmount and rewardCoin are long, while originalCoin is an int and tops out at
     * 2,147,483,647.
     */
    private long coin;
    private long giveAmount;

    /**
     * Stored and returned by reference with no copy. It is null until setPayMethodList runs.
     */
    private List<RechargePayMethodBean> payMethodList;

    /**
     * Kept as a String, like rewardRate and discount. The class does no arithmetic on these and
     * keeps whatever formatting was supplied.
     */
    private String price;
    private String rewardRate;
    private long rewardCoin;
    // 原来的金币值
    private int originalCoin;
    private int sortNum;
    /**
     * An int rather than a boolean. getIsDefault returns whatever number was set, and nothing
     * checks that it is 0 or 1.
     */
    private int isDefault;
    private String priceId;

    private String discount;
    private boolean isOnlyOne;

    private int buyType;
    // 通话卡购买数量
    private int callCardCount;

    private MockPicRechargeItemBean mockPicRechargeItemBean;

    public int getBuyType() {
        return buyType;
    }

    public int getCallCardCount() {
        return callCardCount;
    }

    public long getCoin() {
        return coin;
    }

    public String getDiscount() {
        return discount;
    }

    public long getGiveAmount() {
        return giveAmount;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public MockPicRechargeItemBean getMockPicRechargeItemBean() {
        return mockPicRechargeItemBean;
    }

    public int getOriginalCoin() {
        return originalCoin;
    }

    public List<RechargePayMethodBean> getPayMethodList() {
        return payMethodList;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceId() {
        return priceId;
    }

    public long getRewardCoin() {
        return rewardCoin;
    }

    public String getRewardRate() {
        return rewardRate;
    }

    public int getSortNum() {
        return sortNum;
    }

    public boolean isOnlyOne() {
        return isOnlyOne;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public void setCallCardCount(int callCardCount) {
        this.callCardCount = callCardCount;
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setGiveAmount(long giveAmount) {
        this.giveAmount = giveAmount;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setMockPicRechargeItemBean(MockPicRechargeItemBean mockPicRechargeItemBean) {
        this.mockPicRechargeItemBean = mockPicRechargeItemBean;
    }

    public void setOnlyOne(boolean onlyOne) {
        isOnlyOne = onlyOne;
    }

    public void setOriginalCoin(int originalCoin) {
        this.originalCoin = originalCoin;
    }

    public void setPayMethodList(List<RechargePayMethodBean> payMethodList) {
        this.payMethodList = payMethodList;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public void setRewardCoin(long rewardCoin) {
        this.rewardCoin = rewardCoin;
    }

    public void setRewardRate(String rewardRate) {
        this.rewardRate = rewardRate;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }
}
