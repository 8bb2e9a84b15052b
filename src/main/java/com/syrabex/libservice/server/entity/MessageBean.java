package com.syrabex.libservice.server.entity;

/**
 * The data of a push message: its type flags (as text) and text; wrong when it could not be read.
 */
public class MessageBean {

    private boolean wrong;
    private String type;
    private String message;

    public boolean isWrong() {
        return wrong;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
