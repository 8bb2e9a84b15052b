/*
 * Holds one gift event through mutable accessors: the sender (UserBean), type, count, name,
 * picture, combo flag and reward amount. It mirrors LiveChatMessage, but combo is a boolean here
 * where LiveChatMessage keeps an int with 1 meaning combo, so copying between them needs a
 * conversion.
 */
package com.syrabex.applive.server.entiey.message;

import com.syrabex.libservice.server.entity.UserBean;

public class UserGiftBean {
    private UserBean userBean;
    private int type;
    private int count;
    private String name;
    private String pic;
    private boolean combo;
    /**
     * rewardAmount is a long, as in LiveChatMessage, so the value copies between them without
     * narrowing.
     */
    private long rewardAmount;

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isCombo() {
        return combo;
    }

    public void setCombo(boolean combo) {
        this.combo = combo;
    }

    public long getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(long rewardAmount) {
        this.rewardAmount = rewardAmount;
    }
}
