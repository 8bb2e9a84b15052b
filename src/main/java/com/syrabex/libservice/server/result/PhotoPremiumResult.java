/*
 * Plain holder for a premium photo purchase answer: the payment type, a count of free views, and
 * two long amounts named bonus and point. Each field has a getter and setter with no checks.
 */
package com.syrabex.libservice.server.result;

/**
 * Answer of paying for a premium photo.
 */
public class PhotoPremiumResult {

    /**
     * 1 when the photo was opened with a free view.
     */
    private int payType;
    /**
     * An int count; it reads 0 when never set.
     */
    private int viewPhotoFreeTimes;
    private long bonus;
    private long point;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getViewPhotoFreeTimes() {
        return viewPhotoFreeTimes;
    }

    public void setViewPhotoFreeTimes(int viewPhotoFreeTimes) {
        this.viewPhotoFreeTimes = viewPhotoFreeTimes;
    }

    public long getBonus() {
        return bonus;
    }

    public void setBonus(long bonus) {
        this.bonus = bonus;
    }

    public long getPoint() {
        return point;
    }

    public void setPoint(long point) {
        this.point = point;
    }
}
