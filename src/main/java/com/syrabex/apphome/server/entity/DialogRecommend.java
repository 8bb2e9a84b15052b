/*
 * A Parcelable pair of a string key and a times counter. create() builds the key from the current
 * time through AgeCalculator.formatDate and starts the counter at 0. The pair can pass through
 * Parcels because writeToParcel and the Parcel constructor handle the fields in the same order.
 */
package com.syrabex.apphome.server.entity;

import android.os.Parcel;
import android.os.Parcelable;

import timeutil.AgeCalculator;

public class DialogRecommend implements Parcelable {

    public static final Creator<DialogRecommend> CREATOR = new Creator<DialogRecommend>() {
        @Override
        public DialogRecommend createFromParcel(Parcel source) {
            return new DialogRecommend(source);
        }

        @Override
        public DialogRecommend[] newArray(int size) {
            return new DialogRecommend[size];
        }
    };

    private String key;
    private int times;

    public DialogRecommend(String key, int times) {
        this.key = key;
        this.times = times;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor: key first, then times. Otherwise the
        // fields are read back wrongly.
        dest.writeString(this.key);
        dest.writeInt(this.times);
    }

    protected DialogRecommend(Parcel in) {
        this.key = in.readString();
        this.times = in.readInt();
    }

    public static DialogRecommend create() {
        // The key depends only on how formatDate renders the current moment, and the count always
        // starts at zero.
        String key = AgeCalculator.formatDate(System.currentTimeMillis());
        return new DialogRecommend(key, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getKey() {
        return key;
    }

    public int getTimes() {
        return times;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
