package com.syrabex.libservice.manager.message.im;

import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.message.im.entity.MessageSendTarget;

/**
 * Sending chat messages and closing the IM connection.
 */
public class ImMessageManager {

    private static final ImMessageManager INSTANCE = new ImMessageManager();

    public static ImMessageManager getInstance() {
        return INSTANCE;
    }

    private ImMessageManager() {
    }

    public void sendMessage(ChatMessage message, MessageSendTarget target) {
        MessageManager.getInstance().sendMessage(message, target);
    }

    public void disconnect() {
        ImManager.getInstance().disconnect();
    }
}
