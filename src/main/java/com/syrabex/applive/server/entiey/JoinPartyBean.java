/*
 * Holds a party id and a party type as two plain ints with getters and setters; unset values read
 * as 0.
 */
package com.syrabex.applive.server.entiey;

public class JoinPartyBean {
    private int partyId;
    private int partyType;

    public int getPartyId() {
        return partyId;
    }

    public void setPartyId(int partyId) {
        this.partyId = partyId;
    }

    public int getPartyType() {
        return partyType;
    }

    public void setPartyType(int partyType) {
        this.partyType = partyType;
    }
}
