package com.syrabex.applive.server.entiey;

/**
 * One user card shown in a home list, as reported to tracking (serialized with Gson): who saw
 * whom, in which list, with the card's rating and state, when, whether the card was clicked or
 * called, and the batch of the report.
 */
public class LiveListMarkBean {
    private long userId;
    private long otherId;
    private int listType;
    private int keywords;
    private double rating;
    private int state;
    private long time;
    private boolean isClick;
    private boolean isCall;
    private String batchId;

    public LiveListMarkBean(long userId, long otherId, int listType, int keywords, double rating, int state, long time,
                            boolean isClick, boolean isCall, String batchId) {
        this.userId = userId;
        this.otherId = otherId;
        this.listType = listType;
        this.keywords = keywords;
        this.rating = rating;
        this.state = state;
        this.time = time;
        this.isClick = isClick;
        this.isCall = isCall;
        this.batchId = batchId;
    }
}
