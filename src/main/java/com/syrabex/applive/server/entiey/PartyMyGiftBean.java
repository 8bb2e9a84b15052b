/*
 * Pairs a GiftBean with a count, like BackpackGift but without the hide flag or picture URL; both
 * fields use plain accessors.
 */
package com.syrabex.applive.server.entiey;

import com.syrabex.libservice.manager.database.entity.GiftBean;

public class PartyMyGiftBean {
    private GiftBean giftVo;
    private int count;

    public GiftBean getGiftVo() {
        return giftVo;
    }

    public void setGiftVo(GiftBean giftVo) {
        this.giftVo = giftVo;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
