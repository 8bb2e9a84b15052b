/*
 * Carries a card record of type, count and expiry as nullable boxed values and moves it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor form a pair: each
 * field is a presence byte followed, when present, by the value, and CREATOR hands incoming
 * parcels to that constructor.
 */
package com.syrabex.libservice.server.impl.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 通话赠送记次卡
 */

public class CallDiscountCardBean implements Parcelable {

    /**
     * Boxed so that an absent value survives parceling as null instead of becoming 0.
     */
    private Integer type;
    private Integer count;

    private Long expire;


    public Integer getCount() {
        return count;
    }

    public Long getExpire() {
        return expire;
    }

    public Integer getType() {
        return type;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setExpire(Long expire) {
        this.expire = expire;
    }

    public void setType(Integer type) {
        this.type = type;
    }


    /**
     * Must read in the same order writeToParcel writes: a presence byte, then the value, with type
     * before count before expire. A 0 byte means null and no value follows.
     */
    protected CallDiscountCardBean(Parcel in) {
        if (in.readByte() == 0) {
            type = null;
        } else {
            type = in.readInt();
        }
        if (in.readByte() == 0) {
            count = null;
        } else {
            count = in.readInt();
        }
        if (in.readByte() == 0) {
            expire = null;
        } else {
            expire = in.readLong();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (type == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(type);
        }
        if (count == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(count);
        }
        if (expire == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(expire);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<CallDiscountCardBean> CREATOR = new Creator<CallDiscountCardBean>() {
        @Override
        public CallDiscountCardBean createFromParcel(Parcel in) {
            return new CallDiscountCardBean(in);
        }

        @Override
        public CallDiscountCardBean[] newArray(int size) {
            return new CallDiscountCardBean[size];
        }
    };
}
