package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

import java.util.List;

/**
 * The grade a user gives a finished call: the call, the other user, a grade of 1 to 5 and the
 * codes of the labels chosen (server texts of type 6).
 */
public class CallGradeRequest implements IReq {

    private long callId;
    private long otherId;
    private int grade;
    private List<Integer> labels;

    public CallGradeRequest(long callId, long otherId, int grade, List<Integer> labels) {
        this.callId = callId;
        this.otherId = otherId;
        this.grade = grade;
        this.labels = labels;
    }
}
