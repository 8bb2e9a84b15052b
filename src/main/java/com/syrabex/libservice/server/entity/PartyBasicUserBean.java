/*
 * Holds the basic profile data of a party user: ids, birthday, charm and wealth counters, sex,
 * audit code and several string fields. It can be shallow-cloned, copied from another instance, or
 * reset to zeros and empty strings. Subclasses add chat-specific fields and may override from.
 */
package com.syrabex.libservice.server.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class PartyBasicUserBean implements Cloneable, Serializable {

    protected long userId;
    protected long userNumber;
    protected long birthday;
    protected long charms;
    protected long richs;
    protected int sex;
    protected int audit;
    protected String nickname;
    protected String country;
    protected String headUrl;
    protected String avatarFrame;
    protected String medal;
    protected String car;
    protected String linkUrl;
    protected String carFloat;

    @Override
    public @NonNull
    Object clone() {
        // Object.clone copies every field shallowly and keeps the runtime class, so cloning a
        // subclass returns that subclass, with references such as otherUser or lists shared
        // between both copies.
        PartyBasicUserBean bean = null;
        try {
            bean = (PartyBasicUserBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Because the class implements Cloneable, super.clone does not throw here, and the
        // fallback to an empty bean is not reached.
        return bean == null ? new PartyBasicUserBean() : bean;
    }

    public void from(PartyBasicUserBean bean) {
        // A null source leaves this object unchanged. Reading through getters means that a
        // subclass overriding a getter changes what gets copied.
        if (bean == null) return;
        userId = bean.getUserId();
        userNumber = bean.getUserNumber();
        birthday = bean.getBirthday();
        richs = bean.getRichs();
        charms = bean.getCharms();
        sex = bean.getSex();
        audit = bean.getAudit();
        nickname = bean.getNickname();
        country = bean.getCountry();
        headUrl = bean.getHeadUrl();
        avatarFrame = bean.getAvatarFrame();
        medal = bean.getMedal();
        car = bean.getCar();
        linkUrl = bean.getLinkUrl();
        carFloat = bean.getCarFloat();
    }

    /**
     * Sets strings to "" rather than null, so after reset the getters return empty strings,
     * whereas a freshly constructed bean returns null for the same fields.
     */
    public void reset() {
        userId = 0;
        userNumber = 0;
        birthday = 0;
        richs = 0;
        charms = 0;
        sex = 0;
        audit = 0;
        nickname = "";
        country = "";
        headUrl = "";
        avatarFrame = "";
        medal = "";
        car = "";
        linkUrl = "";
        carFloat = "";
    }

    public int getAudit() {
        return audit;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getCar() {
        return car;
    }

    public String getCarFloat() {
        return carFloat;
    }

    public long getCharms() {
        return charms;
    }

    public String getCountry() {
        return country;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getMedal() {
        return medal;
    }

    public String getNickname() {
        return nickname;
    }

    public long getRichs() {
        return richs;
    }

    public int getSex() {
        return sex;
    }

    public long getUserId() {
        return userId;
    }

    public long getUserNumber() {
        return userNumber;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }

    public void setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public void setCarFloat(String carFloat) {
        this.carFloat = carFloat;
    }

    public void setCharms(long charms) {
        this.charms = charms;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRichs(long richs) {
        this.richs = richs;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserNumber(long userNumber) {
        this.userNumber = userNumber;
    }
}
