/*
 * Pairs the remaining backpack gift, a SendGiftResult with gift id and count, with a UserWishBean
 * wish state; either reads null until its setter is called.
 */
package com.syrabex.libservice.server.result;

/**
 * Answer of sending a gift.
 */
public class SendMyGiftResult {

    private SendGiftResult backpackGiftRemain;
    private UserWishBean userWishInfo;

    public SendGiftResult getBackpackGiftRemain() {
        return backpackGiftRemain;
    }

    public void setBackpackGiftRemain(SendGiftResult backpackGiftRemain) {
        this.backpackGiftRemain = backpackGiftRemain;
    }

    public UserWishBean getUserWishInfo() {
        return userWishInfo;
    }

    public void setUserWishInfo(UserWishBean userWishInfo) {
        this.userWishInfo = userWishInfo;
    }
}
