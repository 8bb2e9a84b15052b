/*
 * Describes one entry of a relation list. It holds the other user's card fields (id, nickname,
 * avatar, sex, birthday, country, audit, prop info) plus the relation's type, a call flag and two
 * timestamps. Every field is a plain value with a getter and setter, and nothing is computed or
 * checked.
 */
package com.syrabex.libservice.server.entity;

/**
 * A user in a relation list (fans, follows, visitors, blacklist): the user's card and the relation itself.
 */
public class RelationBean {

    private long userId;
    private String nickname;
    private String headUrl;
    private int sex;
    /**
     * Birthday is a long here, while UserBean keeps it as a String, so code moving values between
     * the two must convert.
     */
    private long birthday;
    private String country;
    private int audit;
    /**
     * Null until set. The getter returns the same object it holds, so changes made through it show
     * in this bean.
     */
    private UserPropInfoBean userPropInfo;
    /**
     * An int code whose values this class neither defines nor checks.
     */
    private int relationType;
    /**
     * An int rather than a boolean, so callers compare it with a code instead of testing it as
     * true or false.
     */
    private int inCall;
    /**
     * accessTime and createTime are plain longs whose unit this class does not fix.
     */
    private long accessTime;
    private long createTime;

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

    public UserPropInfoBean getUserPropInfo() {
        return userPropInfo;
    }

    public void setUserPropInfo(UserPropInfoBean userPropInfo) {
        this.userPropInfo = userPropInfo;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public int getInCall() {
        return inCall;
    }

    public void setInCall(int inCall) {
        this.inCall = inCall;
    }

    public long getAccessTime() {
        return accessTime;
    }

    public void setAccessTime(long accessTime) {
        this.accessTime = accessTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
