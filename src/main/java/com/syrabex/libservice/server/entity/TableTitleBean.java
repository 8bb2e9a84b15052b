package com.syrabex.libservice.server.entity;

/**
 * One tab of the gift panel: its shown title and its English title (for tracking).
 */
public class TableTitleBean {

    private String title;
    private String enTitle;

    public TableTitleBean(String title, String enTitle) {
        this.title = title;
        this.enTitle = enTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getEnTitle() {
        return enTitle;
    }
}
