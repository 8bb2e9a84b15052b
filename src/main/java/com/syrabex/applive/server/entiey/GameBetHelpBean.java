/*
 * Holds three strings for one help row: code, abbreviation and reward. reward is text, not a
 * number, so any arithmetic on it needs parsing by the caller.
 */
package com.syrabex.applive.server.entiey;

public class GameBetHelpBean {
    private String code;
    private String abbreviation;
    private String reward;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
