/*
 * Holds the result of a recharge report as plain data: a flag, three lists of events, a
 * VipRechargeNoticeBean and the static nested RechargeResult with coin and match-card counts.
 * Every member is a private field with a getter and setter and no logic, so nothing here checks or
 * derives any value. Reference fields stay null and primitives stay false or zero until they are
 * set.
 */
package com.syrabex.libservice.server.entity;

import java.util.List;

/**
 * Answer of a Google Play purchase report: what the recharge gave and which events to log.
 */
public class VerifyGooglePayBean {

    /**
     * Primitive boolean, so it reads false when it was never set.
     */
    private boolean allRechargeEvent;
    /**
     * Null until set; the getter returns the stored list itself, so changes made through it show
     * in this object.
     */
    private List<CustomEvent> customEvent;
    /**
     * Like customEvent, null until set and handed out without a copy.
     */
    private List<String> accumulativeEvents;
    private List<String> firebaseEvents;
    private VipRechargeNoticeBean vipRechargeNotice;
    private RechargeResult rechargeResult;

    public boolean isAllRechargeEvent() {
        return allRechargeEvent;
    }

    public void setAllRechargeEvent(boolean allRechargeEvent) {
        this.allRechargeEvent = allRechargeEvent;
    }

    public List<CustomEvent> getCustomEvent() {
        return customEvent;
    }

    public void setCustomEvent(List<CustomEvent> customEvent) {
        this.customEvent = customEvent;
    }

    public List<String> getAccumulativeEvents() {
        return accumulativeEvents;
    }

    public void setAccumulativeEvents(List<String> accumulativeEvents) {
        this.accumulativeEvents = accumulativeEvents;
    }

    public List<String> getFirebaseEvents() {
        return firebaseEvents;
    }

    public void setFirebaseEvents(List<String> firebaseEvents) {
        this.firebaseEvents = firebaseEvents;
    }

    public VipRechargeNoticeBean getVipRechargeNotice() {
        return vipRechargeNotice;
    }

    public void setVipRechargeNotice(VipRechargeNoticeBean vipRechargeNotice) {
        this.vipRechargeNotice = vipRechargeNotice;
    }

    public RechargeResult getRechargeResult() {
        return rechargeResult;
    }

    public void setRechargeResult(RechargeResult rechargeResult) {
        this.rechargeResult = rechargeResult;
    }

    /**
     * Static nested class, so it can be created without a VerifyGooglePayBean instance; its counts
     * default to 0 and its two strings to null.
     */
    public static class RechargeResult {

        /**
         * The three coin amounts are long, so they can hold values beyond the int range;
         * matchCardNum is an int while matchCardToReceive is a long.
         */
        private long rechargeCoinToReceive;
        private long giveRechargeCoin;
        private long rechargeCoin;
        /**
         * The button text and the link are separate strings; nothing here requires both to be set
         * together.
         */
        private String buttonText;
        private String buttonLinkUrl;
        private int matchCardNum;
        private long matchCardToReceive;

        public long getRechargeCoinToReceive() {
            return rechargeCoinToReceive;
        }

        public void setRechargeCoinToReceive(long rechargeCoinToReceive) {
            this.rechargeCoinToReceive = rechargeCoinToReceive;
        }

        public long getGiveRechargeCoin() {
            return giveRechargeCoin;
        }

        public void setGiveRechargeCoin(long giveRechargeCoin) {
            this.giveRechargeCoin = giveRechargeCoin;
        }

        public long getRechargeCoin() {
            return rechargeCoin;
        }

        public void setRechargeCoin(long rechargeCoin) {
            this.rechargeCoin = rechargeCoin;
        }

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public String getButtonLinkUrl() {
            return buttonLinkUrl;
        }

        public void setButtonLinkUrl(String buttonLinkUrl) {
            this.buttonLinkUrl = buttonLinkUrl;
        }

        public int getMatchCardNum() {
            return matchCardNum;
        }

        public void setMatchCardNum(int matchCardNum) {
            this.matchCardNum = matchCardNum;
        }

        public long getMatchCardToReceive() {
            return matchCardToReceive;
        }

        public void setMatchCardToReceive(long matchCardToReceive) {
            this.matchCardToReceive = matchCardToReceive;
        }

    }

}
