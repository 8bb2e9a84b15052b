/*
 * A plain mutable holder: each field has a getter and a setter, and nothing is checked or derived.
 */
package com.syrabex.appuser.server.entity;

/**
 * One reward earned by inviting: from whom, how many coins, when.
 */
public class InvitationIncomeBean {

    private String nickname;

    /**
     * Coins as a long; the value is 0 until set.
     */
    private long coin;

    /**
     * Creation time as a raw long, stored unconverted.
     */
    private long createTime;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getCoin() {
        return coin;
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
