/*
 * Carries the user's invitation count, the coin figures tied to invitee recharges, one page of
 * InviteRankBean rows wrapped in InviteRankListResult, and the invite link, all read through
 * getters.
 */
package com.syrabex.appuser.server.result;

import com.syrabex.appuser.server.entity.InviteRankBean;

/**
 * Invitation counts, the rank page and the invite link.
 */
public class InviteRankResult {

    private int invitees;
    private int inviteRechargeCoin;
    private int inviteSendRechargeCoin;
    private InviteRankListResult<InviteRankBean> inviteList;
    private String inviteUrl;

    public int getInvitees() {
        return invitees;
    }

    public int getInviteRechargeCoin() {
        return inviteRechargeCoin;
    }

    public int getInviteSendRechargeCoin() {
        return inviteSendRechargeCoin;
    }

    public InviteRankListResult<InviteRankBean> getInviteList() {
        return inviteList;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }
}
