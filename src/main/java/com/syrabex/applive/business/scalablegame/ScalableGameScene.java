package com.syrabex.applive.business.scalablegame;

/**
 * Where an in-room game view runs.
 */
public abstract class ScalableGameScene {

    private ScalableGameScene() {
    }

    /**
     * A party room.
     */
    public static final class Party extends ScalableGameScene {
        public static final Party INSTANCE = new Party();

        private Party() {
        }
    }
}
