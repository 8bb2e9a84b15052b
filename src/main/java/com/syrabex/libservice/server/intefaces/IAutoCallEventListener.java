package com.syrabex.libservice.server.intefaces;

/**
 * Told of the seconds left of the auto-call round.
 */
public interface IAutoCallEventListener {
    void onTick(int seconds);
}
