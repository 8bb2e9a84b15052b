package com.syrabex.appmessage.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Asks for customer service's suggested questions for the user.
 */
public class CustomerQuestionRequest implements IReq {

    private final long userId;

    public CustomerQuestionRequest(long userId) {
        this.userId = userId;
    }
}
