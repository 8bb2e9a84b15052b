/*
 * Builds the body of a sign-up or login request. Each constructor fills the fields for one login
 * form (token, phone with or without area code, third-party account with or without secret, or
 * quick login), then calls setChannel, and last of all passes the finished object to
 * UserUtil.fillConfigRequest. Language and invite values come from field initializers, so they are
 * read when the object is created, before any constructor body runs. The LOGIN_* constants are the
 * values of loginForm, and the LOGIN_TYPE_* constants are the values of loginType.
 */
package com.syrabex.libservice.server.request;

import android.os.Build;

import com.syrabex.libbase.utils.LanguageUtil;
import com.syrabex.libservice.ui.activity.LoginActivity;
import com.syrabex.libservice.utils.UserUtil;

/**
 * Extends ConfigRequest, whose setDownloadChannel and setPromotionChannel are used by setChannel.
 * Field initializers copy LoginActivity.sInviteCode into both inviteId and inviteCode, so both
 * hold the same value until a setter changes one.
 */
public class SignUpRequest extends ConfigRequest {

    /*游客登录*/
    public static final int LOGIN_VISITOR = 0;
    /*注册*/
    public static final int LOGIN_REGISTER = 1;
    /*普通登录*/
    public static final int LOGIN_NORMAL = 2;
    /*api登录*/
    public static final int LOGIN_API = 3;
    /*授权*/
    public static final int LOGIN_AUTH = 4;
    /*极速登录*/
    public static final int LOGIN_QUICK = 5;


    /*手机注册*/
    public static final int LOGIN_TYPE_PHONE = 0;
    /*twitter注册*/
    public static final int LOGIN_TYPE_TWITTER = 1;
    /*facebook注册*/
    public static final int LOGIN_TYPE_FACEBOOK = 2;
    /*Google注册*/
    public static final int LOGIN_TYPE_GOOGLE = 3;


    /**
     * 0游客(需扩展参数)
     * 1手机号注册
     * 2手机号登录
     * 3api登录
     * 4授权
     */
    private Integer loginForm;

    /**
     * 手机号(需扩展参数)
     */
    private String phoneNumber;

    /**
     * 区域码，例如：+1,86
     */
    private String areaCode;

    /**
     * 密码(需扩展参数)
     */
    private String password;

    /**
     * 0手机注册(需扩展参数)
     * 1推特注册
     * 2 facebook 注册
     * 3 google 注册
     */
    private Integer loginType;

    /**
     * 邀请码
     */
    private String inviterCode;

    /**
     * 验证码
     */
    private String verifyCode;

    /**
     * 授权码
     */
    private String authCode;

    /**
     * token
     */
    private String token;

    /**
     * TW/FB/google Id
     */
    private String apiId;

    /**
     * oauth_token
     */
    private String apiToken;

    /**
     * oauth_secret
     */
    private String apiSecret;

    /**
     * 语言
     */
    private String languageHabits = LanguageUtil.getCurrentLanguage();

    /**
     * 邀请人的应用内ID,跳转过来的带入，叫id
     */
    private String inviteId = LoginActivity.sInviteCode;

    /**
     * 邀请码，跳转过来的带入，叫code
     */
    private String inviteCode = LoginActivity.sInviteCode;

    /**
     * 手机型号
     */
    private String platformModel;

    /**
     * 设备ID信息的json
     */
    private String deviceIdReqJson;

    /**
     * 首次安装是什么渠道下载
     */
    @Deprecated
    private String firstDownloadChannel;

    /**
     * token注册
     */
    public SignUpRequest(String token) {
        // Token registration leaves loginForm and loginType null, so only the token plus the
        // channel and config fields are set.
        this.token = token;
        // Passes 2 rather than 1, so firstDownloadChannel stays unset for token sign-up.
        setChannel(2);
        UserUtil.fillConfigRequest(this);
    }

    /**
     * Stamps fixed channel values and the device model from Build.MODEL; every constructor calls
     * it before fillConfigRequest.
     */
    private void setChannel(Integer form) {
        // Only form 1, the LOGIN_REGISTER value, records firstDownloadChannel. Form is unboxed
        // here, so a null form throws NullPointerException.
        if (form == 1) {
            setFirstDownloadChannel("test");
        }
        setDownloadChannel("test");
        setPlatformModel(Build.MODEL);
        setPromotionChannel("test");
    }

    /**
     * 游客登录注册
     *
     * @param form 1 注册 0 游客 2 登录
     */
    public SignUpRequest(Integer form, String phoneNumber, String password) {
        // loginType is forced to 0, the phone type, and verifyCode is filled with a constant, so
        // callers supply only the form and credentials.
        this.loginForm = form;
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.verifyCode = "aaaa";
        this.loginType = 0;
        setChannel(form);
        // fillConfigRequest is called last, so it receives the object with every field this
        // constructor sets.
        UserUtil.fillConfigRequest(this);
    }

