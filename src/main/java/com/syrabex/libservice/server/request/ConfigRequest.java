/*
 * Collects app, platform, device, location and channel details into one request object, which
 * LoginRequest extends. The no-argument constructor passes the new object to
 * UserUtil.fillConfigRequest to populate it, while the three-argument constructor sets only the
 * app type, platform type and download channel and leaves everything else null. The remaining
 * members are plain accessors plus a toString covering part of the fields.
 */
package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;
import com.syrabex.libservice.utils.UserUtil;

/**
 * <p>Description  :配置信息请求参数.</p>
 */
public class ConfigRequest implements IReq {

    public ConfigRequest() {
        // Runs inside the superclass constructor for every subclass too, before the subclass's own
        // constructor body; any overridable setter the filler calls on a LoginRequest therefore
        // reaches the LoginRequest override, and since LoginRequest's fields have no initializers,
        // values stored during this call are not reset afterwards.
        UserUtil.fillConfigRequest(this);
    }

    /**
     * Skips UserUtil entirely, so device, location, channel and invite fields stay null; e.g. new
     * ConfigRequest(5, 0, "x") holds only those three values.
     */
    public ConfigRequest(Integer appType, Integer platformType,String downloadChannel) {
        this.appType = appType;
        this.platformType = platformType;
        this.downloadChannel = downloadChannel;
    }

    /**
     * 应用类型
     */
    private Integer appType;
    /**
     * 平台类型
     */
    private Integer platformType;
    /**
     * imei
     */
    private String phoneImie;
    /**
     * 应用名
     */
    private String appName;
    /**
     * 应用版本
     */
    private String appVersion;
    /**
     * 操作系统版本
     */
    private String osVersion;
    /**
     * Integer build number kept apart from the string appVersion; toString omits it.
     */
    private Integer buildVersion;
    /**
     * 设备唯一标识
     */
    private String deviceId;
    /**
     * 隐藏定位
     */
    private Integer hideLocation;
    /**
     * 经度
     */
    private Double longitude;
    /**
     * 纬度
     */
    private Double latitude;
    /**
     * 下载渠道
     */
    private String downloadChannel;
    /**
     * 推广渠道
     */
    private String promotionChannel;
    /**
     * 推荐人id
     */
    private Long inviteUserId;

    /**
     * openinstall
     */
    private String openinstallKey;

    public String getAppName() {
        return appName;
    }

    /**
     * 应用类型
     */
    public Integer getAppType() {
        // Returns null when neither constructor path set a value, since every numeric field here
        // is boxed.
        return appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public Integer getBuildVersion() {
        return buildVersion;
    }

    /**
     * 设备唯一标识
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * 下载渠道
     */
    public String getDownloadChannel() {
        return downloadChannel;
    }

    /**
     * 隐藏定位
     */
    public Integer getHideLocation() {
        return hideLocation;
    }

    /**
     * 纬度
     */
    public Double getLatitude() {
        return latitude;
    }

    /**
     * 经度
     */
    public Double getLongitude() {
        return longitude;
    }

    /**
     * openinstall
     */
    public String getOpeninstallKey() {
        return openinstallKey;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPhoneImie() {
        return phoneImie;
    }

    /**
     * 平台类型
     */
    public Integer getPlatformType() {
        return platformType;
    }

    /**
     * 推广渠道
     */
    public String getPromotionChannel() {
        return promotionChannel;
    }

    /**
     * LoginRequest overrides this getter and its setter with its own field, so on a LoginRequest
     * this class's inviteUserId is not reached through them.
     */
    public Long getInviteUserId() {
        return inviteUserId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBuildVersion(Integer buildVersion) {
        this.buildVersion = buildVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDownloadChannel(String downloadChannel) {
        this.downloadChannel = downloadChannel;
    }

    public void setHideLocation(Integer hideLocation) {
        this.hideLocation = hideLocation;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setOpeninstallKey(String openinstallKey) {
        this.openinstallKey = openinstallKey;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPhoneImie(String phoneImie) {
        this.phoneImie = phoneImie;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }

    public void setPromotionChannel(String promotionChannel) {
        this.promotionChannel = promotionChannel;
    }


    public void setInviteUserId(Long inviteUserId) {
        this.inviteUserId = inviteUserId;
    }

    @Override
    public String toString() {
        // Lists only part of the state: buildVersion, hideLocation, inviteUserId and
        // openinstallKey are left out, and because it reads this class's own fields, a
        // LoginRequest prints this class's deviceId copy rather than the one its overridden setter
        // stores.
        return "ConfigRequest{" +
                "appType=" + appType +
                ", platformType=" + platformType +
                ", phoneImie='" + phoneImie + '\'' +
                ", appName='" + appName + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", downloadChannel='" + downloadChannel + '\'' +
                ", promotionChannel='" + promotionChannel + '\'' +
                '}';
    }
}
