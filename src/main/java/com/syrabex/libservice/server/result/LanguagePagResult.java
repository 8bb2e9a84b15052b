/*
 * Holds one flat list of LanguageBean texts with a version number, unlike LanguageResult's
 * per-kind sections; version reads 0 and data null until set.
 */
package com.syrabex.libservice.server.result;

import com.syrabex.libservice.server.entity.LanguageBean;

import java.util.List;

/**
 * Paged server language texts.
 */
public class LanguagePagResult {

    private long version;
    private List<LanguageBean> data;

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public List<LanguageBean> getData() {
        return data;
    }

    public void setData(List<LanguageBean> data) {
        this.data = data;
    }
}
