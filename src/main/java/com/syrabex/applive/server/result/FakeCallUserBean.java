/*
 * Plain holder for one user's call details: an id, a nickname, head and call-show addresses, a
 * country, a sex code and a birthday string. Every field is private and is reached only through
 * its matching getter and setter. The class has no logic, so each value stays at its default
 * (zero, or null for strings) until it is set.
 */
package com.syrabex.applive.server.result;

public class FakeCallUserBean {
    private long userId;
    private String nickname;
    private String headUrl;
    private String callShowUrl;
    private String country;
    private int sex;
    private String birthday;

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
}
