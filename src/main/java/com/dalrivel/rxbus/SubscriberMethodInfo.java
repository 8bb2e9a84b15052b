package com.dalrivel.rxbus;

/**
 * One subscriber method: its tag, whether it takes sticky events, its thread, the event type and
 * the call that runs it.
 */
public class SubscriberMethodInfo {

    private final String tag;
    private final boolean sticky;
    private final ThreadMode mode;
    private final Class<?> type;
    private final OnCallListener listener;

    public SubscriberMethodInfo(String tag, boolean sticky, ThreadMode mode, Class<?> type, OnCallListener listener) {
        this.tag = tag;
        this.sticky = sticky;
        this.mode = mode;
        this.type = type;
        this.listener = listener;
    }

    public String getTag() {
        return tag;
    }

    public boolean isSticky() {
        return sticky;
    }

    public ThreadMode getMode() {
        return mode;
    }

    public Class<?> getType() {
        return type;
    }

    public OnCallListener getListener() {
        return listener;
    }
}
