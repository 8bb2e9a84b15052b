package com.syrabex.libservice.server.entity;

/**
 * A kind of coin record (code and name) to filter the records by.
 */
public class ConsumptionBean {

    private int code;
    private String name;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
