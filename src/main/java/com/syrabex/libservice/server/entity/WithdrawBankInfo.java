/*
 * Stores a bank's code and name and moves them through an Android Parcel: writeToParcel writes
 * both strings, and the Parcel constructor, reached through CREATOR, reads them back in the same
 * order.
 */
package com.syrabex.libservice.server.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bank a withdrawal can go to: its code and name.
 */
public class WithdrawBankInfo implements Parcelable {

    private String bankCode;
    private String bankName;

    public WithdrawBankInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; if either side changes its order, code and
     * name come back swapped.
     */
    protected WithdrawBankInfo(Parcel in) {
        bankCode = in.readString();
        bankName = in.readString();
    }

    /**
     * Parcel readers look up this static field named CREATOR, readTypedList among them, to rebuild
     * instances and arrays.
     */
    public static final Creator<WithdrawBankInfo> CREATOR = new Creator<WithdrawBankInfo>() {
        @Override
        public WithdrawBankInfo createFromParcel(Parcel in) {
            return new WithdrawBankInfo(in);
        }

        @Override
        public WithdrawBankInfo[] newArray(int size) {
            return new WithdrawBankInfo[size];
        }
    };

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankCode);
        dest.writeString(bankName);
    }
}
