package com.syrabex.libservice.manager.state;

import com.syrabex.libservice.exceptions.CallException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

/**
 * The one call state of the app: idle, placing a call, in a call, matching, waiting for calls as
 * a host, in a live room or in a party. Each check starts a state only from idle; a refused check
 * fails with a CallException and leaves the state as it was.
 */
public class CallStateManager {

    public static final int STATE_IDLE = 0;
    public static final int STATE_CALLING = 1;
    public static final int STATE_IN_CALL = 2;
    public static final int STATE_MATCHING = 3;
    public static final int STATE_WAITING = 4;
    public static final int STATE_LIVE_ROOM = 5;
    public static final int STATE_PARTY = 6;

    private static final CallStateManager INSTANCE = new CallStateManager();

    private final LocalState localState = new LocalState();

    public static CallStateManager getInstance() {
        return INSTANCE;
    }

    private CallStateManager() {
    }

    public synchronized int getCallState() {
        return localState.state;
    }

    public int getState() {
        return getCallState();
    }

    public LocalState getLocalState() {
        return localState;
    }

    /**
     * Placing a call: allowed from idle and from a live room (the call then leaves the room).
     */
    public Observable<Boolean> checkCallEnabled() {
        return enter(STATE_CALLING, STATE_IDLE, STATE_LIVE_ROOM);
    }

    /**
     * Random matching: allowed from idle.
     */
    public Observable<Boolean> checkCallAvailable() {
        return enter(STATE_MATCHING, STATE_IDLE);
    }

    /**
     * A host going online to wait for calls: allowed from idle.
     */
    public Observable<Boolean> checkCanStart() {
        return enter(STATE_WAITING, STATE_IDLE);
    }

    /**
     * Entering a live room: allowed from idle and from waiting.
     */
    public Observable<Boolean> checkEnterable() {
        return enter(STATE_LIVE_ROOM, STATE_IDLE, STATE_WAITING, STATE_LIVE_ROOM);
    }

    /**
     * Starting a party: allowed from idle.
     */
    public Observable<Boolean> requestState() {
        return enter(STATE_PARTY, STATE_IDLE);
    }

    /**
     * An incoming call: emits true and takes the call when nothing else holds the state (a host
     * waiting for calls or in her room takes it too), else emits false. It is decided on the main
     * thread, after the notices of the call posted before it (a room that takes the call itself
     * holds the state by then).
     */
    public Observable<Boolean> requestPermission() {
        return Observable.<Boolean>create(emitter -> {
            boolean allowed;
            synchronized (this) {
                int state = localState.state;
                allowed = state == STATE_IDLE || state == STATE_WAITING || state == STATE_LIVE_ROOM
                        || state == STATE_PARTY;
                if (allowed) {
                    localState.state = STATE_IN_CALL;
                }
            }
            emitter.onNext(allowed);
            emitter.onComplete();
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    private Observable<Boolean> enter(int target, int... from) {
        return Observable.create(emitter -> {
            boolean allowed = false;
            synchronized (this) {
                for (int state : from) {
                    if (localState.state == state) {
                        allowed = true;
                        break;
                    }
                }
                if (allowed) {
                    localState.state = target;
                }
            }
            if (allowed) {
                emitter.onNext(true);
                emitter.onComplete();
            } else {
                emitter.onError(new CallException("You are busy with another call now"));
            }
        });
    }

    /**
     * Puts back the state a failed call step started from.
     */
    public synchronized void setCallError(int callState) {
        localState.state = callState;
    }

    /**
     * The call placed was answered.
     */
    public synchronized void onAnchorCallUser() {
        localState.state = STATE_IN_CALL;
    }

    public void clearState() {
        localState.reset();
    }

    public void endCallState() {
        localState.reset();
    }

    public void endCall() {
        localState.reset();
    }

    public void reset() {
        localState.reset();
    }

    public void release() {
        localState.reset();
    }

    public synchronized boolean isCallActive() {
        return localState.state == STATE_IN_CALL;
    }

    public synchronized boolean isCallPending() {
        return localState.state == STATE_CALLING;
    }

    public synchronized boolean isInCall() {
        return localState.state == STATE_IN_CALL;
    }

    /**
     * Placing, in, or matching for a call.
     */
    public synchronized boolean isCalling() {
        int state = localState.state;
        return state == STATE_CALLING || state == STATE_IN_CALL || state == STATE_MATCHING;
    }

    public synchronized boolean isMatching() {
        return localState.state == STATE_MATCHING;
    }

    public synchronized boolean isInLiveRoom() {
        return localState.state == STATE_LIVE_ROOM;
    }

    /**
     * Anything but idle.
     */
    public synchronized boolean isBusy() {
        return localState.state != STATE_IDLE;
    }

    /**
     * The state held on this device.
     */
    public static class LocalState {

        private int state = STATE_IDLE;

        public void reset() {
            synchronized (CallStateManager.getInstance()) {
                state = STATE_IDLE;
            }
        }
    }
}
