package com.syrabex.applive.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * The greeting to delete, named by its text.
 */
public class DeleteGreetMessageRequest implements IReq {

    private final String content;

    public DeleteGreetMessageRequest(String content) {
        this.content = content;
    }
}
