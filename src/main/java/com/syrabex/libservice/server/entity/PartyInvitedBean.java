/*
 * Holds an invitation's content text and a wait time as a long, stored as given with no unit
 * conversion or range check.
 */
package com.syrabex.libservice.server.entity;

public class PartyInvitedBean {

    private String content;
    private long waitTime;

    public String getContent() {
        return content;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }
}
