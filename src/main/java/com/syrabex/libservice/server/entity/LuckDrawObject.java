package com.syrabex.libservice.server.entity;

/**
 * One day of the lucky-draw calendar: its day number (code), how many it gives and whether it has
 * been received.
 */
public class LuckDrawObject {

    private int code;
    private int count;
    private boolean received;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public boolean getReceived() {
        return received;
    }
}
