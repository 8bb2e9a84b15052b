package com.syrabex.applive.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * A greeting to send: the user it goes to and the greeting's text.
 */
public class SendGreetMessageRequest implements IReq {

    private final long userId;
    private final String content;

    public SendGreetMessageRequest(long userId, String content) {
        this.userId = userId;
        this.content = content;
    }
}
