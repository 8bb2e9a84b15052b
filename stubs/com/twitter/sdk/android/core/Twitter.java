package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's Twitter entry point: keeps the config it is initialised with.
 */
public class Twitter {

    private static TwitterConfig config;

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
        if (config.logger != null && config.debug) {
            config.logger.d("Twitter", "initialized");
        }
    }
}
