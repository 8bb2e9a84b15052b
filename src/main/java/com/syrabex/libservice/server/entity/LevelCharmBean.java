/*
 * Pairs a charm level with its price in two int fields; setters store any value unchecked, and an
 * unset field reads 0.
 */
package com.syrabex.libservice.server.entity;

/**
 * A charm level and the price it takes.
 */
public class LevelCharmBean {

    private int charmsLevel;
    private int price;

    public int getCharmsLevel() {
        return charmsLevel;
    }

    public void setCharmsLevel(int charmsLevel) {
        this.charmsLevel = charmsLevel;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
