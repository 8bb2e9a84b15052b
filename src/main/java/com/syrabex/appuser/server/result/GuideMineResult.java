/*
 * Carries the host's week as received: union id and name, live time, the predicted bonus and
 * points, and the statement list of UserGuideBean rows. Every field is read only through getters,
 * and the class has no setters.
 */
package com.syrabex.appuser.server.result;

import com.syrabex.appuser.server.entity.UserGuideBean;

import java.util.List;

/**
 * The host's week: union, live time, predicted bonus and points, and the days.
 */
public class GuideMineResult {

    private long unionId;
    private String unionName;
    private long liveTime;
    private long predictBonus;
    private long predictPoint;
    private List<UserGuideBean> statement;

    public long getUnionId() {
        return unionId;
    }

    public String getUnionName() {
        return unionName;
    }

    public long getLiveTime() {
        return liveTime;
    }

    public long getPredictBonus() {
        return predictBonus;
    }

    public long getPredictPoint() {
        return predictPoint;
    }

    public List<UserGuideBean> getStatement() {
        return statement;
    }
}
