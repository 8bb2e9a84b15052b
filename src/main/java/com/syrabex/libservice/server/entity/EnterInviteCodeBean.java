package com.syrabex.libservice.server.entity;

/**
 * What entering an invite code gave: the reward coins and the inviter's nickname.
 */
public class EnterInviteCodeBean {

    private int rewardCoin;
    private String nickname;

    public int getRewardCoin() {
        return rewardCoin;
    }

    public void setRewardCoin(int rewardCoin) {
        this.rewardCoin = rewardCoin;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
