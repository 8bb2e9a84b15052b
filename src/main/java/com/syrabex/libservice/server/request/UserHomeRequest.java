package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Asks for a user's home data: the signed-in user's own (userId and token) or another user's (otherId).
 */
public class UserHomeRequest implements IReq {

    private final long userId;
    private final long otherId;
    private final int queryType;
    private final String token;
    private Integer sourceType;

    public UserHomeRequest(long userId, int queryType, String token) {
        this(userId, userId, queryType, token);
    }
    
    public UserHomeRequest(long userId, long otherId, int queryType, String token) {
        this.userId = userId;
        this.otherId = otherId;
        this.queryType = queryType;
        this.token = token;
    }
    
    public UserHomeRequest(long otherId) {
        this(0L, otherId, 1, null);
    }

    /**
     * Where the home page was opened from (1, 2: from a call), when it matters.
     */
    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
