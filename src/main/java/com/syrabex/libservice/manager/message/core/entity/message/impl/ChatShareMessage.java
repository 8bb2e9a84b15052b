package com.syrabex.libservice.manager.message.core.entity.message.impl;

/**
 * A card message: a title (extId), a picture and a link to open, or a linkage event that the app
 * handles itself (2: nothing to open).
 */
public class ChatShareMessage extends ChatUserMessage {

    private String extId;
    private String extPic;
    private String extLink;
    private int linkageEvent;

    public String getExtId() {
        return extId;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    public String getExtPic() {
        return extPic;
    }

    public void setExtPic(String extPic) {
        this.extPic = extPic;
    }

    public String getExtLink() {
        return extLink;
    }

    public void setExtLink(String extLink) {
        this.extLink = extLink;
    }

    public int getLinkageEvent() {
        return linkageEvent;
    }

    public void setLinkageEvent(int linkageEvent) {
        this.linkageEvent = linkageEvent;
    }
}
