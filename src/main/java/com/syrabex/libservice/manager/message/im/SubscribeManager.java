package com.syrabex.libservice.manager.message.im;

import java.util.HashSet;
import java.util.Set;

/**
 * The users whose messages of an action a page takes while it is open (a call page takes the
 * other user's in-call messages): subscribe when it opens, unsubscribe when it goes.
 */
public class SubscribeManager {

    private final Set<String> subscriptions = new HashSet<>();

    public synchronized void subscribe(String action, long userId) {
        subscriptions.add(key(action, userId));
    }

    public synchronized void unsubscribe(String action, long userId) {
        subscriptions.remove(key(action, userId));
    }

    public synchronized boolean isSubscribed(String action, long userId) {
        return subscriptions.contains(key(action, userId));
    }

    private static String key(String action, long userId) {
        return action + ":" + userId;
    }
}
