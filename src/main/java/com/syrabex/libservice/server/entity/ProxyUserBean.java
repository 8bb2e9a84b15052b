/*
 * Carries one agent's contact card as plain fields (user id, avatar address, nickname, a WhatsApp
 * contact string and country), each read and written through a getter and setter with no checks.
 */
package com.syrabex.libservice.server.entity;

/**
 * A recharge agent.
 */
public class ProxyUserBean {

    private long userId;
    private String headUrl;
    private String nickName;
    /**
     * Stored as given, with no format check, so a null or empty value reaches readers unchanged.
     */
    private String whatsApp;
    private String country;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getWhatsApp() {
        return whatsApp;
    }

    public void setWhatsApp(String whatsApp) {
        this.whatsApp = whatsApp;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
