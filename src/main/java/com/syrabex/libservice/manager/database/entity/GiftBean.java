/*
 * Carries one gift's data through plain getters and setters, with no logic of its own: id, type,
 * name, pic and coin, a count, several flags, float-animation URLs, a colors string and the batch
 * sizes the gift may be sent in, as BatchNumListBean entries. The boolean setters drop the is
 * prefix, so setMyGift writes isMyGift and setSelected writes isSelected.
 */
package com.syrabex.libservice.manager.database.entity;

import java.util.List;

/**
 * A gift of the catalogue or of the user's backpack.
 */
public class GiftBean {

    private int id;
    private int type;
    private String name;
    private String pic;
    private int coin;
    private int count;
    /**
     * Kept as an int, not a boolean; the class neither reads nor limits its values, so callers
     * compare it against whatever codes they use.
     */
    private int isExclusive;
    private boolean isMyGift;
    /**
     * Public and also reachable through isSelected and setSelected, so a write by either path
     * changes the same value the other reads.
     */
    public boolean isSelected;
    private boolean isPartyRoseGift;
    private String floatGiftUrl;
    private String floatGiftSvgaUrl;
    private String colors;
    /**
     * Null until setBatchNumList is called. The getter returns the same list reference it was
     * given, so callers must check for null, and changes made to that list show in this gift.
     */
    private List<BatchNumListBean> batchNumList;
    private boolean combo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIsExclusive() {
        return isExclusive;
    }

    public void setIsExclusive(int isExclusive) {
        this.isExclusive = isExclusive;
    }

    /**
     * The gift can be sent again in a combo (the combo button repeats it).
     */
    public boolean isCombo() {
        return combo;
    }

    public void setCombo(boolean combo) {
        this.combo = combo;
    }

    public boolean isMyGift() {
        return isMyGift;
    }

    public void setMyGift(boolean isMyGift) {
        this.isMyGift = isMyGift;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isPartyRoseGift() {
        return isPartyRoseGift;
    }

    public void setPartyRoseGift(boolean isPartyRoseGift) {
        this.isPartyRoseGift = isPartyRoseGift;
    }

    public String getFloatGiftUrl() {
        return floatGiftUrl;
    }

    public void setFloatGiftUrl(String floatGiftUrl) {
        this.floatGiftUrl = floatGiftUrl;
    }

    public String getFloatGiftSvgaUrl() {
        return floatGiftSvgaUrl;
    }

    public void setFloatGiftSvgaUrl(String floatGiftSvgaUrl) {
        this.floatGiftSvgaUrl = floatGiftSvgaUrl;
    }

    public List<BatchNumListBean> getBatchNumList() {
        return batchNumList;
    }

    public void setBatchNumList(List<BatchNumListBean> batchNumList) {
        this.batchNumList = batchNumList;
    }


    public String getColors() {
        return colors;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }
}
