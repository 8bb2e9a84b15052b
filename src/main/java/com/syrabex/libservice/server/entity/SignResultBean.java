package com.syrabex.libservice.server.entity;

import java.util.List;

/**
 * The result of a daily sign-in: its prizes and the badge states it changed.
 */
public class SignResultBean {

    private List<SignInPrizeList> signInPrizeList;
    private List<UserBadgeState> userBadgeVoList;

    public List<SignInPrizeList> getSignInPrizeList() {
        return signInPrizeList;
    }

    public void setSignInPrizeList(List<SignInPrizeList> signInPrizeList) {
        this.signInPrizeList = signInPrizeList;
    }

    public List<UserBadgeState> getUserBadgeVoList() {
        return userBadgeVoList;
    }

    public void setUserBadgeVoList(List<UserBadgeState> userBadgeVoList) {
        this.userBadgeVoList = userBadgeVoList;
    }
}
