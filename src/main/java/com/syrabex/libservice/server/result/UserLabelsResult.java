package com.syrabex.libservice.server.result;

/**
 * One label of a user (a language code of list 6) with its score.
 */
public class UserLabelsResult {

    private long label;
    private long score;

    public long getLabel() {
        return label;
    }

    public void setLabel(long label) {
        this.label = label;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }
}
