/*
 * Holds a dialog notice's content text and a subType code. Here subType is a long, unlike the int
 * subType in PartyNoticeChatBean and PartyChatBanBean.
 */
package com.syrabex.libservice.server.entity;

public class PartyNoticeDialogBean {

    private String content;
    private long subType;

    public String getContent() {
        return content;
    }

    public long getSubType() {
        return subType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSubType(long subType) {
        this.subType = subType;
    }
}
