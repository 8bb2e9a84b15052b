package com.syrabex.libservice.manager.database.entity;

/**
 * A batch size offered for a gift, with its corner mark.
 */
public class BatchNumListBean {

    private int batchNum;
    private String cornerMarkUrl;

    public int getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(int batchNum) {
        this.batchNum = batchNum;
    }

    public String getCornerMarkUrl() {
        return cornerMarkUrl;
    }

    public void setCornerMarkUrl(String cornerMarkUrl) {
        this.cornerMarkUrl = cornerMarkUrl;
    }

}
