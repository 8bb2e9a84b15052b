package com.syrabex.libservice.server.entity;

import java.util.List;

/**
 * A user of the main lists.
 */
public class MainListBean {

    /**
     * The user's id; 0 for a row that is not a user (a banner).
     */
    private long userId;
    /**
     * The row kind the list adapter picked for this item.
     */
    private int type;
    private String nickname;
    private String headUrl;
    private int sex;
    private String birthday;
    private String country;
    private String callShowUrl;
    /**
     * A live room's preview video.
     */
    private String playUrl;
    /**
     * Online state: 1 live, 2 online, 3 busy, other values offline.
     */
    private int state;
    private boolean offline;
    /**
     * When the user was last active (epoch millis).
     */
    private long lastOperateTime;
    private long richs;
    private UserPropInfoBean userPropInfo;
    private int callVideoPrice;
    /**
     * Percent of the price a call costs (100 = no discount).
     */
    private int callVideoDiscountPercent;
    private boolean showCall;
    private boolean newUser;
    /**
     * 1 marks an excellent user.
     */
    private int rate;
    /**
     * The list's score for the user, sent back in exposure reports.
     */
    private double rating;
    private Extension extension = new Extension();
    /**
     * Non-null for a banner row.
     */
    private List<BannerBean> bannerBeans;
    /**
     * Set on the client when the user's row was tapped.
     */
    private boolean clickUser;
    /**
     * Set on the client when the user was called from the row.
     */
    private boolean callUser;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getCallShowUrl() {
        return callShowUrl;
    }

    public void setCallShowUrl(String callShowUrl) {
        this.callShowUrl = callShowUrl;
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

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public long getLastOperateTime() {
        return lastOperateTime;
    }

    public void setLastOperateTime(long lastOperateTime) {
        this.lastOperateTime = lastOperateTime;
    }

    public long getRichs() {
        return richs;
    }

    public void setRichs(long richs) {
        this.richs = richs;
    }

    public UserPropInfoBean getUserPropInfo() {
        return userPropInfo;
    }

    public void setUserPropInfo(UserPropInfoBean userPropInfo) {
        this.userPropInfo = userPropInfo;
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

    public boolean isShowCall() {
        return showCall;
    }

    public void setShowCall(boolean showCall) {
        this.showCall = showCall;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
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

    public Extension getExtension() {
        return extension;
    }

    public void setExtension(Extension extension) {
        this.extension = extension;
    }

    public List<BannerBean> getBannerBeans() {
        return bannerBeans;
    }

    public void setBannerBeans(List<BannerBean> bannerBeans) {
        this.bannerBeans = bannerBeans;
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

    /**
     * What the list adds about the user's place in it.
     */
    public static class Extension {

        /**
         * The user's place in the recommended ranking; 0 when not ranked.
         */
        private int recommendRank;

        public int getRecommendRank() {
            return recommendRank;
        }

        public void setRecommendRank(int recommendRank) {
            this.recommendRank = recommendRank;
        }
    }
}
