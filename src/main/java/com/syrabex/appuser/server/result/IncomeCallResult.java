package com.syrabex.appuser.server.result;

/**
 * Call times of a day of the income report, as shown text.
 */
public class IncomeCallResult {

    private String callTime;
    private String waitingCallTime;
    private String waitingTime;

    public String getCallTime() {
        return callTime;
    }

    public String getWaitingCallTime() {
        return waitingCallTime;
    }

    public String getWaitingTime() {
        return waitingTime;
    }
}
