/*
 * Holds the area code, new password, phone number and verification code for resetting a password,
 * with preset app and platform type values.
 */
package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * <p>Description  :修改密码请求参数.</p>
 */
public class RecoverPwdRequest implements IReq {

    /**
     * Leaves all four strings null for the setters to fill.
     */
    public RecoverPwdRequest() {
    }

    /**
     * Takes password second and phone number third, unlike BindPhoneRequest's order of phone
     * number, verification code, password; all are strings, so a call written for the other order
     * compiles and swaps the values silently.
     */
    public RecoverPwdRequest(String areaCode, String password, String phoneNumber, String verifyCode) {
        this.areaCode = areaCode;
        this.password = password;
        this.phoneNumber = phoneNumber;
        this.verifyCode = verifyCode;
    }

    /**
     * 国家区号
     */
    private String areaCode;
    /**
     * 密码
     */
    private String password;
    /**
     * 手机号码
     */
    private String phoneNumber;
    /**
     * 验证码
     */
    private String verifyCode;

    //应用类型
    private int appType = 5;
    //平台类型
    private int platformType = 0;

    /**
     * 应用类型
     */
    public int getAppType() {
        // Returns 5 unless setAppType changed it, and getPlatformType returns 0 on the same terms.
        return appType;
    }

    public String getAreaCode() {
        return areaCode;
    }

    /**
     * 密码
     */
    public String getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * 平台类型
     */
    public int getPlatformType() {
        return platformType;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
