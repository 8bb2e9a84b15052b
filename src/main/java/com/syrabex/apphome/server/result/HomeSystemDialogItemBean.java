package com.syrabex.apphome.server.result;

/**
 * An activity pop-up of the home screen, as the server lists it.
 */
public class HomeSystemDialogItemBean {

    private long id;
    private String title;
    private String content;
    private String linkUrl;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
