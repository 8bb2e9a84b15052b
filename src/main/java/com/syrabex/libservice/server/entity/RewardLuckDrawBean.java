package com.syrabex.libservice.server.entity;

/**
 * A luck-draw reward: its kind (awardParent: 5 match discount, 1 or 7 free match cards), its
 * awardType and how many (counts).
 */
public class RewardLuckDrawBean {

    private int awardParent;
    private int awardType;
    private int counts;

    public int getAwardParent() {
        return awardParent;
    }

    public int getAwardType() {
        return awardType;
    }

    public int getCounts() {
        return counts;
    }
}
