package com.syrabex.libservice.server.result;

import java.io.Serializable;

/**
 * A notice shown to everyone in a call (message "callGlobalMessage"): its picture from the
 * message's ext, its text from the message's content.
 */
public class CallGlobalResult implements Serializable {

    private String callGlobalUrl;
    private String content;

    public String getCallGlobalUrl() {
        return callGlobalUrl;
    }

    public void setCallGlobalUrl(String callGlobalUrl) {
        this.callGlobalUrl = callGlobalUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
