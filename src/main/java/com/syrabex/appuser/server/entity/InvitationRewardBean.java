/*
 * A mutable summary with a getter and a setter per field; no value is checked or derived.
 */
package com.syrabex.appuser.server.entity;

/**
 * Invitation reward summary.
 */
public class InvitationRewardBean {

    /**
     * The code as text; null until set.
     */
    private String inviteCode;

    /**
     * The number of invitees as an int; 0 until set.
     */
    private int invitees;

    /**
     * Total reward coins as a long; 0 until set.
     */
    private long rewardCoin;

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getInvitees() {
        return invitees;
    }

    public void setInvitees(int invitees) {
        this.invitees = invitees;
    }

    public long getRewardCoin() {
        return rewardCoin;
    }

    public void setRewardCoin(long rewardCoin) {
        this.rewardCoin = rewardCoin;
    }
}
