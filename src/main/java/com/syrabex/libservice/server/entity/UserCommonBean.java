/*
 * Holds another user's public card: identity, avatar, sex, birthday, country, audit, wealth and
 * charm scores, call show address, video price with its discount, and online state. Each is read
 * and written through a plain getter and setter, and the class is serializable. Only
 * callVideoDiscountPercent starts from a non-zero default.
 */
package com.syrabex.libservice.server.entity;

import java.io.Serializable;

/**
 * Basic public profile of another user (match results, recommendations).
 */
public class UserCommonBean implements Serializable {

    private long userId;
    private String nickname;
    private String headUrl;
    private int sex;
    /**
     * birthday is a long here, as in RelationBean, but a String in UserBean.
     */
    private long birthday;
    private String country;
    private int audit;
    private long richs;
    private long charms;
    private String callShowUrl;
    /**
     * The listed price. This class never computes the paid amount, but by the discount field's
     * meaning a price of 60 at 50 percent means the caller pays 30.
     */
    private int callVideoPrice;
    /**
     * The percent of the video call price the caller pays (100: no discount).
     */
    private int callVideoDiscountPercent = 100;
    /**
     * 1 online, 2 busy, 3 in a live room; 4 to 6 not callable.
     */
    private int state;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getAudit() {
        return audit;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }

    public long getRichs() {
        return richs;
    }

    public void setRichs(long richs) {
        this.richs = richs;
    }

    public long getCharms() {
        return charms;
    }

    public void setCharms(long charms) {
        this.charms = charms;
    }

    public String getCallShowUrl() {
        return callShowUrl;
    }

    public void setCallShowUrl(String callShowUrl) {
        this.callShowUrl = callShowUrl;
    }

    public int getCallVideoPrice() {
        return callVideoPrice;
    }

    public void setCallVideoPrice(int callVideoPrice) {
        this.callVideoPrice = callVideoPrice;
    }


    public int getCallVideoDiscountPercent() {
        return callVideoDiscountPercent;
    }

    /**
     * Accepts any int with no range check. A bean that never calls this keeps 100, the no-discount
     * value.
     */
    public void setCallVideoDiscountPercent(int callVideoDiscountPercent) {
        this.callVideoDiscountPercent = callVideoDiscountPercent;
    }

    public int getState() {
        return state;
    }

    /**
     * Accepts any int. An unset bean reads 0, which is none of the codes listed on the field.
     */
    public void setState(int state) {
        this.state = state;
    }
}
