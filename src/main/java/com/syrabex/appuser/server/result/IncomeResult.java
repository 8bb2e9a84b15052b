/*
 * Holds one day of income as received and exposes it only through getters; IncomeActivity shows
 * the total, expected cash, points, bonus and call times from it.
 */
package com.syrabex.appuser.server.result;

/**
 * Income of one day (date in ms, as a string): totals, points, bonus, complaints, party and message bonus.
 */
public class IncomeResult {

    /**
     * Both are text and are shown as given, with no number formatting here.
     */
    private String total;
    private String expectedCash;
    /**
     * Can be null; IncomeActivity checks it before reading the call times.
     */
    private IncomeCallResult callTime;
    /**
     * The day in ms, kept as a string.
     */
    private String date;
    private long point;
    private long bonus;
    private int negativeCommentUsers;
    private int complaintUsers;
    private long partyValidDuration;
    private long partyTotalBonus;
    private long singleMsgTotalBonus;

    public String getTotal() {
        return total;
    }

    public String getExpectedCash() {
        return expectedCash;
    }

    public IncomeCallResult getCallTime() {
        return callTime;
    }

    public String getDate() {
        return date;
    }

    public long getPoint() {
        return point;
    }

    public long getBonus() {
        return bonus;
    }

    public int getNegativeCommentUsers() {
        return negativeCommentUsers;
    }

    public int getComplaintUsers() {
        return complaintUsers;
    }

    public long getPartyValidDuration() {
        return partyValidDuration;
    }

    public long getPartyTotalBonus() {
        return partyTotalBonus;
    }

    public long getSingleMsgTotalBonus() {
        return singleMsgTotalBonus;
    }
}
