/*
 * Filters live chat messages for one open conversation. onMessage drops null messages, messages
 * with the ack flag, and any message neither from nor to the user set by setChatUserId. It
 * converts the rest with its own MessageConvertHelper and passes non-null rows to the listener.
 * Until setChatUserId runs, chatUserId is 0.
 */
package com.syrabex.appmessage.helper;

import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.database.entity.im.ImDbMessage;
import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatUserMessage;
import com.syrabex.libservice.manager.message.im.MessageFlags;
import com.syrabex.libservice.manager.message.im.helper.ChatAckHandler;

import chatlistener.ChatEventListener;

/**
 * The open chat's side of the message dispatcher: the messages of the chat with the chat user
 * (received, or sent from here) are turned into rows (MessageConvertHelper) and handed to the page.
 */
public class ChatMessageHelper implements ChatAckHandler.AckMessageListener {

    private static final long FLAG_ACK = 134217728L;

    private final MessageConvertHelper converter = new MessageConvertHelper();
    private final ChatEventListener listener;
    private long chatUserId;

    public ChatMessageHelper(ChatEventListener listener) {
        this.listener = listener;
    }

    public void setChatUserId(long chatUserId) {
        this.chatUserId = chatUserId;
    }

    @Override
    public void onMessage(ChatMessage message) {
        if (message == null || MessageFlags.hasFlag(message.getType(), FLAG_ACK)) {
            return;
        }
        // Both directions pass: with chatUserId 42, a message from 42 or to 42 is kept, while one
        // from 7 to 9 is dropped.
        if (message.getSender() != chatUserId && message.getRecipient() != chatUserId) {
            return;
        }
        ChatUserMessage row = convert(message);
        if (row != null) {
            listener.onMessage(row);
        }
    }

    public ChatUserMessage convert(ImDbMessage message) {
        // Any stored message that is not a ChatMessage yields null instead of a row.
        return message instanceof ChatMessage ? convert((ChatMessage) message) : null;
    }

    public ChatUserMessage convert(ChatMessage chat) {
        return converter.convert(chat);
    }
}
