/*
 * Holds the area code and phone number for registering by phone, with preset app and platform type
 * values.
 */
package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * <p>Description  :根据手机号注册请求参数.</p>
 */
public class PhoneRegisterRequest implements IReq {
    /**
     *  国家区号
     */
    private String areaCode;
    /**
     * 手机号码
     */
    private String phoneNumber;

    //应用类型
    private int appType = 5;
    //平台类型
    private int platformType = 0;

    /**
     * 应用类型
     */
    public int getAppType() {
        // Returns 5 unless changed, and platformType starts at 0; the same two presets appear in
        // BindPhoneRequest and RecoverPwdRequest.
        return appType;
    }

    /**
     * Null until setAreaCode is called, as the class has only the default constructor.
     */
    public String getAreaCode() {
        return areaCode;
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

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }
}
