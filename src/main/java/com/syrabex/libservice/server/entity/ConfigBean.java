/*
 * Holds the app settings the server sends as one flat set of private fields, each reached only
 * through its own getter and setter. Values are stored exactly as given: no setter checks a range,
 * converts a unit or rejects null. No field has an initializer, so a new instance reads 0, 0f or
 * null everywhere. Most switches and counts are ints and a few intervals and frequencies are
 * longs. Two nested objects carry the structured parts: charmsPriceRule for call price levels and
 * appVersion for the newest build.
 */
package com.syrabex.libservice.server.entity;

/**
 * App configuration from the server: switches, intervals, prices and the current app version.
 */
public class ConfigBean {

    /**
     * The two home indexes are separate ints; nothing here checks them against any list, so an
     * out-of-range index is stored as given.
     */
    private int homeDefaultMaleIndex;
    private int homeDefaultFemaleIndex;
    /**
     * A float, so a rate such as 0.1 is held only approximately, and multiplying it by coin counts
     * can give fractions that need rounding.
     */
    private float liveCoinRate;
    /**
     * Switch fields such as this are plain ints; the class gives no meaning to 1 versus 0 and
     * accepts any value.
     */
    private int auditSwitch;
    private int amazonRegionSwitch;
    /**
     * String fields stay null until set, and Java string joining turns null into the text null, so
     * callers building text from them should check first.
     */
    private String amazonRegionInfo;
    private String googleStorageResourceUrlPrefix;
    private int callMatchNavigationType;
    private int callSnapCount;
    private int callSnapTimeinterval;
    private int callScreenshotSwitch;
    /**
     * Three parallel groups follow, waitingCallRisk, freeCallRisk and callRisk, each a switch, a
     * time interval and a count kept as separate ints; no method ties the three of a group
     * together.
     */
    private int waitingCallRiskSwitch;
    private int waitingCallRiskTimeinterval;
    private int waitingCallRiskCount;
    private int freeCallRiskSwitch;
    private int freeCallRiskTimeinterval;
    private int freeCallRiskCount;
    private int callRiskSwitch;
    private int callRiskTimeinterval;
    private int callRiskCount;
    /**
     * The wait times are bare ints with no unit fixed here, so callers must agree on the unit the
     * server uses.
     */
    private int callWaitTime;
    private int callRecommendUserWaitTime;
    private int callRecommendUserHandUpTime;
    private int freeCallMatchCompensateSecond;
    /**
     * The underscore spelling is kept by the field, getter and setter alike, so anything mapping
     * by name must use call_benefit_punishment.
     */
    private int call_benefit_punishment;
    private int guideAuthPrice;
    /**
     * Null until set; when set, its getPrice uses the voice list for call type 1 and the video
     * list for any other value, and it returns 0 when that list is null or has no level at the
     * asked price.
     */
    private CharmsPriceRuleBean charmsPriceRule;
    private int smsVerifySwitch;
    /**
     * Unlike the int switches, both translate switches are Strings, so they must be compared with
     * equals rather than ==, and either may be null.
     */
    private String translateSwitch;
    private String autoTranslateSwitch;
    /**
     * Kept as long, unlike the int intervals above, so a value past 2147483647 fits here but would
     * overflow an int.
     */
    private long batchBehaviorUploadInterval;
    private int batchBehaviorUploadAmount;
    private String taskUrl;
    private int userWeeklyTaskReward;
    private int userSignInSwitch;
    /**
     * Another long interval; assigning it to an int would cut off values above 2147483647.
     */
    private long partyMicMediaTimeInterval;
    /**
     * The check group pairs an int switch and count with a long time, so the three use different
     * widths.
     */
    private int agoraCheckSwitch;
    private int agoraCheckVoiceNum;
    private long agoraCheckVoiceTime;
    private int payMsg;
    private int photoLibraryPrice;
    private int waitingNoticeTime;
    private int popupControl;
    private int liveTanNewIcon;
    private int floatingMsgDuration;
    /**
     * The three risk values are longs and stand apart from the int risk groups earlier; no other
     * member here reads them.
     */
    private long riskFirstLevelFrequency;
    private long riskSecondLevelFrequency;
    private long riskIntervalNum;
    private int liveAnchorChannelEx;
    /**
     * Null until set, so a caller must check it before reading buildVersion or force.
     */
    private AppVersionBean appVersion;

