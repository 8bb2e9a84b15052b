package com.syrabex.libservice.server.impl;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the app keeps of its session with the server: the values sent as headers on every call
 * (such as "token", put at login and cleared at logout) and the server's clock, learnt from the
 * "Date" of its answers, so times compare with the server's and not with the device's.
 */
public class ServerClock {

    private static final ServerClock INSTANCE = new ServerClock();

    private final Map<String, String> headers = new LinkedHashMap<>();

    /** Server time minus device time, in milliseconds. */
    private volatile long offset;

    public static ServerClock getInstance() {
        return INSTANCE;
    }

    public static ServerClock get() {
        return INSTANCE;
    }

    private ServerClock() {
    }

    public synchronized void put(String name, String value) {
        if (value == null) {
            headers.remove(name);
        } else {
            headers.put(name, value);
        }
    }

    public synchronized Map<String, String> getHeaders() {
        return new LinkedHashMap<>(headers);
    }

    public synchronized void clear() {
        headers.clear();
    }

    /**
     * Takes the server's time at the moment of an answer.
     */
    public void sync(long serverTime) {
        offset = serverTime - System.currentTimeMillis();
    }

    /**
     * The server's current time in milliseconds.
     */
    public long getServerTime() {
        return System.currentTimeMillis() + offset;
    }

    public long currentTime() {
        return getServerTime();
    }
}
