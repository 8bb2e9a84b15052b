/*
 * Groups three LiveModeInfo records, one per mode, each with its own status and apply link.
 * Setters store the given references and getters return them, so a mode never set reads null and
 * must be null-checked before its status is read.
 */
package com.syrabex.libservice.server.entity;

/**
 * What a host may open: call waiting, live, or live with call waiting.
 */
public class LiveOpenInfo {

    private LiveModeInfo callWaitingMode;
    private LiveModeInfo liveMode;
    private LiveModeInfo liveCallWaitingMode;

    public LiveModeInfo getCallWaitingMode() {
        return callWaitingMode;
    }

    public void setCallWaitingMode(LiveModeInfo callWaitingMode) {
        this.callWaitingMode = callWaitingMode;
    }

    public LiveModeInfo getLiveMode() {
        return liveMode;
    }

    public void setLiveMode(LiveModeInfo liveMode) {
        this.liveMode = liveMode;
    }

    public LiveModeInfo getLiveCallWaitingMode() {
        return liveCallWaitingMode;
    }

    public void setLiveCallWaitingMode(LiveModeInfo liveCallWaitingMode) {
        this.liveCallWaitingMode = liveCallWaitingMode;
    }

}
