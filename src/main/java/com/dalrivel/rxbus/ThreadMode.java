package com.dalrivel.rxbus;

/**
 * Thread on which a subscriber method receives its event.
 */
public enum ThreadMode {
    /**
     * On the thread that posted the event.
     */
    POST,
    /**
     * On the Android main thread.
     */
    MAIN
}
