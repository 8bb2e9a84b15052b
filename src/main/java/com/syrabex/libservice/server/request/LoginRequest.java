/*
 * Extends ConfigRequest with a login form and device model for a login call. Its constructor runs
 * ConfigRequest's filler first and then UserUtil.fillLoginRequest, so the login filler sees and
 * may overwrite what the config filler stored.
 */
package com.syrabex.libservice.server.request;

import com.syrabex.libservice.utils.UserUtil;

/**
 * <p>Description  :用户登录请求参数.</p>
 */
public class LoginRequest extends ConfigRequest {

    /**
     * 访客
     */
    public static final int TYPE_VISITOR = 0;
    /**
     * 注册登录
     */
    public static final int TYPE_SIGN_UP = 1;
    /**
     * 普通登录
     */
    public static final int TYPE_NORMAL = 2;


    public LoginRequest() {
        UserUtil.fillLoginRequest(this);
    }

    /**
     * 设备唯一标识
     */
    private String deviceId;
    /**
     * 推荐人id
     */
    private Long inviteUserId;
    /**
     * 登录形式  0:游客  1:注册  2:正常登录
     */
    private Integer loginForm;
    /**
     * openinstall key
     */
    private String openinstallKey;
    /**
     * 设备型号
     */
    private String platformModel;

    /**
     * 设备唯一标识
     */
    @Override
    public String getDeviceId() {
        // Reads this class's own deviceId, which hides the private field of the same name in
        // ConfigRequest; the overridden setters below write here too, so the superclass copy is
        // left untouched through this type.
        return deviceId;
    }

    /**
     * 推荐人id
     */
    @Override
    public Long getInviteUserId() {
        return inviteUserId;
    }

    /**
     * 登录形式
     * @see LoginRequest#TYPE_VISITOR
     * @see LoginRequest#TYPE_SIGN_UP
     * @see LoginRequest#TYPE_NORMAL
     */
    public Integer getLoginForm() {
        // Holds TYPE_VISITOR (0), TYPE_SIGN_UP (1) or TYPE_NORMAL (2) per the field comment; null
        // until a filler or caller sets it.
        return loginForm;
    }

    /**
     * openinstall key
     */
    @Override
    public String getOpeninstallKey() {
        return openinstallKey;
    }

    public String getPlatformModel() {
        return platformModel;
    }

    @Override
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void setInviteUserId(Long inviteUserId) {
        this.inviteUserId = inviteUserId;
    }

    public void setLoginForm(Integer loginForm) {
        this.loginForm = loginForm;
    }

    @Override
    public void setOpeninstallKey(String openinstallKey) {
        this.openinstallKey = openinstallKey;
    }

    public void setPlatformModel(String platformModel) {
        this.platformModel = platformModel;
    }

}
