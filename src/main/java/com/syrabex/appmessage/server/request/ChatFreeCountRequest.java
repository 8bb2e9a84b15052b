package com.syrabex.appmessage.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Asks how many free messages the user has left with the other user, or what the user earns
 * from the other user's messages.
 */
public class ChatFreeCountRequest implements IReq {

    private final long toId;
    private final long userId;

    public ChatFreeCountRequest(long toId, long userId) {
        this.toId = toId;
        this.userId = userId;
    }
}
