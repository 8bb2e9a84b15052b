package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Asks for the quick replies offered in the chat of userId with chatId.
 */
public class ChatSimpleMsgRequest implements IReq {

    private final long userId;
    private final long chatId;

    public ChatSimpleMsgRequest(long userId, long chatId) {
        this.userId = userId;
        this.chatId = chatId;
    }
}
