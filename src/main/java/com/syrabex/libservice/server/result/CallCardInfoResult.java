package com.syrabex.libservice.server.result;

import java.util.List;

/**
 * The caller's match cards: how many are held, how many expire soon (and in how long), the
 * batches to collect, and the table of what each recharge gives.
 */
public class CallCardInfoResult {

    private int count;
    private int expCount;
    /**
     * Milliseconds until the soon-expiring cards expire.
     */
    private long expMillisecond;
    private List<CallCardBean> callCardDetailVos;
    private List<CallCardDescription> callCardDescriptionVos;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getExpCount() {
        return expCount;
    }

    public void setExpCount(int expCount) {
        this.expCount = expCount;
    }

    public long getExpMillisecond() {
        return expMillisecond;
    }

    public void setExpMillisecond(long expMillisecond) {
        this.expMillisecond = expMillisecond;
    }

    public List<CallCardBean> getCallCardDetailVos() {
        return callCardDetailVos;
    }

    public void setCallCardDetailVos(List<CallCardBean> callCardDetailVos) {
        this.callCardDetailVos = callCardDetailVos;
    }

    public List<CallCardDescription> getCallCardDescriptionVos() {
        return callCardDescriptionVos;
    }

    public void setCallCardDescriptionVos(List<CallCardDescription> callCardDescriptionVos) {
        this.callCardDescriptionVos = callCardDescriptionVos;
    }

    /**
     * A batch of cards to collect: isReceive 1 when it can be collected now, lastTime the
     * milliseconds left until it can.
     */
    public static class CallCardBean {

        private int count;
        private int isReceive;
        private long lastTime;
        private long time;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getIsReceive() {
            return isReceive;
        }

        public void setIsReceive(int isReceive) {
            this.isReceive = isReceive;
        }

        public long getLastTime() {
            return lastTime;
        }

        public void setLastTime(long lastTime) {
            this.lastTime = lastTime;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

    /**
     * One row of the table: a recharge price and the cards, tokens and times it gives (times < 0:
     * no limit).
     */
    public static class CallCardDescription {

        private int price;
        private int count;
        private int sendToken;
        private int sendNum;

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getSendToken() {
            return sendToken;
        }

        public void setSendToken(int sendToken) {
            this.sendToken = sendToken;
        }

        public int getSendNum() {
            return sendNum;
        }

        public void setSendNum(int sendNum) {
            this.sendNum = sendNum;
        }
    }
}
