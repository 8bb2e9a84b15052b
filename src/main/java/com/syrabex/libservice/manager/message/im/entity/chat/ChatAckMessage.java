package com.syrabex.libservice.manager.message.im.entity.chat;

import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatUserMessage;

/**
 * The acknowledgement of a chat message, carrying the acknowledged message's id (value).
 */
public class ChatAckMessage extends ChatUserMessage {

    private String value;

    public ChatAckMessage() {
    }

    public ChatAckMessage(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
