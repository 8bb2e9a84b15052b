package com.syrabex.applive.business.scalablegame;

/**
 * The life of an in-room game view, in order: loaded, shown, hidden (kept loaded), destroyed.
 */
public enum ScalableGameState {
    INIT, SHOW, HIDE, DESTROY;

    /**
     * Negative when this state comes before other, 0 when the same, positive when after.
     */
    public int compareWith(ScalableGameState other) {
        return compareTo(other);
    }
}
