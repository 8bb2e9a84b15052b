package com.syrabex.applive.manager;

/**
 * The ringing stage of a one-to-one call: the prepare page starts it when it shows and stops it
 * when it goes; the call page releases it with the other call resources.
 */
public class CallSessionManager {

    private static volatile CallSessionManager instance;

    private boolean started;

    public static CallSessionManager getInstance() {
        if (instance == null) {
            synchronized (CallSessionManager.class) {
                if (instance == null) {
                    instance = new CallSessionManager();
                }
            }
        }
        return instance;
    }

    public synchronized void start() {
        started = true;
        CallRingManager.getInstance().startRing();
    }

    public synchronized void stop() {
        if (!started) {
            return;
        }
        started = false;
        CallRingManager.getInstance().stopRing();
    }

    public synchronized void release() {
        stop();
    }
}
