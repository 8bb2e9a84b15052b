package com.syrabex.appuser.server.entity;

/**
 * One line of the invitation ticker.
 */
public class InviteScrollBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
