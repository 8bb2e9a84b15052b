package com.syrabex.libservice.server.entity;

/**
 * A system notice to show: its text and an optional link.
 */
public class SystemAdBean {

    private String text;
    private String link;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
