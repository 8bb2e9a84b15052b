package com.syrabex.libservice.server.entity;

/**
 * A way to withdraw (bank, wallet ...).
 */
public class WithdrawTypeBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
