/*
 * Describes a treasure-box prop together with its list of PropPriceList prices. Only the three
 * text fields propName, trackedName and gainTypeDescribe have setters, so callers can rewrite
 * those labels after loading while every other field keeps its loaded value.
 */
package com.syrabex.appuser.server.entity;

import java.util.List;

/**
 * A prop of the treasure box, in the shop or in the backpack.
 */
public class TreasureBoxBean {

    private int id;
    private int propId;
    private String propName;
    private String trackedName;
    private int gainType;
    private String gainTypeDescribe;
    /**
     * The getter returns this same list object, not a copy, so changes made through
     * getPropPriceList alter the bean. The field is null until filled.
     */
    private List<PropPriceList> propPriceList;
    /**
     * An int flag kept as received and not interpreted here.
     */
    private int isPermanent;
    /**
     * Milliseconds left, as read by getRemainTime.
     */
    private long remainTime;
    /**
     * An int flag like isPermanent, also kept as received.
     */
    private int isUsed;
    private String gainTypeIcon;
    private String levelIcon;
    private String propSmallPic;

    public int getId() {
        return id;
    }

    public int getPropId() {
        return propId;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public String getTrackedName() {
        return trackedName;
    }

    public void setTrackedName(String trackedName) {
        this.trackedName = trackedName;
    }

    public int getGainType() {
        return gainType;
    }

    public String getGainTypeDescribe() {
        return gainTypeDescribe;
    }

    public void setGainTypeDescribe(String gainTypeDescribe) {
        this.gainTypeDescribe = gainTypeDescribe;
    }

    public List<PropPriceList> getPropPriceList() {
        return propPriceList;
    }

    public int getIsPermanent() {
        return isPermanent;
    }

    /**
     * Time left in ms.
     */
    public long getRemainTime() {
        return remainTime;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public String getGainTypeIcon() {
        return gainTypeIcon;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public String getPropSmallPic() {
        return propSmallPic;
    }

    /**
     * A price of the prop: coins for a number of days.
     */
    public static class PropPriceList {
        /**
         * The id, price and num of each price row are ints with getters only, so they keep their
         * loaded values.
         */
        private int id;
        private int price;
        private int num;

        public int getId() {
            return id;
        }

        public int getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }
    }
}
