package com.syrabex.libservice.manager.message.im.entity.chat;

import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatUserMessage;

/**
 * A voice message: the local recording (path) of one sent from here, or its uploaded address
 * (content); its length in seconds, and whether it has been played.
 */
public class ChatVoiceMessage extends ChatUserMessage {

    private String path;
    private String content;
    private double mediaDuration;
    private boolean played;

    public ChatVoiceMessage() {
    }

    public ChatVoiceMessage(String path, double mediaDuration) {
        this.path = path;
        this.mediaDuration = mediaDuration;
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

    public double getMediaDuration() {
        return mediaDuration;
    }

    public void setMediaDuration(double mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    public boolean isPlayed() {
        return played;
    }

    public void setPlayed(boolean played) {
        this.played = played;
    }
}
