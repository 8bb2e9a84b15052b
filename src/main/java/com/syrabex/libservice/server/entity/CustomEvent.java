package com.syrabex.libservice.server.entity;

/**
 * An attribution event to log after a recharge.
 */
public class CustomEvent {

    private String eventName;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

}