    public int getHomeDefaultMaleIndex() {
        return homeDefaultMaleIndex;
    }

    public void setHomeDefaultMaleIndex(int homeDefaultMaleIndex) {
        this.homeDefaultMaleIndex = homeDefaultMaleIndex;
    }

    public int getHomeDefaultFemaleIndex() {
        return homeDefaultFemaleIndex;
    }

    public void setHomeDefaultFemaleIndex(int homeDefaultFemaleIndex) {
        this.homeDefaultFemaleIndex = homeDefaultFemaleIndex;
    }

    public float getLiveCoinRate() {
        return liveCoinRate;
    }

    public void setLiveCoinRate(float liveCoinRate) {
        this.liveCoinRate = liveCoinRate;
    }

    public int getAuditSwitch() {
        return auditSwitch;
    }

    public void setAuditSwitch(int auditSwitch) {
        this.auditSwitch = auditSwitch;
    }

    public int getAmazonRegionSwitch() {
        return amazonRegionSwitch;
    }

    public void setAmazonRegionSwitch(int amazonRegionSwitch) {
        this.amazonRegionSwitch = amazonRegionSwitch;
    }

    public String getAmazonRegionInfo() {
        return amazonRegionInfo;
    }

    public void setAmazonRegionInfo(String amazonRegionInfo) {
        this.amazonRegionInfo = amazonRegionInfo;
    }

    public String getGoogleStorageResourceUrlPrefix() {
        return googleStorageResourceUrlPrefix;
    }

    public void setGoogleStorageResourceUrlPrefix(String googleStorageResourceUrlPrefix) {
        this.googleStorageResourceUrlPrefix = googleStorageResourceUrlPrefix;
    }

    public int getCallMatchNavigationType() {
        return callMatchNavigationType;
    }

    public void setCallMatchNavigationType(int callMatchNavigationType) {
        this.callMatchNavigationType = callMatchNavigationType;
    }

    public int getCallSnapCount() {
        return callSnapCount;
    }

    public void setCallSnapCount(int callSnapCount) {
        this.callSnapCount = callSnapCount;
    }

    public int getCallSnapTimeinterval() {
        return callSnapTimeinterval;
    }

    public void setCallSnapTimeinterval(int callSnapTimeinterval) {
        this.callSnapTimeinterval = callSnapTimeinterval;
    }

    public int getCallScreenshotSwitch() {
        return callScreenshotSwitch;
    }

    public void setCallScreenshotSwitch(int callScreenshotSwitch) {
        this.callScreenshotSwitch = callScreenshotSwitch;
    }

    public int getWaitingCallRiskSwitch() {
        return waitingCallRiskSwitch;
    }

    public void setWaitingCallRiskSwitch(int waitingCallRiskSwitch) {
        this.waitingCallRiskSwitch = waitingCallRiskSwitch;
    }

    public int getWaitingCallRiskTimeinterval() {
        return waitingCallRiskTimeinterval;
    }

    public void setWaitingCallRiskTimeinterval(int waitingCallRiskTimeinterval) {
        this.waitingCallRiskTimeinterval = waitingCallRiskTimeinterval;
    }

    public int getWaitingCallRiskCount() {
        return waitingCallRiskCount;
    }

    public void setWaitingCallRiskCount(int waitingCallRiskCount) {
        this.waitingCallRiskCount = waitingCallRiskCount;
    }

    public int getFreeCallRiskSwitch() {
        return freeCallRiskSwitch;
    }

    public void setFreeCallRiskSwitch(int freeCallRiskSwitch) {
        this.freeCallRiskSwitch = freeCallRiskSwitch;
    }

    public int getFreeCallRiskTimeinterval() {
        return freeCallRiskTimeinterval;
    }

    public void setFreeCallRiskTimeinterval(int freeCallRiskTimeinterval) {
        this.freeCallRiskTimeinterval = freeCallRiskTimeinterval;
    }

    public int getFreeCallRiskCount() {
        return freeCallRiskCount;
    }

