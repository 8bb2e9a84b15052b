package com.syrabex.libservice.server.entity;

/**
 * The phone number last used to sign in, kept for the next sign-in page.
 */
public class LoginInfoBean {

    private String countryCode;
    private String phoneNum;

    public LoginInfoBean() {
    }

    public LoginInfoBean(String countryCode, String phoneNum) {
        this.countryCode = countryCode;
        this.phoneNum = phoneNum;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
