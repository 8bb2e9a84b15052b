/*
 * Wraps a user's basic profile (UserBean) with a rank number and a coin total, all set and read
 * through plain accessors.
 */
package com.syrabex.applive.server.entiey;

import com.syrabex.libservice.server.entity.UserBean;

public class FansRankUser {
    private UserBean userBasic;
    private int rankNum;
    /**
     * currentCoins is a long, so large totals don't overflow as an int would.
     */
    private long currentCoins;

    public UserBean getUserBasic() {
        return userBasic;
    }

    public void setUserBasic(UserBean userBasic) {
        this.userBasic = userBasic;
    }

    public int getRankNum() {
        return rankNum;
    }

    public void setRankNum(int rankNum) {
        this.rankNum = rankNum;
    }

    public long getCurrentCoins() {
        return currentCoins;
    }

    public void setCurrentCoins(long currentCoins) {
        this.currentCoins = currentCoins;
    }
}
