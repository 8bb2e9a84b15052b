/*
 * Pairs two count changes, fans and visitors. The constructor sets both at once, and setters can
 * change either later.
 */
package com.syrabex.libservice.server.entity;

/**
 * Change of fan and visitor counts since the last stored snapshot.
 */
public class RelationChangesBean {

    private int fansNum;
    private int visitorNum;

    /**
     * There is no no-argument constructor, so both counts must be given whenever one is built.
     */
    public RelationChangesBean(int fansNum, int visitorNum) {
        this.fansNum = fansNum;
        this.visitorNum = visitorNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getVisitorNum() {
        return visitorNum;
    }

    public void setVisitorNum(int visitorNum) {
        this.visitorNum = visitorNum;
    }

}
