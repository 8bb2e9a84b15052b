package com.syrabex.libbase.server.entity;

/**
 * Tracker settings the server hands out at start-up.
 */
public class TrackConfigurationBean {

    /**
     * Whether data collection is on.
     */
    private boolean collectionVo;

    public boolean isCollectionVo() {
        return collectionVo;
    }

    public void setCollectionVo(boolean collectionVo) {
        this.collectionVo = collectionVo;
    }
}
