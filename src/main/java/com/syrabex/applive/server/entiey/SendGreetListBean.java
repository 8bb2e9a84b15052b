/*
 * Holds one user in a list of greeting targets, all through plain accessors: profile fields (id,
 * sex, birthday, nickname, country, head URL), prop info and a send flag.
 */
package com.syrabex.applive.server.entiey;

import com.syrabex.libservice.server.entity.UserPropInfoBean;

public class SendGreetListBean {
    private long userId;
    /**
     * setSend changes this object in place, so any list holding it sees the new value.
     */
    private boolean send;
    private int sex;
    /**
     * birthday is kept as a string; its format isn't checked here, and a caller must parse it to
     * use it as a date.
     */
    private String birthday;
    private String nickname;
    private String country;
    private String headUrl;
    /**
     * userPropInfo is stored by reference and stays null if never set.
     */
    private UserPropInfoBean userPropInfo;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean isSend() {
        return send;
    }

    public void setSend(boolean send) {
        this.send = send;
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public UserPropInfoBean getUserPropInfo() {
        return userPropInfo;
    }

    public void setUserPropInfo(UserPropInfoBean userPropInfo) {
        this.userPropInfo = userPropInfo;
    }
}
