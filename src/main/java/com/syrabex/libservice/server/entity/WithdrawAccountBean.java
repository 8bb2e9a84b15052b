package com.syrabex.libservice.server.entity;

/**
 * A withdraw account of the user: its method, card number, and the fee (rate of the amount plus a fixed part).
 */
public class WithdrawAccountBean {

    private long id;
    private String withdrawTypeName;
    private String cardNum;
    private double rate;
    private double free;
    /**
     * How a list shows this entry: -2 the confirm row, -1 the add row, else an account row.
     */
    public int uiType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getWithdrawTypeName() {
        return withdrawTypeName;
    }

    public void setWithdrawTypeName(String withdrawTypeName) {
        this.withdrawTypeName = withdrawTypeName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getFree() {
        return free;
    }

    public void setFree(double free) {
        this.free = free;
    }
}
