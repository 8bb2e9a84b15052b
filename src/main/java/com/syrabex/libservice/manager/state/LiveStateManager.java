package com.syrabex.libservice.manager.state;

/**
 * The user's live-room presence as part of the call state.
 */
public class LiveStateManager {

    private static final LiveStateManager INSTANCE = new LiveStateManager();

    public static LiveStateManager getInstance() {
        return INSTANCE;
    }

    private LiveStateManager() {
    }

    /**
     * Leaves the live-room state, if the user is in a room.
     */
    public void release() {
        if (CallStateManager.getInstance().isInLiveRoom()) {
            CallStateManager.getInstance().release();
        }
    }
}
