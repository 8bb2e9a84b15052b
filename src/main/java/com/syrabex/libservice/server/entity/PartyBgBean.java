/*
 * Holds one background as a numeric id and two address strings. Each is set and read through a
 * plain getter and setter, with no checks.
 */
package com.syrabex.libservice.server.entity;

/**
 * A party room background.
 */
public class PartyBgBean {

    private long id;
    private String url;
    /**
     * Kept apart from url. Nothing here ties the two, so either may be null while the other is
     * set.
     */
    private String labelUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }

}
