/*
 * Carries one server notice to the notice handlers: its content, display text, link, raw ext JSON
 * and an unread count. The int fields type, msgType and noticeType hold 0 until something sets
 * them, so code that reads them earlier sees 0.
 */
package com.syrabex.libservice.manager.message.core.entity.message.notice;

import com.syrabex.libservice.manager.message.core.entity.message.IMessage;

/**
 * A notice from the server; type, msgType and noticeType are set from its ext when processed.
 */
public class ImNoticeMessage implements IMessage {

    private int type;
    private int msgType;
    private int noticeType;
    private String content;
    private String text;
    private String link;
    private String ext;
    /**
     * Only stored here: no arithmetic is done on it, so the count is whatever the caller set.
     */
    private int unReadCount;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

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

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

}
