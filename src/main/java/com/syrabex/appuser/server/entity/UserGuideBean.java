/*
 * A read-only day record: four long values with getters and no setters, so nothing here changes
 * them once they are filled.
 */
package com.syrabex.appuser.server.entity;

/**
 * One day of the host's weekly statistics.
 */
public class UserGuideBean {

    private long createDate;
    private long liveTime;
    private long point;
    private long bonus;

    public long getCreateDate() {
        return createDate;
    }

    public long getLiveTime() {
        return liveTime;
    }

    public long getPoint() {
        return point;
    }

    public long getBonus() {
        return bonus;
    }
}
