/*
 * Groups texts into six Section objects, each wrapping a LanguageBean list. There are no setters
 * anywhere, so these fields stay null, and version stays 0, unless something writes the fields
 * directly.
 */
package com.syrabex.libservice.server.result;

import com.syrabex.libservice.server.entity.LanguageBean;

import java.util.List;

/**
 * Server language texts (old form): one section of texts per kind.
 */
public class LanguageResult {

    private long version;
    /**
     * Any of the six sections can be null, so check each one before calling getData on it.
     */
    private Section buyCoinStatus;
    private Section coinOperate;
    private Section currencyStatus;
    private Section errorCode;
    private Section rechargeStatus;
    private Section other;

    public long getVersion() {
        return version;
    }

    public Section getBuyCoinStatus() {
        return buyCoinStatus;
    }

    public Section getCoinOperate() {
        return coinOperate;
    }

    public Section getCurrencyStatus() {
        return currencyStatus;
    }

    public Section getErrorCode() {
        return errorCode;
    }

    public Section getRechargeStatus() {
        return rechargeStatus;
    }

    public Section getOther() {
        return other;
    }

    /**
     * The texts of one kind.
     */
    public static class Section {

        /**
         * May be null; no setter exists.
         */
        private List<LanguageBean> data;

        public List<LanguageBean> getData() {
            return data;
        }
    }
}
