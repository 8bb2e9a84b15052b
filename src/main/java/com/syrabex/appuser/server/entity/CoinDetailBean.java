package com.syrabex.appuser.server.entity;

/**
 * One coin record: what it was for, when, the coins and subsidy, and the friend it concerns.
 */
public class CoinDetailBean {

    private String optionName;
    private long createTime;
    private long friendNumber;
    private String friendHeadUrl;
    private String friendNickname;
    private long otherCoin;
    private long coin;

    public String getOptionName() {
        return optionName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getFriendNumber() {
        return friendNumber;
    }

    public String getFriendHeadUrl() {
        return friendHeadUrl;
    }

    public String getFriendNickname() {
        return friendNickname;
    }

    public long getOtherCoin() {
        return otherCoin;
    }

    public long getCoin() {
        return coin;
    }
}
