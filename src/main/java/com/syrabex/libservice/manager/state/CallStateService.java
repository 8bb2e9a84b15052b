package com.syrabex.libservice.manager.state;

import io.reactivex.Observable;

/**
 * Call-state requests by the type of call placed (the auto call uses 7 to start and 5 to stop),
 * kept in CallStateManager.
 */
public class CallStateService {

    private static final CallStateService INSTANCE = new CallStateService();

    public static CallStateService getInstance() {
        return INSTANCE;
    }

    private CallStateService() {
    }

    /**
     * Takes the calling state; emits the type when granted, fails with a CallException when busy.
     */
    public Observable<Integer> startCall(int type) {
        return CallStateManager.getInstance().checkCallEnabled().map(granted -> type);
    }

    public void stopCall(int type) {
        CallStateManager.getInstance().reset();
    }

    public void resetCallState() {
        CallStateManager.getInstance().reset();
    }
}
