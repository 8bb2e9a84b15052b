/*
 * Plain serializable holder for a wish: gift id and picture, three progress indexes, a helper
 * count and a list of top helpers as WishTop3UserLBean. Every field but giftId has a setter.
 */
package com.syrabex.libservice.server.result;

import java.io.Serializable;
import java.util.List;

/**
 * One wish of a user: the wished gift, how far it has come and who helped most.
 */
public class UserWishBean implements Serializable {

    /**
     * No setter: giftId stays 0 unless something writes the field directly.
     */
    private int giftId;
    private String giftUrl;
    /**
     * curIndex, endIndex and lastEndIndex are set independently; this class does not order or
     * bound them.
     */
    private int curIndex;
    private int endIndex;
    private int lastEndIndex;
    private int totalUser;
    /**
     * Nothing here limits the list's size; it is null until set.
     */
    private List<WishTop3UserLBean> top3UserList;

    public int getGiftId() {
        return giftId;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public int getCurIndex() {
        return curIndex;
    }

    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public int getLastEndIndex() {
        return lastEndIndex;
    }

    public void setLastEndIndex(int lastEndIndex) {
        this.lastEndIndex = lastEndIndex;
    }

    public int getTotalUser() {
        return totalUser;
    }

    public void setTotalUser(int totalUser) {
        this.totalUser = totalUser;
    }

    public List<WishTop3UserLBean> getTop3UserList() {
        return top3UserList;
    }

    public void setTop3UserList(List<WishTop3UserLBean> top3UserList) {
        this.top3UserList = top3UserList;
    }
}
