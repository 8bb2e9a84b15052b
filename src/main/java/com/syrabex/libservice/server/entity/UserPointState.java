package com.syrabex.libservice.server.entity;

import java.util.List;

/**
 * Badge points of the user's pages.
 */
public class UserPointState {

    private List<UserBadgeState> userBadgeVoList;

    public List<UserBadgeState> getUserBadgeVoList() {
        return userBadgeVoList;
    }
}