    public void setFreeCallRiskCount(int freeCallRiskCount) {
        this.freeCallRiskCount = freeCallRiskCount;
    }

    public int getCallRiskSwitch() {
        return callRiskSwitch;
    }

    public void setCallRiskSwitch(int callRiskSwitch) {
        this.callRiskSwitch = callRiskSwitch;
    }

    public int getCallRiskTimeinterval() {
        return callRiskTimeinterval;
    }

    public void setCallRiskTimeinterval(int callRiskTimeinterval) {
        this.callRiskTimeinterval = callRiskTimeinterval;
    }

    public int getCallRiskCount() {
        return callRiskCount;
    }

    public void setCallRiskCount(int callRiskCount) {
        this.callRiskCount = callRiskCount;
    }

    public int getCallWaitTime() {
        return callWaitTime;
    }

    public void setCallWaitTime(int callWaitTime) {
        this.callWaitTime = callWaitTime;
    }

    public int getCallRecommendUserWaitTime() {
        return callRecommendUserWaitTime;
    }

    public void setCallRecommendUserWaitTime(int callRecommendUserWaitTime) {
        this.callRecommendUserWaitTime = callRecommendUserWaitTime;
    }

    public int getCallRecommendUserHandUpTime() {
        return callRecommendUserHandUpTime;
    }

    public void setCallRecommendUserHandUpTime(int callRecommendUserHandUpTime) {
        this.callRecommendUserHandUpTime = callRecommendUserHandUpTime;
    }

    public int getFreeCallMatchCompensateSecond() {
        return freeCallMatchCompensateSecond;
    }

    public void setFreeCallMatchCompensateSecond(int freeCallMatchCompensateSecond) {
        this.freeCallMatchCompensateSecond = freeCallMatchCompensateSecond;
    }

    public int getCall_benefit_punishment() {
        return call_benefit_punishment;
    }

    public void setCall_benefit_punishment(int call_benefit_punishment) {
        this.call_benefit_punishment = call_benefit_punishment;
    }

    public int getGuideAuthPrice() {
        return guideAuthPrice;
    }

    public void setGuideAuthPrice(int guideAuthPrice) {
        this.guideAuthPrice = guideAuthPrice;
    }

    /**
     * Returns the stored object itself, so changes made through it reach this config too.
     */
    public CharmsPriceRuleBean getCharmsPriceRule() {
        return charmsPriceRule;
    }

    /**
     * Keeps the given object by reference; no copy is taken and null is accepted.
     */
    public void setCharmsPriceRule(CharmsPriceRuleBean charmsPriceRule) {
        this.charmsPriceRule = charmsPriceRule;
    }

    public int getSmsVerifySwitch() {
        return smsVerifySwitch;
    }

    public void setSmsVerifySwitch(int smsVerifySwitch) {
        this.smsVerifySwitch = smsVerifySwitch;
    }

    public String getTranslateSwitch() {
        return translateSwitch;
    }

    /**
     * Stores the string as given, null included.
     */
    public void setTranslateSwitch(String translateSwitch) {
        this.translateSwitch = translateSwitch;
    }

    public String getAutoTranslateSwitch() {
        return autoTranslateSwitch;
    }

    public void setAutoTranslateSwitch(String autoTranslateSwitch) {
        this.autoTranslateSwitch = autoTranslateSwitch;
    }

    public long getBatchBehaviorUploadInterval() {
        return batchBehaviorUploadInterval;
    }

    /**
     * Takes a long, so an int argument widens without loss.
     */
    public void setBatchBehaviorUploadInterval(long batchBehaviorUploadInterval) {
        this.batchBehaviorUploadInterval = batchBehaviorUploadInterval;
    }

    public int getBatchBehaviorUploadAmount() {
        return batchBehaviorUploadAmount;
    }

    public void setBatchBehaviorUploadAmount(int batchBehaviorUploadAmount) {
        this.batchBehaviorUploadAmount = batchBehaviorUploadAmount;
    }

    public String getTaskUrl() {
        return taskUrl;
    }

    public void setTaskUrl(String taskUrl) {
        this.taskUrl = taskUrl;
    }

    public int getUserWeeklyTaskReward() {
        return userWeeklyTaskReward;
    }

