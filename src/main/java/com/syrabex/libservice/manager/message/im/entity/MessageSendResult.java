package com.syrabex.libservice.manager.message.im.entity;

import com.syrabex.libservice.manager.database.entity.im.ChatMessage;

/**
 * A sent message and where it went, as the send events carry them.
 */
public class MessageSendResult {

    public final ChatMessage message;
    public final MessageSendTarget target;

    public MessageSendResult(ChatMessage message, MessageSendTarget target) {
        this.message = message;
        this.target = target;
    }
}
