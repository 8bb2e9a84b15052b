/*
 * Records one bet: a creation time, a result text, a coin amount and a reward amount, all plain
 * fields.
 */
package com.syrabex.applive.server.entiey;

public class PostBetBean {
    private long createTime;
    /**
     * result is free text; nothing here links it to rewardAmount, so each is set on its own.
     */
    private String result;
    private long coin;
    private long rewardAmount;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public long getCoin() {
        return coin;
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }

    public long getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(long rewardAmount) {
        this.rewardAmount = rewardAmount;
    }
}
