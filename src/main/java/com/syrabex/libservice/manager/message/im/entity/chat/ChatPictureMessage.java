package com.syrabex.libservice.manager.message.im.entity.chat;

import android.graphics.Point;

import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatUserMessage;

/**
 * A picture message: the local file (path) and its size of one sent from here, or its uploaded
 * address (content).
 */
public class ChatPictureMessage extends ChatUserMessage {

    private String picSize;
    private String path;
    private String content;

    public ChatPictureMessage() {
    }

    public ChatPictureMessage(String picSize, String path) {
        this.picSize = picSize;
        this.path = path;
    }

    /**
     * A picture of the given size ("widthxheight").
     */
    public ChatPictureMessage(Point size, String path) {
        this(size == null ? null : size.x + "x" + size.y, path);
    }

    public String getPicSize() {
        return picSize;
    }

    public void setPicSize(String picSize) {
        this.picSize = picSize;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
