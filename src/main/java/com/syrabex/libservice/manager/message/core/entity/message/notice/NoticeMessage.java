/*
 * A plain holder for the fields read from a notice's ext: a linkage event and a message type, a
 * pop-up picture, an activity link and button text, a force-click flag and a url. It does not
 * implement IMessage, so it is not handed to handlers on its own.
 */
package com.syrabex.libservice.manager.message.core.entity.message.notice;

/**
 * The ext of a notice: what it links to and how it pops up.
 */
public class NoticeMessage {

    private int linkageEvent;
    private int msgType;
    private String popUpImage;
    private String actUrl;
    private String buttonNote;
    /**
     * An int flag rather than a boolean; 0 until set.
     */
    private int forceClick;
    private String url;

    public int getLinkageEvent() {
        return linkageEvent;
    }

    public void setLinkageEvent(int linkageEvent) {
        this.linkageEvent = linkageEvent;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getPopUpImage() {
        return popUpImage;
    }

    public void setPopUpImage(String popUpImage) {
        this.popUpImage = popUpImage;
    }

    public String getActUrl() {
        return actUrl;
    }

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }

    public String getButtonNote() {
        return buttonNote;
    }

    public void setButtonNote(String buttonNote) {
        this.buttonNote = buttonNote;
    }

    public int getForceClick() {
        return forceClick;
    }

    public void setForceClick(int forceClick) {
        this.forceClick = forceClick;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
