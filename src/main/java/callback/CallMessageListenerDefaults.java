/*
 * Holds one static no-op for each CallMessageListener callback, taking the listener first and then
 * that callback's own parameters. Every default method of the interface calls into here, so a body
 * added to one of these methods applies to each listener that does not override the callback. None
 * of them reads the listener or its other arguments, so a null in either has no effect.
 */
package callback;

import com.syrabex.applive.server.entiey.message.UserGiftBean;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.server.result.CallGlobalResult;
import com.syrabex.libservice.server.result.CallResult;

/**
 * The default bodies of CallMessageListener's callbacks, with the listener first: a listener that
 * does not handle a call event does nothing on it.
 */
public final class CallMessageListenerDefaults {

    /**
     * Private because the class holds only statics and is never instantiated.
     */
    private CallMessageListenerDefaults() {
    }

    public static void onImMessage(CallMessageListener listener, ChatMessage message) {}

    public static void onImCallConnected(CallMessageListener listener) {}

    public static void onImCallRejected(CallMessageListener listener) {}

    public static void onImCallBusy(CallMessageListener listener) {}

    public static void onImCallEnded(CallMessageListener listener) {}

    public static void onImCallAnswered(CallMessageListener listener) {}

    public static void onImCallRinging(CallMessageListener listener) {}

    public static void onImCallCanceled(CallMessageListener listener) {}

    public static void onImCallTimeout(CallMessageListener listener) {}

    public static void onImCallStarted(CallMessageListener listener) {}

    public static void onCallResult(CallMessageListener listener, CallResult callResult) {}

    public static void onCallCountdown(CallMessageListener listener, long countDowns) {}

    public static void onCallGlobalResult(CallMessageListener listener, CallGlobalResult callResult) {}

    public static void onGiftReceived(CallMessageListener listener, UserGiftBean userGiftBean) {}
}
