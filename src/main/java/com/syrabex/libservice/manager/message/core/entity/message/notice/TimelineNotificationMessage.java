/*
 * Carries one timeline notice to handlers: its content, raw ext, an ext info string and an unread
 * count. The accessors for mMsgExtInfo keep the m prefix in their names (getmMsgExtInfo,
 * setmMsgExtInfo), and callers must use those names.
 */
package com.syrabex.libservice.manager.message.core.entity.message.notice;

import com.syrabex.libservice.manager.message.core.entity.message.IMessage;

/**
 * A timeline notice; its unread count is the number of comments in its ext info.
 */
public class TimelineNotificationMessage implements IMessage {

    private String content;
    private String ext;
    /**
     * Held as a raw string; nothing in this class parses it.
     */
    private String mMsgExtInfo;
    private int unReadCount;

    public String getmMsgExtInfo() {
        return mMsgExtInfo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setmMsgExtInfo(String mMsgExtInfo) {
        this.mMsgExtInfo = mMsgExtInfo;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

}
