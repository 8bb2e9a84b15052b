/*
 * Builds a login or token-refresh request from a token, with device, app, channel, invite and
 * location details. Both constructors record the token and the device model from Build.MODEL and
 * then pass the object to UserUtil.fillQuickLoginRequest to fill the rest. It mirrors many
 * ConfigRequest fields but stands alone rather than extending it, so a change to one class does
 * not carry over to the other.
 */
package com.syrabex.libservice.server.request;

import android.os.Build;

import com.syrabex.libservice.server.intefaces.IReq;
import com.syrabex.libservice.utils.UserUtil;

/**
 * 类说明：第三方快速登录 或 刷新token
 */

public class QuickLoginRequest implements IReq {

    /**
     * platformModel is set before the filler runs, so the filler can read it, and any model value
     * the filler writes replaces Build.MODEL.
     */
    public QuickLoginRequest(int user_type, String token) {
        this.user_type = user_type;
        this.token = token;
        platformModel = Build.MODEL;
        UserUtil.fillQuickLoginRequest(this);
    }

    /**
     * user_type keeps its initializer value 0, since field initializers run before this body.
     */
    public QuickLoginRequest(String token) {
        this.token = token;
        platformModel = Build.MODEL;
        UserUtil.fillQuickLoginRequest(this);
    }

    private Integer hideLocation;//隐藏定位
    private Long inviteUserId;//推荐人ID
    /**
     * The String build_version and the Integer buildVersion below are separate fields with
     * separate accessors; setting one leaves the other unchanged.
     */
    private String build_version;
    private String downloadChannel;
    private String openinstallKey;//openinstall key
    private String phoneImie;//imei
    private String promotionChannel;// 推广渠道

    private String platformModel;//设备型号
    private int user_type = 0;
    private String token;
    private String appVersion;//应用版本
    private String osVersion;//操作系统版本
    private Integer buildVersion;//build_version

    //应用类型
    private int appType;

    /**
     * No initializer here, so appType stays 0 unless the filler or setAppType assigns it, unlike
     * the 5 preset in PhoneRegisterRequest.
     */
    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    // 当前位置经度
    private Double longitude;

    // 当前位置纬度
    private Double latitude;

    //平台类型
    private int platformType;

    /**
     * Holds the int passed to the two-argument constructor, or 0 from the token-only one.
     */
    public int getUser_type() {
        return user_type;
    }

    public Integer getHideLocation() {
        return hideLocation;
    }

    public Long getInviteUserId() {
        return inviteUserId;
    }

    public String getBuild_version() {
        return build_version;
    }


    public String getDownloadChannel() {
        return downloadChannel;
    }

    public String getOpeninstallKey() {
        return openinstallKey;
    }

    public String getPhoneImie() {
        return phoneImie;
    }

    public String getPromotionChannel() {
        return promotionChannel;
    }


    public String getPlatformModel() {
        return platformModel;
    }

    /**
     * The only value both constructors take from the caller; null is stored as given.
     */
    public String getToken() {
        return token;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public Integer getBuildVersion() {
        return buildVersion;
    }

    /**
     * platformType likewise reads 0 when nothing assigns it.
     */
    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public void setBuildVersion(Integer buildVersion) {
        this.buildVersion = buildVersion;
    }

    public void setHideLocation(Integer hideLocation) {
        this.hideLocation = hideLocation;
    }

    /**
     * Boxed, so an unset longitude reads as null rather than 0.0.
     */
    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setInviteUserId(Long inviteUserId) {
        this.inviteUserId = inviteUserId;
    }

    public void setBuild_version(String build_version) {
        this.build_version = build_version;
    }

    public void setDownloadChannel(String downloadChannel) {
        this.downloadChannel = downloadChannel;
    }

    public void setOpeninstallKey(String openinstallKey) {
        this.openinstallKey = openinstallKey;
    }

    public void setPhoneImie(String phoneImie) {
        this.phoneImie = phoneImie;
    }

    public void setPromotionChannel(String promotionChannel) {
        this.promotionChannel = promotionChannel;
    }

    public void setPlatformModel(String platformModel) {
        this.platformModel = platformModel;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
