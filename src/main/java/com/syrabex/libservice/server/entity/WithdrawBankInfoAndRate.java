/*
 * Wraps a list of WithdrawBankInfo and parcels it as a typed list: writeToParcel hands the list to
 * writeTypedList, and the Parcel constructor reads it back with readTypedList and
 * WithdrawBankInfo.CREATOR.
 */
package com.syrabex.libservice.server.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Bank info and exchange rate for withdrawing.
 */
public class WithdrawBankInfoAndRate implements Parcelable {

    private List<WithdrawBankInfo> bankCodeVos;

    public WithdrawBankInfoAndRate() {
    }

    protected WithdrawBankInfoAndRate(Parcel in) {
        // The list is created here because readTypedList fills a list it is given, so after this
        // constructor the field is never null.
        bankCodeVos = new ArrayList<>();
        in.readTypedList(bankCodeVos, WithdrawBankInfo.CREATOR);
    }

    public static final Creator<WithdrawBankInfoAndRate> CREATOR = new Creator<WithdrawBankInfoAndRate>() {
        @Override
        public WithdrawBankInfoAndRate createFromParcel(Parcel in) {
            return new WithdrawBankInfoAndRate(in);
        }

        @Override
        public WithdrawBankInfoAndRate[] newArray(int size) {
            return new WithdrawBankInfoAndRate[size];
        }
    };

    public List<WithdrawBankInfo> getBankCodeVos() {
        return bankCodeVos;
    }

    public void setBankCodeVos(List<WithdrawBankInfo> bankCodeVos) {
        this.bankCodeVos = bankCodeVos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay matched with readTypedList in the constructor; each element is written through
        // its own writeToParcel.
        dest.writeTypedList(bankCodeVos);
    }
}
