/*
 * Wraps a single greeting template string with a plain getter and setter; nothing here checks or
 * fills it.
 */
package com.syrabex.libservice.server.entity;

/**
 * A quick greeting template.
 */
public class ChatSimpleMsgBean {

    private String template;

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

}