    /**
     * 游客登录注册
     *
     * @param form 1 注册 0 游客 2 登录
     */
    public SignUpRequest(Integer form, String phoneNumber, String areaCode, String password) {
        // Same as the previous constructor, but also stores areaCode.
        this.loginForm = form;
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.verifyCode = "aaaa";
        this.loginType = 0;
        this.areaCode = areaCode;
        setChannel(form);
        UserUtil.fillConfigRequest(this);
    }

    /* loginType
    *
    * 0手机注册(需扩展参数)
    * 1推特注册
    * 2 facebook 注册
    * 3 google 注册
    */
    public SignUpRequest(Integer form, String id, String token, Integer loginType) {
        // Third-party sign-in stores the account id in apiId and the provider token in apiToken.
        // Phone number and password are set to empty strings rather than left null, and loginType
        // takes one of the LOGIN_TYPE_* values.
        this.loginForm = form;
        this.phoneNumber = "";
        this.password = "";
        this.verifyCode = "aaaa";
        this.loginType = loginType;
        this.apiId = id;
        this.apiToken = token;
        setChannel(form);
        UserUtil.fillConfigRequest(this);
    }

    /* 推特登录 请求
    *
    * 0手机注册(需扩展参数)
    * 1推特注册
    * 2 facebook 注册
    * 3 google 注册
    */
    public SignUpRequest(Integer form, String id, String token, String secret, Integer loginType) {
        // Same as the previous constructor, with the extra secret stored in apiSecret for a
        // provider that also issues one.
        this.loginForm = form;
        this.phoneNumber = "";
        this.password = "";
        this.verifyCode = "aaaa";
        this.loginType = loginType;
        this.apiId = id;
        this.apiToken = token;
        this.apiSecret = secret;
        setChannel(form);
        UserUtil.fillConfigRequest(this);
    }

    /**
     * 极速登录
     */
    public SignUpRequest(int form) {
        // Takes a primitive int, so a call such as new SignUpRequest(LOGIN_QUICK) resolves here
        // and not to the String token constructor. Phone number, password, verifyCode and
        // loginType stay null.
        this.loginForm = form;
        setChannel(form);
        UserUtil.fillConfigRequest(this);
    }

    public String getApiId() {
        return apiId;
    }

    public String getApiSecret() {
        return apiSecret;
    }

    public String getApiToken() {
        return apiToken;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getDeviceIdReqJson() {
        return deviceIdReqJson;
    }

    public String getFirstDownloadChannel() {
        return firstDownloadChannel;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getInviteId() {
        return inviteId;
    }

    public String getInviterCode() {
        return inviterCode;
    }

    public String getLanguageHabits() {
        return languageHabits;
    }

    public Integer getLoginForm() {
        return loginForm;
    }

    public Integer getLoginType() {
        return loginType;
    }

    public String getPassword() {
        return password;
    }

    public String getPlatformModel() {
        return platformModel;
    }

    public String getToken() {
        return token;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getphoneNumber() {
        return phoneNumber;
    }

    public void setApiId(String apiId) {
        this.apiId = apiId;
    }

    public void setApiSecret(String apiSecret) {
        this.apiSecret = apiSecret;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setDeviceIdReqJson(String deviceIdReqJson) {
        this.deviceIdReqJson = deviceIdReqJson;
    }

    public void setFirstDownloadChannel(String firstDownloadChannel) {
        this.firstDownloadChannel = firstDownloadChannel;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public void setInviterCode(String inviterCode) {
        this.inviterCode = inviterCode;
    }

    public void setLanguageHabits(String languageHabits) {
        this.languageHabits = languageHabits;
    }

    public void setLoginForm(Integer loginForm) {
        this.loginForm = loginForm;
    }

    public void setLoginType(Integer loginType) {
        this.loginType = loginType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlatformModel(String platformModel) {
        this.platformModel = platformModel;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setphoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Includes every field of this class except platformModel and firstDownloadChannel. It does
     * not call super.toString, so no ConfigRequest fields appear.
     */
    @Override
    public String toString() {
        return "SignUpRequest{" +
                "loginForm=" + loginForm +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", password='" + password + '\'' +
                ", loginType=" + loginType +
                ", inviterCode='" + inviterCode + '\'' +
                ", verifyCode='" + verifyCode + '\'' +
                ", authCode='" + authCode + '\'' +
                ", token='" + token + '\'' +
                ", apiId='" + apiId + '\'' +
                ", apiToken='" + apiToken + '\'' +
                ", apiSecret='" + apiSecret + '\'' +
                ", languageHabits='" + languageHabits + '\'' +
                ", inviteId='" + inviteId + '\'' +
                ", inviteCode='" + inviteCode + '\'' +
                ", deviceIdReqJson='" + deviceIdReqJson + '\'' +
                '}';
    }
}
