package com.syrabex.libservice.router.service;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The live module's call service (/live/service/call), for modules that cannot see its classes:
 * call state, call pages, party and live rooms.
 */
public interface CallRouterService extends IProvider {

    void showFakeCallDialog();

    /** The service class of the answering float window. */
    Class<?> getCallFloatWindowClass();

    boolean isCallingFragmentShowing();

    void openPartyRoom(int liveCateId, int from, Function0<Unit> onEnter);

    void openPartyRoomSimple(int liveCateId, int from);

    void enterLiveRoomById(long liveCateId);

    void finishToPartyRoom();

    void showMatchDialog();

    boolean isCallWorkActivityInStack();

    boolean isLiveRoomInStack();

    void finishToLiveRoom();

    boolean isPartyRoomInStack();

    boolean isTopPartyRoom();

    void leavePartyRoom();

    boolean isTopLiveRoom();

    long getLiveRoomId();

    long getPartyRoomUserId();

    void requestPartyCall(Function0<Unit> onEnter, Function0<Unit> onComplete);

    void requestLiveCall(Function0<Unit> onEnter, Function0<Unit> onComplete);

    void enterLiveRoom(long liveCateId, Function0<Unit> onEnter);

    Job startCallInActivity(int send, AppCompatActivity activity, Function0<Unit> onEnter, Function0<Unit> onComplete);

    Job startCallCoroutine(int send, CoroutineScope coroutineScope, Function0<Unit> onEnter, Function0<Unit> onComplete);

    default Class<?> getServiceClass() {
        return getCallFloatWindowClass();
    }

    /** A call page is open. */
    default boolean isInCall() {
        return isCallWorkActivityInStack();
    }

    /** The calling page is showing. */
    default boolean isCalling() {
        return isCallingFragmentShowing();
    }

    /** Runs the call start flow (permissions first) in the activity. */
    default void checkCallPermission(int send, AppCompatActivity activity, Function0<Unit> onEnter, Function0<Unit> onComplete) {
        startCallInActivity(send, activity, onEnter, onComplete);
    }

    default void openSweetCall() {
        showFakeCallDialog();
    }

    default void openSweetCallV2() {
        showMatchDialog();
    }
}
