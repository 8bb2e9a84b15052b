package com.syrabex.libservice.server.entity;

/**
 * The data of a push message: its type flags (as text), text and sender; wrong when it could not be
 * read.
 */
public class MessageBean {

    private boolean wrong;
    private String type;
    private String message;
    private long sender;

    public boolean isWrong() {
        return wrong;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public long getSender() {
        return sender;
    }
}
