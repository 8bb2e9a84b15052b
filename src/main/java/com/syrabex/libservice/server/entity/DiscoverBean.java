package com.syrabex.libservice.server.entity;

/**
 * A user of the discover feed, with the video the card plays.
 */
public class DiscoverBean {

    private long userId;
    private String nickname;
    private int sex;
    private String birthday;
    private String country;
    /**
     * The card's picture.
     */
    private String showUrl;
    /**
     * The video the card plays when it is the visible one.
     */
    private String playUrl;
    /**
     * Online state: 1 live, 2 online, 3 busy, other values offline.
     */
    private int state;
    private long charms;
    private long richs;
    /**
     * 1 marks an excellent user.
     */
    private int rate;
    /**
     * The feed's score for the user, sent back in exposure reports.
     */
    private double rating;
    private long bonus;
    private int callVideoPrice;
    /**
     * Percent of the price a call costs (100 = no discount).
     */
    private int callVideoDiscountPercent;
    /**
     * Set on the client when the card was tapped.
     */
    private boolean clickUser;
    /**
     * Set on the client when the user was called from the card.
     */
    private boolean callUser;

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getCharms() {
        return charms;
    }

    public void setCharms(long charms) {
        this.charms = charms;
    }

    public long getRichs() {
        return richs;
    }

    public void setRichs(long richs) {
        this.richs = richs;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public long getBonus() {
        return bonus;
    }

    public void setBonus(long bonus) {
        this.bonus = bonus;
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

    public void setCallVideoDiscountPercent(int callVideoDiscountPercent) {
        this.callVideoDiscountPercent = callVideoDiscountPercent;
    }

    public boolean isClickUser() {
        return clickUser;
    }

    public void setClickUser(boolean clickUser) {
        this.clickUser = clickUser;
    }

    public boolean isCallUser() {
        return callUser;
    }

    public void setCallUser(boolean callUser) {
        this.callUser = callUser;
    }
}
