package com.syrabex.appuser.server.entity;

/**
 * A USDT recharge order: the address to pay to and the order's number and status (0: waiting for
 * the payment).
 */
public class USDTRechargeBean {

    private String orderNo;
    private String address;
    private int status;

    public String getOrderNo() {
        return orderNo;
    }

    public String getAddress() {
        return address;
    }

    public int getStatus() {
        return status;
    }
}
