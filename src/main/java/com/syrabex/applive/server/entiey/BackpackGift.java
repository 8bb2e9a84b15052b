/*
 * Pairs a gift record (GiftBean) with a count, a hide flag and a picture URL, all through plain
 * getters and setters.
 */
package com.syrabex.applive.server.entiey;

import com.syrabex.libservice.manager.database.entity.GiftBean;

public class BackpackGift {
    private int count;
    /**
     * isHide is an int, not a boolean, so callers compare its value; this class defines no meaning
     * for the numbers.
     */
    private int isHide;
    private String giftPicUrl;
    /**
     * The setter stores the given object itself, so later changes to that GiftBean show through
     * here.
     */
    private GiftBean giftVo;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIsHide() {
        return isHide;
    }

    public void setIsHide(int isHide) {
        this.isHide = isHide;
    }

    public String getGiftPicUrl() {
        return giftPicUrl;
    }

    public void setGiftPicUrl(String giftPicUrl) {
        this.giftPicUrl = giftPicUrl;
    }

    public GiftBean getGiftVo() {
        return giftVo;
    }

    public void setGiftVo(GiftBean giftVo) {
        this.giftVo = giftVo;
    }
}
