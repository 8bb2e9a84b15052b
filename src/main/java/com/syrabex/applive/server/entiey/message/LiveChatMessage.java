package com.syrabex.applive.server.entiey.message;

import com.syrabex.libservice.server.entity.UserBean;

/**
 * One line of the live room chat: who sent it, the message type, and for gifts the gift's count,
 * name, picture, combo flag (1 = combo) and reward.
 */
public class LiveChatMessage {
    private UserBean userBean;
    private int type;
    private int count;
    private String name;
    private String pic;
    private int isCombo;
    private long rewardAmount;

    public LiveChatMessage(UserBean userBean, int type, int count, String name, String pic, int isCombo, long rewardAmount) {
        this.userBean = userBean;
        this.type = type;
        this.count = count;
        this.name = name;
        this.pic = pic;
        this.isCombo = isCombo;
        this.rewardAmount = rewardAmount;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getIsCombo() {
        return isCombo;
    }

    public long getRewardAmount() {
        return rewardAmount;
    }
}
