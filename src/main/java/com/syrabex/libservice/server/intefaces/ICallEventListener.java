package com.syrabex.libservice.server.intefaces;

import com.syrabex.libservice.server.result.CallResult;

/**
 * Told of a running call: each tick (seconds), each periodic check, and a failed charge.
 */
public interface ICallEventListener {
    void onTick(long seconds);

    void onCallCheck(CallResult result);

    void onCallChargeFail(String message);
}