    public void setUserWeeklyTaskReward(int userWeeklyTaskReward) {
        this.userWeeklyTaskReward = userWeeklyTaskReward;
    }

    public int getUserSignInSwitch() {
        return userSignInSwitch;
    }

    public void setUserSignInSwitch(int userSignInSwitch) {
        this.userSignInSwitch = userSignInSwitch;
    }

    public long getPartyMicMediaTimeInterval() {
        return partyMicMediaTimeInterval;
    }

    public void setPartyMicMediaTimeInterval(long partyMicMediaTimeInterval) {
        this.partyMicMediaTimeInterval = partyMicMediaTimeInterval;
    }

    public int getAgoraCheckSwitch() {
        return agoraCheckSwitch;
    }

    public void setAgoraCheckSwitch(int agoraCheckSwitch) {
        this.agoraCheckSwitch = agoraCheckSwitch;
    }

    public int getAgoraCheckVoiceNum() {
        return agoraCheckVoiceNum;
    }

    public void setAgoraCheckVoiceNum(int agoraCheckVoiceNum) {
        this.agoraCheckVoiceNum = agoraCheckVoiceNum;
    }

    /**
     * Returns a long while agoraCheckVoiceNum is an int, so arithmetic mixing the two is done in
     * long.
     */
    public long getAgoraCheckVoiceTime() {
        return agoraCheckVoiceTime;
    }

    public void setAgoraCheckVoiceTime(long agoraCheckVoiceTime) {
        this.agoraCheckVoiceTime = agoraCheckVoiceTime;
    }

    public int getPayMsg() {
        return payMsg;
    }

    public void setPayMsg(int payMsg) {
        this.payMsg = payMsg;
    }

    public int getPhotoLibraryPrice() {
        return photoLibraryPrice;
    }

    public void setPhotoLibraryPrice(int photoLibraryPrice) {
        this.photoLibraryPrice = photoLibraryPrice;
    }

    public int getWaitingNoticeTime() {
        return waitingNoticeTime;
    }

    public void setWaitingNoticeTime(int waitingNoticeTime) {
        this.waitingNoticeTime = waitingNoticeTime;
    }

    public int getPopupControl() {
        return popupControl;
    }

    public void setPopupControl(int popupControl) {
        this.popupControl = popupControl;
    }

    public int getLiveTanNewIcon() {
        return liveTanNewIcon;
    }

    public void setLiveTanNewIcon(int liveTanNewIcon) {
        this.liveTanNewIcon = liveTanNewIcon;
    }

    /**
     * Returns the held AppVersionBean itself, and calling its setters changes what this config
     * reports.
     */
    public AppVersionBean getAppVersion() {
        return appVersion;
    }

    /**
     * Replaces the reference outright; the earlier AppVersionBean is no longer reachable from
     * here.
     */
    public void setAppVersion(AppVersionBean appVersion) {
        this.appVersion = appVersion;
    }

    public int getFloatingMsgDuration() {
        return floatingMsgDuration;
    }

    public void setFloatingMsgDuration(int floatingMsgDuration) {
        this.floatingMsgDuration = floatingMsgDuration;
    }

    public long getRiskFirstLevelFrequency() {
        return riskFirstLevelFrequency;
    }

    public void setRiskFirstLevelFrequency(long riskFirstLevelFrequency) {
        this.riskFirstLevelFrequency = riskFirstLevelFrequency;
    }

    public long getRiskSecondLevelFrequency() {
        return riskSecondLevelFrequency;
    }

    public void setRiskSecondLevelFrequency(long riskSecondLevelFrequency) {
        this.riskSecondLevelFrequency = riskSecondLevelFrequency;
    }

    public long getRiskIntervalNum() {
        return riskIntervalNum;
    }

    public void setRiskIntervalNum(long riskIntervalNum) {
        this.riskIntervalNum = riskIntervalNum;
    }

    public int getLiveAnchorChannelEx() {
        return liveAnchorChannelEx;
    }

    /**
     * Like every setter in the class, it stores the value with no check or side effect.
     */
    public void setLiveAnchorChannelEx(int liveAnchorChannelEx) {
        this.liveAnchorChannelEx = liveAnchorChannelEx;
    }

}
