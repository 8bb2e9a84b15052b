package com.syrabex.appuser.server.entity;

/**
 * A collectable match card: count, whether it can be collected now (1), last collect time (ms), wait time and the countdown timer (s).
 */
public class CallCardReceiveBean {

    private int count;
    private int isReceive;
    private long lastTime;
    private long time;
    private int timer;

    public CallCardReceiveBean() {
    }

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

    public int getTimer() {
        return timer;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }

}
