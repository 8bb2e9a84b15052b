/*
 * Holds one user's profile, balances, call settings and account flags as a serializable set of
 * plain fields, most with a getter and setter. Two sets of methods are aliases: getTokenBalance
 * and setTokenBalance read and write rechargeCoin, and getRecharged returns the same flag as
 * isRecharged. The nested LandingPageBean holds landing indices and a recommend type. state,
 * showParty, booleanInviteFirst, booleanOtherBuildVersion and visitor have getters but no setters,
 * so no public method of this class can change them.
 */
package com.syrabex.libservice.server.entity;

import java.io.Serializable;
import java.util.List;
import com.syrabex.libservice.server.impl.bean.CallDiscountCardBean;
import com.syrabex.libservice.server.impl.bean.UserLanguageBean;

/**
 * The signed-in or fetched user's profile, balances and call settings as the server sends them.
 */
public class UserBean implements Serializable {

    /**
     * phoneNumber, unionLeader and callCardCount are declared apart from the rest, but their
     * accessors work the same way.
     */
    private String phoneNumber;
    private int unionLeader;
    private int callCardCount;

    private long userId;
    /**
     * A number separate from userId. Both are longs, and nothing here ties them together.
     */
    private long userNumber;
    private String nickname;
    private String headUrl;
    private int sex;
    /** Online state (as the user state list gives it). */
    private int state;
    /**
     * birthday is a String here, unlike the long birthday of UserCommonBean and RelationBean.
     */
    private String birthday;
    private String country;
    private String areaCode;
    /**
     * audit is a long and auditStatus an int. The two are independent fields and neither is
     * derived from the other.
     */
    private long audit;
    private int auditStatus;
    private int banStatus;
    /**
     * The field is named isNewUser while its accessors are isNewUser and setNewUser. Bean
     * introspection therefore sees a property named newUser, while the field name stays isNewUser.
     */
    private boolean isNewUser;
    private long richs;
    private long charms;
    /**
     * gainCoin and sendGainCoin, like rechargeCoin and sendRechargeCoin, are separate longs.
     * Nothing here sums or compares them.
     */
    private long gainCoin;
    private long sendGainCoin;
    /**
     * Backs both the rechargeCoin and the tokenBalance accessors. For example,
     * setTokenBalance(500) makes getRechargeCoin() return 500.
     */
    private long rechargeCoin;
    private long sendRechargeCoin;
    private long voucherBalance;
    private int remainingCallTimes;
    private int todayFreeCallCount;
    /**
     * Has a getter but no setter, so it stays false unless the field is filled while the object is
     * built.
     */
    private boolean showParty;
    private int morrowFreeCallCount;
    private int callPunishment;
    /**
     * Java serialization of a UserBean also needs each element of this list to be serializable.
     * The list may be null.
     */
    private List<CallDiscountCardBean> callDiscountCard;
    private boolean callVideo;
    private boolean callVoice;
    /**
     * Prices are ints kept apart from the callVideo and callVoice switches. Nothing here ties a
     * price to its switch.
     */
    private int callVideoPrice;
    private int callVoicePrice;
    private String callShowUrl;
    private String playUrl;
    /**
     * Held as a plain, non-transient field, so it is serialized along with the rest of the object.
     */
    private String token;
    /**
     * fans, followers and access are ints whose setters accept any value, negatives included.
     */
    private int fans;
    private int followers;
    private int access;
    /**
     * createTime is a String here, while RelationBean keeps it as a long.
     */
    private String createTime;
    private int allowRechargeType;
    private boolean recharged;
    /**
     * Like visitor, these two flags have only getters here.
     */
    private boolean booleanInviteFirst;
    private boolean booleanOtherBuildVersion;
    private boolean visitor;
    private LandingPageBean landingPage;
    private UserPropInfoBean userPropInfo;
    private List<UserLanguageBean> userMultiLanguage;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(long userNumber) {
        this.userNumber = userNumber;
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

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public long getAudit() {
        return audit;
    }

    public void setAudit(long audit) {
        this.audit = audit;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getBanStatus() {
        return banStatus;
    }

    public void setBanStatus(int banStatus) {
        this.banStatus = banStatus;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    /**
     * Writes the isNewUser field. It is named to match the newUser property that isNewUser reads.
     */
    public void setNewUser(boolean isNewUser) {
        this.isNewUser = isNewUser;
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

    public long getGainCoin() {
        return gainCoin;
    }

    public void setGainCoin(long gainCoin) {
        this.gainCoin = gainCoin;
    }

    public long getSendGainCoin() {
        return sendGainCoin;
    }

    public void setSendGainCoin(long sendGainCoin) {
        this.sendGainCoin = sendGainCoin;
    }

    public long getRechargeCoin() {
        return rechargeCoin;
    }

    public void setRechargeCoin(long rechargeCoin) {
        this.rechargeCoin = rechargeCoin;
    }

    public long getSendRechargeCoin() {
        return sendRechargeCoin;
    }

    public void setSendRechargeCoin(long sendRechargeCoin) {
        this.sendRechargeCoin = sendRechargeCoin;
    }

    /**
     * The coins under the other name the app reads them by: one balance with rechargeCoin.
     */
    public long getTokenBalance() {
        return rechargeCoin;
    }

    /**
     * Writes rechargeCoin and replaces whatever setRechargeCoin stored before. There is no
     * separate token field.
     */
    public void setTokenBalance(long tokenBalance) {
        this.rechargeCoin = tokenBalance;
    }

    public long getVoucherBalance() {
        return voucherBalance;
    }

    public void setVoucherBalance(long voucherBalance) {
        this.voucherBalance = voucherBalance;
    }

    public int getRemainingCallTimes() {
        return remainingCallTimes;
    }

    public void setRemainingCallTimes(int remainingCallTimes) {
        this.remainingCallTimes = remainingCallTimes;
    }

    public int getTodayFreeCallCount() {
        return todayFreeCallCount;
    }

    public void setTodayFreeCallCount(int todayFreeCallCount) {
        this.todayFreeCallCount = todayFreeCallCount;
    }

    /**
     * Free calls the user gets tomorrow.
     */
    public int getMorrowFreeCallCount() {
        return morrowFreeCallCount;
    }

    /**
     * Whether the party tab is shown to the user.
     */
    public boolean isShowParty() {
        return showParty;
    }

    public void setMorrowFreeCallCount(int morrowFreeCallCount) {
        this.morrowFreeCallCount = morrowFreeCallCount;
    }

    /**
     * Calls the user missed or refused, counted toward the punishment threshold.
     */
    public int getCallPunishment() {
        return callPunishment;
    }

    public void setCallPunishment(int callPunishment) {
        this.callPunishment = callPunishment;
    }

    public List<CallDiscountCardBean> getCallDiscountCard() {
        return callDiscountCard;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getCallDiscountCard.
     */
    public void setCallDiscountCard(List<CallDiscountCardBean> callDiscountCard) {
        this.callDiscountCard = callDiscountCard;
    }

    public boolean isCallVideo() {
        return callVideo;
    }

    public void setCallVideo(boolean callVideo) {
        this.callVideo = callVideo;
    }

    public boolean isCallVoice() {
        return callVoice;
    }

    public void setCallVoice(boolean callVoice) {
        this.callVoice = callVoice;
    }

    public int getCallVideoPrice() {
        return callVideoPrice;
    }

    public void setCallVideoPrice(int callVideoPrice) {
        this.callVideoPrice = callVideoPrice;
    }

    public int getCallVoicePrice() {
        return callVoicePrice;
    }

    public void setCallVoicePrice(int callVoicePrice) {
        this.callVoicePrice = callVoicePrice;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public int getAccess() {
        return access;
    }

    public void setAccess(int access) {
        this.access = access;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getAllowRechargeType() {
        return allowRechargeType;
    }

    public void setAllowRechargeType(int allowRechargeType) {
        this.allowRechargeType = allowRechargeType;
    }

    /** The other user's first invitation to recharge has been used. */
    public boolean isBooleanInviteFirst() {
        return booleanInviteFirst;
    }

    /** The other user's app version is older than this one. */
    public boolean isBooleanOtherBuildVersion() {
        return booleanOtherBuildVersion;
    }

    /**
     * No setter exists in this class, so it reads 0 until the field is filled while the object is
     * built.
     */
    public int getState() {
        return state;
    }

    public boolean isRecharged() {
        return recharged;
    }

    public void setRecharged(boolean recharged) {
        this.recharged = recharged;
    }

    public LandingPageBean getLandingPage() {
        return landingPage;
    }

    public void setLandingPage(LandingPageBean landingPage) {
        this.landingPage = landingPage;
    }

    public UserPropInfoBean getUserPropInfo() {
        return userPropInfo;
    }

    public void setUserPropInfo(UserPropInfoBean userPropInfo) {
        this.userPropInfo = userPropInfo;
    }

    public List<UserLanguageBean> getUserMultiLanguage() {
        return userMultiLanguage;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getUserMultiLanguage.
     */
    public void setUserMultiLanguage(List<UserLanguageBean> userMultiLanguage) {
        this.userMultiLanguage = userMultiLanguage;
    }

    /**
     * Serializable so that it travels with a UserBean when the outer object is serialized.
     * firstIndex and secondIndex start at 0 and recommendType at null.
     */
    public static class LandingPageBean implements Serializable {

        private int firstIndex;
        private int secondIndex;
        private String recommendType;

        public int getFirstIndex() {
            return firstIndex;
        }

        public void setFirstIndex(int firstIndex) {
            this.firstIndex = firstIndex;
        }

        public int getSecondIndex() {
            return secondIndex;
        }

        public void setSecondIndex(int secondIndex) {
            this.secondIndex = secondIndex;
        }

        public String getRecommendType() {
            return recommendType;
        }

        public void setRecommendType(String recommendType) {
            this.recommendType = recommendType;
        }

    }

    /**
     * Another name for isRecharged.
     */
    public boolean getRecharged() {
        return recharged;
    }

    /**
     * A guest account, not yet registered.
     */
    public boolean isVisitor() {
        return visitor;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getUnionLeader() {
        return unionLeader;
    }

    public void setUnionLeader(int unionLeader) {
        this.unionLeader = unionLeader;
    }

    /**
     * An int count separate from the callDiscountCard list. Nothing here keeps it equal to that
     * list's size.
     */
    public int getCallCardCount() {
        return callCardCount;
    }

    public void setCallCardCount(int callCardCount) {
        this.callCardCount = callCardCount;
    }
}
