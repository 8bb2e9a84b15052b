package com.dalrivel.rxbus;

/**
 * Calls one subscriber method of a listener with the posted event.
 */
public interface OnCallListener {

    void onCall(Object listener, Object o);
}
