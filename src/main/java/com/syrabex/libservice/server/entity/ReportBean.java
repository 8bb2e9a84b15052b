package com.syrabex.libservice.server.entity;

/**
 * A report reason: the code sent to the server and its text.
 */
public class ReportBean {

    private final int code;
    private final int res;

    public ReportBean(int code, int res) {
        this.code = code;
        this.res = res;
    }

    public int getCode() {
        return code;
    }

    public int getRes() {
        return res;
    }
}
