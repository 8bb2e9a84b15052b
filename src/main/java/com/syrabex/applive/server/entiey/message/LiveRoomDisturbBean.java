/*
 * Holds a single int busy flag, read and written through plain accessors.
 */
package com.syrabex.applive.server.entiey.message;

public class LiveRoomDisturbBean {
    private int isBusy;

    public int getIsBusy() {
        return isBusy;
    }

    public void setIsBusy(int isBusy) {
        this.isBusy = isBusy;
    }
}
