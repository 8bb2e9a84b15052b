package com.syrabex.applive.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * A greeting to add: its text, and the text of the greeting it replaces when one is edited (null
 * for a new one).
 */
public class AddGreetMessageRequest implements IReq {

    private final String content;
    private final String replaced;

    public AddGreetMessageRequest(String content, String replaced) {
        this.content = content;
        this.replaced = replaced;
    }
}
