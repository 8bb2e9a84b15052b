package com.syrabex.appuser.server.entity;

/**
 * A row of the invite rank: coins earned, head, time and name.
 */
public class InviteRankBean {

    private long otherCoin;
    private long coin;
    private String headUrl;
    private long createTime;
    private String nickName;

    public long getOtherCoin() {
        return otherCoin;
    }

    public long getCoin() {
        return coin;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getNickName() {
        return nickName;
    }
}
