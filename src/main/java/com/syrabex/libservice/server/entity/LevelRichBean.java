/*
 * Pairs a wealth level with its price in two int fields; setters take any value unchecked, and an
 * unset field reads 0.
 */
package com.syrabex.libservice.server.entity;

/**
 * A wealth level and the price it takes.
 */
public class LevelRichBean {

    private int richsLevel;
    private int price;

    public int getRichsLevel() {
        return richsLevel;
    }

    public void setRichsLevel(int richsLevel) {
        this.richsLevel = richsLevel;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
