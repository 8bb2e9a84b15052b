package com.syrabex.libservice.manager.message.core.entity.message.impl;

import com.syrabex.libservice.server.result.UserWishBean;

/**
 * A gift message: which gift and how many, its picture (extImage) and colours (extDesc), its name
 * as content, whether a guide led to it (giftGuide 1), and the receiver's wish it counts towards.
 */
public class ChatGiftMessage extends ChatUserMessage {

    private int giftId;
    private int count;
    private String content;
    private String extImage;
    private String extDesc;
    private int giftGuide;
    private UserWishBean userWishBean;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtImage() {
        return extImage;
    }

    public void setExtImage(String extImage) {
        this.extImage = extImage;
    }

    public String getExtDesc() {
        return extDesc;
    }

    public void setExtDesc(String extDesc) {
        this.extDesc = extDesc;
    }

    public int getGiftGuide() {
        return giftGuide;
    }

    public void setGiftGuide(int giftGuide) {
        this.giftGuide = giftGuide;
    }

    public UserWishBean getUserWishBean() {
        return userWishBean;
    }

    public void setUserWishBean(UserWishBean userWishBean) {
        this.userWishBean = userWishBean;
    }
}
