package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's TwitterSession: the signed-in user's id and token.
 */
public class TwitterSession {

    private final long userId;
    private final TwitterAuthToken authToken;

    public TwitterSession(TwitterAuthToken authToken, long userId) {
        this.authToken = authToken;
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

    public TwitterAuthToken getAuthToken() {
        return authToken;
    }
}
