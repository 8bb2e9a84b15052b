/*
 * Holds one flag, set once in the constructor and never changed, telling whether a transfer has
 * finished.
 */
package com.syrabex.libbase.server.entity;

/**
 * Progress of a transfer.
 */
public class BaseProgress {

    private final boolean complete;

    public BaseProgress(boolean complete) {
        this.complete = complete;
    }

    public boolean isComplete() {
        return complete;
    }
}
