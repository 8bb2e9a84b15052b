/*
 * Holds one entry of a ranking list as plain mutable fields, with a getter and setter for each. No
 * method does more than read or write its own field, so values are exactly what was last set, and
 * unset fields keep Java defaults: 0 for numbers, null for strings.
 */
package com.syrabex.applive.server.entiey;

public class AnchorRankingBean {
    private long userId;
    private int sex;
    /**
     * callShowUrl is stored as given; nothing here checks that it is a URL.
     */
    private String callShowUrl;
    private String country;
    private String nickname;
    /**
     * coin and charms are long, so their totals can exceed the int range that rewardValue is
     * limited to.
     */
    private long coin;
    private int rewardValue;
    private long charms;
    /**
     * state is a plain int; this class gives no meaning to its values.
     */
    private int state;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCallShowUrl() {
        return callShowUrl;
    }

    public void setCallShowUrl(String callShowUrl) {
        this.callShowUrl = callShowUrl;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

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

    public int getRewardValue() {
        return rewardValue;
    }

    public void setRewardValue(int rewardValue) {
        this.rewardValue = rewardValue;
    }

    public long getCharms() {
        return charms;
    }

    public void setCharms(long charms) {
        this.charms = charms;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
